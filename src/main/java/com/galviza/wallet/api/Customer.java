/*
 * Immutable record of five strings, read by Gson from the JSON keys actionUrl, buttonText, desc,
 * name and url, and carried between Android components as a Parcelable. writeToParcel and CREATOR
 * must keep the same field order, because a parcel holds values by position only. equals and
 * hashCode compare exactly those five strings, nulls included, so two instances with the same text
 * act as the same key. The mutable enable flag is left out of equality, toString and the parcel,
 * so it comes back false after a parcel round trip.
 */
package com.galviza.wallet.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import marker.DefaultsMarker;

public final class Customer implements Parcelable {

    @SerializedName("actionUrl")
    private final String actionUrl;

    @SerializedName("buttonText")
    private final String buttonText;

    @SerializedName("desc")
    private final String desc;

    @SerializedName("name")
    private final String name;

    @SerializedName("url")
    private final String url;

    /**
     * The only field that changes after construction, through setEnable; no constructor sets it,
     * so every new instance starts with false.
     */
    public boolean enable;

    public Customer() {
        // Mask 31 is binary 11111, one bit per argument, so every string field starts null.
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Stores the five values exactly as given, with no null or empty checks.
     */
    public Customer(String actionUrl, String buttonText, String desc, String name, String url) {
        this.actionUrl = actionUrl;
        this.buttonText = buttonText;
        this.desc = desc;
        this.name = name;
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
        } else if (!(obj instanceof Customer)) {
            return false;
        } else {
            Customer customer = (Customer) obj;
            // Compares fields in declaration order with a null-aware check and returns false at
            // the first mismatch.
            if (!Intrinsics.areEqual(this.actionUrl, customer.actionUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonText, customer.buttonText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, customer.desc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, customer.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.url, customer.url);
            }
        }
    }

    public final String getActionUrl() {
        return this.actionUrl;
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

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        String actionUrl = this.actionUrl;
        // Folds the five strings with multiplier 31 in declaration order, and a null counts as 0;
        // with only url set to "a", every earlier term is 0 and the result is 97.
        int withActionUrl = (actionUrl != null ? actionUrl.hashCode() : 0) * 31;
        String buttonText = this.buttonText;
        int withButtonText = (withActionUrl + (buttonText != null ? buttonText.hashCode() : 0)) * 31;
        String desc = this.desc;
        int withDesc = (withButtonText + (desc != null ? desc.hashCode() : 0)) * 31;
        String name = this.name;
        int withName = (withDesc + (name != null ? name.hashCode() : 0)) * 31;
        String url = this.url;
        return withName + (url != null ? url.hashCode() : 0);
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "Customer(actionUrl=" + this.actionUrl + ", buttonText=" + this.buttonText + ", desc=" + this.desc + ", name=" + this.name + ", url=" + this.url + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order actionUrl, buttonText, desc, name, url is the order createFromParcel
        // reads back, and reordering either side silently swaps fields.
        out.writeString(this.actionUrl);
        out.writeString(this.buttonText);
        out.writeString(this.desc);
        out.writeString(this.name);
        out.writeString(this.url);
    }

    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the five readString calls left to right, so they line up with both
            // the write order and the constructor's parameter order.
            return new Customer(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Customer[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Customer[size];
        }
    };

    // Each set bit in mask replaces the matching argument with its default value.
    public Customer(String actionUrl, String buttonText, String desc, String name, String url, int mask, DefaultsMarker marker) {
        // Every default here is null; mask 5 (bits 1 and 4) drops actionUrl and desc and keeps the
        // other three arguments.
        this((mask & 1) != 0 ? null : actionUrl, (mask & 2) != 0 ? null : buttonText, (mask & 4) != 0 ? null : desc, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? null : url);
    }
}
