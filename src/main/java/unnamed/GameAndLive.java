/*
 * Holds a background color, id, image list and name, mapped to JSON keys through Gson's
 * SerializedName and passed between Android components as a Parcelable. The parcel layout follows
 * the field order backgroundColor, id, images, name. The creator reads it back in that same order,
 * so the two must change together. The no-argument constructor fills every field with its default
 * through the bit-mask constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import qs.q_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameAndLive implements Parcelable {
    public static final Parcelable.Creator<GameAndLive> CREATOR = new GameAndLiveCreator();
    @SerializedName("backgroundColor")
    private final String backgroundColor;
    @SerializedName("id")
    private final String id;
    @SerializedName("images")
    private final List<String> images;
    @SerializedName("name")
    private final String name;

    private static final class GameAndLiveCreator implements Parcelable.Creator<GameAndLive> {
        @Override // android.os.Parcelable.Creator
        public GameAndLive createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new GameAndLive(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public GameAndLive[] newArray(int i) {
            return new GameAndLive[i];
        }
    }

    /**
     * Kotlin not-null checks reject a null for any argument, so a parcel that yields a null string
     * or list fails here.
     */
    public GameAndLive(String str, String str2, List<String> list, String str3) {
        Intrinsics.checkNotNullParameter(str, "backgroundColor");
        Intrinsics.checkNotNullParameter(str2, "");
        Intrinsics.checkNotNullParameter(list, "images");
        Intrinsics.checkNotNullParameter(str3, "name");
        this.backgroundColor = str;
        this.id = str2;
        this.images = list;
        this.name = str3;
    }

    public final String getId() {
        return this.id;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameAndLive)) {
            return false;
        }
        GameAndLive gameAndLive = (GameAndLive) obj;
        return Intrinsics.areEqual(this.backgroundColor, gameAndLive.backgroundColor) && Intrinsics.areEqual(this.id, gameAndLive.id) && Intrinsics.areEqual(this.images, gameAndLive.images) && Intrinsics.areEqual(this.name, gameAndLive.name);
    }

    @Override
    public int hashCode() {
        // Follows the data-class pattern with multiplier 31: backgroundColor's hash times 31 goes
        // to HashSteps.step with id, images' hash is added and the sum times 31, and name's hash
        // is added last.
        return this.name.hashCode() + ((this.images.hashCode() + HashSteps.step(this.id, this.backgroundColor.hashCode() * 31, 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.create("GameAndLive(backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", name=");
        return BuilderEnds.finish(sb, this.name, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.backgroundColor);
        parcel.writeString(this.id);
        parcel.writeStringList(this.images);
        parcel.writeString(this.name);
    }

    // Bits in i mark which arguments fall back to their defaults
    public GameAndLive(String str, String str2, List list, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 defaults backgroundColor, bit 2 id, bit 4 images and bit 8 name; for example, a
        // mask of 5 replaces only backgroundColor and images.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? q_2.a : list, (i & 8) != 0 ? "" : str3);
    }

    public GameAndLive() {
        // Mask 15 sets all four bits, so none of the null arguments reaches the checking
        // constructor.
        this(null, null, null, null, 15, null);
    }
}
