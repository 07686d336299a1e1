/*
 * Describes a place (id, name, coordinates, address text and administrative divisions) as public
 * fields, and passes it between Android components as a Parcelable. Every field carries @Expose,
 * so Gson includes them all when it is set to serialize only exposed fields. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.fentedex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Location implements Parcelable {

    @Expose
    public String id;
    @Expose
    public String name;
    /**
     * Kept as a double and parceled with writeDouble/readDouble, so the value comes back
     * unchanged.
     */
    @Expose
    public double latitude;
    @Expose
    public double longitude;
    @Expose
    public String detail;
    @Expose
    public String country;

    @Expose
    public String adminArea;//省

    @Expose
    public String locality;//市


    @Expose
    public String subLocality;

    public Location() {

    }

    @Override
    public String toString() {
        // Prints detail under the label "address" and leaves out adminArea, locality and
        // subLocality; null strings appear as 'null'.
        return "Location{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", lat=" + latitude +
                ", lng=" + longitude +
                ", address='" + detail + '\'' +
                ", country='" + country + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.detail);
        dest.writeString(this.country);
        dest.writeString(this.adminArea);
        dest.writeString(this.locality);
        dest.writeString(this.subLocality);
    }

    /**
     * Reads in the same order writeToParcel writes, doubles included; a mismatch would shift every
     * later field.
     */
    public Location(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.detail = in.readString();
        this.country = in.readString();
        this.adminArea = in.readString();
        this.locality = in.readString();
        this.subLocality = in.readString();
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
