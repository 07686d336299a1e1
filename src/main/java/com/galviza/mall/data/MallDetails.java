/*
 * Holds one mall item as read from JSON by Gson and passes it between Android components as a
 * Parcelable. Parcel output and input follow one fixed field order, with the tip list written as a
 * count followed by each Tip's own fields, so writeToParcel and CREATOR must change together. The
 * no-arg constructor reaches the primary one through the defaults constructor, which replaces
 * every argument with zero, an empty string or an empty list. Equality, hashing and the string
 * form cover all fourteen fields.
 */
package com.galviza.mall.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import unnamed.HashHelper;
import unnamed.StringBuilders;
import unnamed.ToStringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MallDetails implements Parcelable {

    /**
     * Rebuilds an item by reading fields in exactly the order writeToParcel writes them; reading
     * one out of order shifts every later value.
     */
    public static final Creator<MallDetails> CREATOR = new Parcelable.Creator<MallDetails>() {
        @Override // android.os.Parcelable.Creator
        public MallDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int activeEffectiveHours = parcel.readInt();
            int currency = parcel.readInt();
            int discount = parcel.readInt();
            String displayName = parcel.readString();
            long effectiveHours = parcel.readLong();
            int effectiveType = parcel.readInt();
            String effectiveUrl = parcel.readString();
            int identityLevel = parcel.readInt();
            double price = parcel.readDouble();
            String purchaseId = parcel.readString();
            int equipPosition = parcel.readInt();
            long purchaseLevel = parcel.readLong();
            // The tip count comes first, and each Tip.CREATOR call then consumes that Tip's five
            // values before the next, so a list of two tips reads a count of 2 and then ten
            // values.
            int tipCount = parcel.readInt();
            ArrayList tips = new ArrayList(tipCount);
            for (int index = 0; index != tipCount; index++) {
                tips.add(Tip.CREATOR.createFromParcel(parcel));
            }
            // url is read last, as the final argument, because writeToParcel writes it after the
            // tips.
            return new MallDetails(activeEffectiveHours, currency, discount, displayName, effectiveHours, effectiveType, effectiveUrl, identityLevel, price, purchaseId, equipPosition, purchaseLevel, tips, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public MallDetails[] newArray(int size) {
            return new MallDetails[size];
        }
    };
    public static final Companion Companion = new Companion(null);
    /**
     * Gson fills each field from the JSON key named in its annotation, and the url field takes the
     * key url. Since a no-arg constructor exists, Gson can build through it, so a key missing from
     * the JSON keeps the empty default set there.
     */
    @SerializedName("activeEffectiveHours")
    private final int activeEffectiveHours;
    @SerializedName("currency")
    private final int currency;
    @SerializedName("discount")
    private final int discount;
    @SerializedName("displayName")
    private final String displayName;
    @SerializedName("effectiveHours")
    private final long effectiveHours;
    @SerializedName("effectiveType")
    private final int effectiveType;
    @SerializedName("effectiveUrl")
    private final String effectiveUrl;
    @SerializedName("equipPosition")
    private final int equipPosition;
    @SerializedName("identityLevel")
    private final int identityLevel;
    @SerializedName("price")
    private final double price;
    @SerializedName("purchaseId")
    private final String purchaseId;
    @SerializedName("purchaseLevel")
    private final long purchaseLevel;
    @SerializedName("tips")
    private final List<Tip> tips;
    @SerializedName("url")
    private final String url;

    /**
     * Mask 16383 has all fourteen low bits set (1 through 8192), so every passed null or zero is
     * replaced: numbers become 0, strings become "", and tips becomes an empty list.
     */
    public MallDetails() {
        this(0, 0, 0, null, 0, 0, null, 0, 0.0d, null, 0, 0, null, null, 16383, null);
    }

    /**
     * Reference arguments go through checkNotNullParameter before any field is set; the defaults
     * constructor is the way to get empty values instead of passing null.
     */
    public MallDetails(int activeEffectiveHours, int currency, int discount, String displayName, long effectiveHours, int effectiveType, String effectiveUrl, int identityLevel, double price, String purchaseId, int equipPosition, long purchaseLevel, List<Tip> tips, String url) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(effectiveUrl, "effectiveUrl");
        Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(url, "url");
        this.activeEffectiveHours = activeEffectiveHours;
        this.currency = currency;
        this.discount = discount;
        this.displayName = displayName;
        this.effectiveHours = effectiveHours;
        this.effectiveType = effectiveType;
        this.effectiveUrl = effectiveUrl;
        this.identityLevel = identityLevel;
        this.price = price;
        this.purchaseId = purchaseId;
        this.equipPosition = equipPosition;
        this.purchaseLevel = purchaseLevel;
        this.tips = tips;
        this.url = url;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public MallDetails(int activeEffectiveHours, int currency, int discount, String displayName, long effectiveHours, int effectiveType, String effectiveUrl, int identityLevel, double price, String purchaseId, int equipPosition, long purchaseLevel, List list, String url, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n of the mask maps to argument n in order, from 1 for activeEffectiveHours to 8192
        // for url. For example, a mask of 8 replaces only displayName with "" and keeps the other
        // thirteen arguments.
        this((defaultsMask & 1) != 0 ? 0 : activeEffectiveHours, (defaultsMask & 2) != 0 ? 0 : currency, (defaultsMask & 4) != 0 ? 0 : discount, (defaultsMask & 8) != 0 ? "" : displayName, (defaultsMask & 16) != 0 ? 0L : effectiveHours, (defaultsMask & 32) != 0 ? 0 : effectiveType, (defaultsMask & 64) != 0 ? "" : effectiveUrl, (defaultsMask & 128) != 0 ? 0 : identityLevel, (defaultsMask & 256) == 0 ? price : 0.0d, (defaultsMask & 512) != 0 ? "" : purchaseId, (defaultsMask & 1024) != 0 ? 0 : equipPosition, (defaultsMask & 2048) == 0 ? purchaseLevel : 0L, (defaultsMask & 4096) != 0 ? EmptyList.INSTANCE : list, (defaultsMask & 8192) == 0 ? url : "");
    }

    public final int getActiveEffectiveHours() {
        return this.activeEffectiveHours;
    }

    public final int getCurrency() {
        return this.currency;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getEffectiveType() {
        return this.effectiveType;
    }

    public final String getEffectiveUrl() {
        return this.effectiveUrl;
    }

    public final int getEquipPosition() {
        return this.equipPosition;
    }

    public final double getPrice() {
        return this.price;
    }

    public final String getPurchaseId() {
        return this.purchaseId;
    }

    public final List<Tip> getTips() {
        return this.tips;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all fourteen fields, the same ones hashCode folds in; tips compare by list
     * equality, which relies on Tip.equals for each element.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MallDetails)) {
            return false;
        }
        MallDetails mallDetails = (MallDetails) obj;
        return this.activeEffectiveHours == mallDetails.activeEffectiveHours && this.currency == mallDetails.currency && this.discount == mallDetails.discount && Intrinsics.areEqual(this.displayName, mallDetails.displayName) && this.effectiveHours == mallDetails.effectiveHours && this.effectiveType == mallDetails.effectiveType && Intrinsics.areEqual(this.effectiveUrl, mallDetails.effectiveUrl) && this.identityLevel == mallDetails.identityLevel && Intrinsics.areEqual((Object) this.price, mallDetails.price) && Intrinsics.areEqual(this.purchaseId, mallDetails.purchaseId) && this.equipPosition == mallDetails.equipPosition && this.purchaseLevel == mallDetails.purchaseLevel && Intrinsics.areEqual(this.tips, mallDetails.tips) && Intrinsics.areEqual(this.url, mallDetails.url);
    }

    public int hashCode() {
        // Folds fields in declaration order with multiplier 31; for activeEffectiveHours 1,
        // currency 2 and discount 3 this start is ((1*31+2)*31+3)*31 = 31806.
        int result = ((this.activeEffectiveHours * 31 + this.currency) * 31 + this.discount) * 31;
        result = HashHelper.combine(this.displayName, result, 31);
        // A long is folded to an int by XOR of its high and low 32-bit halves, the same reduction
        // Long.hashCode uses.
        long effectiveHours = this.effectiveHours;
        result = ((result + (int) (effectiveHours ^ (effectiveHours >>> 32))) * 31 + this.effectiveType) * 31;
        result = (HashHelper.combine(this.effectiveUrl, result, 31) + this.identityLevel) * 31;
        // price is hashed by its bit pattern from doubleToLongBits, then reduced the same way as
        // the long fields.
        long priceBits = Double.doubleToLongBits(this.price);
        result = (HashHelper.combine(this.purchaseId, (result + (int) (priceBits ^ (priceBits >>> 32))) * 31, 31) + this.equipPosition) * 31;
        long purchaseLevel = this.purchaseLevel;
        result = (this.tips.hashCode() + (result + (int) (purchaseLevel ^ (purchaseLevel >>> 32))) * 31) * 31;
        return this.url.hashCode() + result;
    }

    /**
     * Lists the fields in declaration order as name=value; tips prints through the list's own
     * toString, which shows each Tip's toString.
     */
    public String toString() {
        StringBuilder sb2;
        sb2 = StringBuilders.create("MallDetails(activeEffectiveHours=");
        sb2.append(this.activeEffectiveHours);
        sb2.append(", currency=");
        sb2.append(this.currency);
        sb2.append(", discount=");
        sb2.append(this.discount);
        sb2.append(", displayName=");
        sb2.append(this.displayName);
        sb2.append(", effectiveHours=");
        sb2.append(this.effectiveHours);
        sb2.append(", effectiveType=");
        sb2.append(this.effectiveType);
        sb2.append(", effectiveUrl=");
        sb2.append(this.effectiveUrl);
        sb2.append(", identityLevel=");
        sb2.append(this.identityLevel);
        sb2.append(", price=");
        sb2.append(this.price);
        sb2.append(", purchaseId=");
        sb2.append(this.purchaseId);
        sb2.append(", equipPosition=");
        sb2.append(this.equipPosition);
        sb2.append(", purchaseLevel=");
        sb2.append(this.purchaseLevel);
        sb2.append(", tips=");
        sb2.append(this.tips);
        sb2.append(", url=");
        return ToStringHelper.finish(sb2, this.url, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.activeEffectiveHours);
        out.writeInt(this.currency);
        out.writeInt(this.discount);
        out.writeString(this.displayName);
        out.writeLong(this.effectiveHours);
        out.writeInt(this.effectiveType);
        out.writeString(this.effectiveUrl);
        out.writeInt(this.identityLevel);
        out.writeDouble(this.price);
        out.writeString(this.purchaseId);
        out.writeInt(this.equipPosition);
        out.writeLong(this.purchaseLevel);
        List<Tip> tips = this.tips;
        // The size written here is the count createFromParcel reads to know how many Tip records
        // follow; an empty list writes 0 and no tip data.
        out.writeInt(tips.size());
        for (Tip tip : tips) {
            tip.writeToParcel(out, flags);
        }
        out.writeString(this.url);
    }

    /**
     * Declares no members beyond a constructor that ignores its marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
