/*
 * One picture that a text post can be written over, from the "user_background_config" list: its
 * url (null for the entry that clears the background) and the group it is listed under. Passed
 * between screens as a Parcelable.
 */
package com.news.publication.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Background implements Parcelable {
    public String url;
    public String group;

    public Background(String url) {
        this.url = url;
    }

    public Background(Parcel in) {
        this.url = in.readString();
        this.group = in.readString();
    }

    public static final Creator<Background> CREATOR = new Creator<Background>() {
        @Override
        public Background createFromParcel(Parcel in) {
            return new Background(in);
        }

        @Override
        public Background[] newArray(int size) {
            return new Background[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(group);
    }
}
