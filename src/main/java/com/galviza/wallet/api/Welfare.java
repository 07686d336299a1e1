/*
 * Six-field record decoded by Gson from the keys amount, desc, enable, name, received and url, and
 * passed between Android components as a Parcelable. Booleans travel in the parcel as ints, 1 for
 * true and 0 for false, and CREATOR reads the fields back in exactly the order writeToParcel
 * writes them. equals, hashCode and toString cover all six fields. received is the only field that
 * can change after construction, through setReceived. Because it takes part in equals and
 * hashCode, changing it on an instance held in a hash-based collection leaves that instance filed
 * under its old hash.
 */
package com.galviza.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import marker.DefaultsMarker;

public final class Welfare implements Parcelable {

    @SerializedName("amount")
    private final String amount;

    @SerializedName("desc")
    private final String desc;

    @SerializedName("enable")
    private final boolean enable;

    @SerializedName("name")
    private final String name;

    @SerializedName("received")
    private boolean received;

    @SerializedName("url")
    private final String url;

    public Welfare() {
        // Mask 63 is binary 111111, one bit for each of the six arguments, so the strings start
        // null and both flags start false.
        this(null, null, false, null, false, null, 63, null);
    }

    public Welfare(String amount, String desc, boolean enable, String name, boolean received, String url) {
        this.amount = amount;
        this.desc = desc;
        this.enable = enable;
        this.name = name;
        this.received = received;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Welfare)) {
            return false;
        } else {
            Welfare welfare = (Welfare) obj;
            // Checks fields in declaration order, strings null-aware and booleans by value, and
            // stops at the first difference.
            if (!Intrinsics.areEqual(this.amount, welfare.amount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, welfare.desc)) {
                return false;
            } else if (this.enable != welfare.enable) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, welfare.name)) {
                return false;
            } else if (this.received != welfare.received) {
                return false;
            } else {
                return Intrinsics.areEqual(this.url, welfare.url);
            }
        }
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getReceived() {
        return this.received;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        String amount = this.amount;
        // Folds the fields with multiplier 31 in declaration order: a null string adds 0 and each
        // boolean adds 1 or 0. With only url "a" set, the result is 97; with only received true,
        // it is 1 * 31 = 31.
        int withAmount = (amount != null ? amount.hashCode() : 0) * 31;
        String desc = this.desc;
        int withDesc = (withAmount + (desc != null ? desc.hashCode() : 0)) * 31;
        int withEnable = (withDesc + (this.enable ? 1 : 0)) * 31;
        String name = this.name;
        int withName = (withEnable + (name != null ? name.hashCode() : 0)) * 31;
        int withReceived = (withName + (this.received ? 1 : 0)) * 31;
        String url = this.url;
        return withReceived + (url != null ? url.hashCode() : 0);
    }

    public final void setReceived(boolean received) {
        this.received = received;
    }

    @Override
    public String toString() {
        return "Welfare(amount=" + this.amount + ", desc=" + this.desc + ", enable=" + this.enable + ", name=" + this.name + ", received=" + this.received + ", url=" + this.url + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.amount);
        out.writeString(this.desc);
        // enable is written as an int between desc and name, and the reader must consume that int
        // at the same point.
        out.writeInt(this.enable ? 1 : 0);
        out.writeString(this.name);
        out.writeInt(this.received ? 1 : 0);
        out.writeString(this.url);
    }

    public static final Parcelable.Creator<Welfare> CREATOR = new Parcelable.Creator<Welfare>() {
        @Override
        public Welfare createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String amount = parcel.readString();
            String desc = parcel.readString();
            // received starts true and is cleared only when the stored int is 0, so any nonzero
            // value reads as true, matching the != 0 test used for enable.
            boolean received = true;
            boolean enable = parcel.readInt() != 0;
            String name = parcel.readString();
            if (parcel.readInt() == 0) {
                received = false;
            }
            // url is the last value read, inside the argument list and after the int for received,
            // which keeps the positional order intact.
            return new Welfare(amount, desc, enable, name, received, parcel.readString());
        }

        @Override
        public Welfare[] newArray(int size) {
            return new Welfare[size];
        }
    };

    // Each set bit in mask replaces the matching argument with its default value.
    public Welfare(String amount, String desc, boolean enable, String name, boolean received, String url, int mask, DefaultsMarker marker) {
        // The defaults are null for strings and false for flags; mask 20 (bits 4 and 16) forces
        // enable and received to false and keeps all four string arguments.
        this((mask & 1) != 0 ? null : amount, (mask & 2) != 0 ? null : desc, (mask & 4) != 0 ? false : enable, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? false : received, (mask & 32) != 0 ? null : url);
    }
}
