/*
 * The place a post was made at: its id (to open the place's page), name and detail line.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            Location location = new Location();
            location.id = source.readString();
            location.name = source.readString();
            location.detail = source.readString();
            return location;
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public String id;
    public String name;
    public String detail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(detail);
    }
}
