/*
 * The trending tags of the ongoing notification and the link of its "see more" button.
 * HotTagObserver hands it to HotTagService as the "hot_tag_data" parcelable extra.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotTagData implements Parcelable {
    public ArrayList<HotTag> hashTags;
    public String moreLink;

    public HotTagData() {
    }

    public HotTagData(Parcel in) {
        this.hashTags = in.createTypedArrayList(HotTag.CREATOR);
        this.moreLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(hashTags);
        dest.writeString(moreLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotTagData> CREATOR = new Creator<HotTagData>() {
        @Override
        public HotTagData createFromParcel(Parcel in) {
            return new HotTagData(in);
        }

        @Override
        public HotTagData[] newArray(int size) {
            return new HotTagData[size];
        }
    };
}
