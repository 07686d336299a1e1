/*
 * Holds one recommendation entry of five strings: background color, id, image, link and name. It
 * is parsed by Gson and passed as a Parcelable. Every field is a plain string, so writeToParcel
 * writes the five in declaration order with no presence flags. createFromParcel reads them back in
 * that same order. equals and hashCode cover all five fields.
 */
package com.galviza.func.lantaren.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.common.data.StringBuilders;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import markers.ConstructorMarker;

import unnamed.TextBuilders;

public final class RecommendInfo implements Parcelable {
    public static final Creator<RecommendInfo> CREATOR = new Creator<RecommendInfo>() {
        @Override
        public RecommendInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Parcel.writeString records null distinctly and readString returns it as null, so
            // null fields round-trip without a flag. The five reads must stay in writeToParcel's
            // order.
            return new RecommendInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            );
        }

        @Override
        public RecommendInfo[] newArray(int size) {
            return new RecommendInfo[size];
        }
    };
    @SerializedName("backgroundColor")
    private final String backgroundColor;
    @SerializedName("id")
    private final String id;
    @SerializedName("image")
    private final String image;
    @SerializedName("link")
    private final String link;
    @SerializedName("name")
    private final String name;

    public RecommendInfo() {
        // Mask 31 is binary 11111, so all five fields start null.
        this(null, null, null, null, null, 31, null);
    }

    public RecommendInfo(String backgroundColor, String id, String image, String link, String name) {
        this.backgroundColor = backgroundColor;
        this.id = id;
        this.image = image;
        this.link = link;
        this.name = name;
    }

    /**
     * No getter exposes backgroundColor. It is reached only through equals, hashCode, toString and
     * parceling.
     */
    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getName() {
        return this.name;
    }

    // Each bit set in mask replaces the matching argument with null.
    public RecommendInfo(String backgroundColor, String id, String image, String link, String name, int mask, ConstructorMarker marker) {
        // For example, mask 1 nulls only backgroundColor, and mask 18 (16 + 2) nulls name and id.
        this((mask & 1) != 0 ? null : backgroundColor, (mask & 2) != 0 ? null : id, (mask & 4) != 0 ? null : image, (mask & 8) != 0 ? null : link, (mask & 16) != 0 ? null : name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendInfo)) {
            return false;
        }
        RecommendInfo recommendInfo = (RecommendInfo) obj;
        return Intrinsics.areEqual(this.backgroundColor, recommendInfo.backgroundColor) && Intrinsics.areEqual(this.id, recommendInfo.id) && Intrinsics.areEqual(this.image, recommendInfo.image) && Intrinsics.areEqual(this.link, recommendInfo.link) && Intrinsics.areEqual(this.name, recommendInfo.name);
    }

    @Override
    public int hashCode() {
        String backgroundColor = this.backgroundColor;
        // Folds backgroundColor, id, image, link and name with multiplier 31, counting null as 0.
        // With only name set to "a", the result is 97.
        int hash = (backgroundColor == null ? 0 : backgroundColor.hashCode()) * 31;
        String id = this.id;
        int hash2 = (hash + (id == null ? 0 : id.hashCode())) * 31;
        String image = this.image;
        int hash3 = (hash2 + (image == null ? 0 : image.hashCode())) * 31;
        String link = this.link;
        int hash4 = (hash3 + (link == null ? 0 : link.hashCode())) * 31;
        String name = this.name;
        return hash4 + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextBuilders.start("RecommendInfo(backgroundColor=");
        builder.append(this.backgroundColor);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", link=");
        builder.append(this.link);
        builder.append(", name=");
        // name and the closing parenthesis are appended by StringBuilders.appendValueWithQuote,
        // which returns the finished string.
        return StringBuilders.appendValueWithQuote(builder, this.name, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Adding or reordering fields requires the same change in CREATOR.createFromParcel, or
        // values land in the wrong fields.
        out.writeString(this.backgroundColor);
        out.writeString(this.id);
        out.writeString(this.image);
        out.writeString(this.link);
        out.writeString(this.name);
    }
}
