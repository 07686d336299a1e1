/*
 * Holds one tip attached to a mall item, read from JSON by Gson and carried in a Parcel inside the
 * MallDetails tip list. It writes its five fields in a fixed order, and CREATOR reads them back in
 * that same order. The no-arg and defaults constructors fill in empty strings and zero instead of
 * nulls.
 */
package com.galviza.mall.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import unnamed.HashHelper;
import unnamed.StringBuilders;
import unnamed.ToStringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Tip implements Parcelable {

    public static final Creator<Tip> CREATOR = new Parcelable.Creator<Tip>() {
        @Override // android.os.Parcelable.Creator
        public Tip createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in the constructor's
            // parameter order, which matches writeToParcel: bigUrl, descUrl, tipDesc, tipType,
            // tipUrl.
            return new Tip(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
    @SerializedName("bigUrl")
    private final String bigUrl;
    @SerializedName("descUrl")
    private final String descUrl;
    @SerializedName("tipDesc")
    private final String tipDesc;
    @SerializedName("tipType")
    private final int tipType;
    @SerializedName("tipUrl")
    private final String tipUrl;

    public Tip() {
        // Mask 31 sets all five low bits, so every string becomes "" and tipType becomes 0.
        this(null, null, null, 0, null, 31, null);
    }

    /**
     * Each string argument passes checkNotNullParameter before any field is assigned.
     */
    public Tip(String bigUrl, String descUrl, String tipDesc, int tipType, String tipUrl) {
        Intrinsics.checkNotNullParameter(bigUrl, "bigUrl");
        Intrinsics.checkNotNullParameter(descUrl, "descUrl");
        Intrinsics.checkNotNullParameter(tipDesc, "tipDesc");
        Intrinsics.checkNotNullParameter(tipUrl, "tipUrl");
        this.bigUrl = bigUrl;
        this.descUrl = descUrl;
        this.tipDesc = tipDesc;
        this.tipType = tipType;
        this.tipUrl = tipUrl;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public Tip(String bigUrl, String descUrl, String tipDesc, int tipType, String tipUrl, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, a mask of 8 replaces only tipType with 0, and a mask of 16 replaces only
        // tipUrl with "".
        this((defaultsMask & 1) != 0 ? "" : bigUrl, (defaultsMask & 2) != 0 ? "" : descUrl, (defaultsMask & 4) != 0 ? "" : tipDesc, (defaultsMask & 8) != 0 ? 0 : tipType, (defaultsMask & 16) != 0 ? "" : tipUrl);
    }

    public final String getTipUrl() {
        return this.tipUrl;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tip)) {
            return false;
        }
        Tip tip = (Tip) obj;
        return Intrinsics.areEqual(this.bigUrl, tip.bigUrl) && Intrinsics.areEqual(this.descUrl, tip.descUrl) && Intrinsics.areEqual(this.tipDesc, tip.tipDesc) && this.tipType == tip.tipType && Intrinsics.areEqual(this.tipUrl, tip.tipUrl);
    }

    public int hashCode() {
        // Starts from bigUrl's hash times 31 and folds in descUrl, tipDesc, tipType and tipUrl in
        // field order, matching the fields equals compares.
        return this.tipUrl.hashCode() + ((HashHelper.combine(this.tipDesc, HashHelper.combine(this.descUrl, this.bigUrl.hashCode() * 31, 31), 31) + this.tipType) * 31);
    }

    public String toString() {
        StringBuilder sb2;
        sb2 = StringBuilders.create("Tip(bigUrl=");
        sb2.append(this.bigUrl);
        sb2.append(", descUrl=");
        sb2.append(this.descUrl);
        sb2.append(", tipDesc=");
        sb2.append(this.tipDesc);
        sb2.append(", tipType=");
        sb2.append(this.tipType);
        sb2.append(", tipUrl=");
        return ToStringHelper.finish(sb2, this.tipUrl, ')');
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Must mirror CREATOR: a change of type or order here without the same change there
        // misreads this tip and every later value in an enclosing MallDetails parcel.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.bigUrl);
        out.writeString(this.descUrl);
        out.writeString(this.tipDesc);
        out.writeInt(this.tipType);
        out.writeString(this.tipUrl);
    }
}
