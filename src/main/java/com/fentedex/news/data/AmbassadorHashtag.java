/*
 * Parcelable hashtag record with id, name and image. The constructor reads the strings in the same
 * order that writeToParcel writes them, so the two must change together.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AmbassadorHashtag implements Parcelable {

    public String id;
    public String name;
    public String image;

    public AmbassadorHashtag(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * AmbassadorInviteeInfo uses this creator to rebuild its hashtag list through
     * createTypedArrayList.
     */
    public static final Creator<AmbassadorHashtag> CREATOR = new Creator<AmbassadorHashtag>() {
        @Override
        public AmbassadorHashtag createFromParcel(Parcel in) {
            return new AmbassadorHashtag(in);
        }

        @Override
        public AmbassadorHashtag[] newArray(int size) {
            return new AmbassadorHashtag[size];
        }
    };
}
