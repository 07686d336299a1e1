/*
 * One trending tag of the ongoing notification: its name and the link it opens. Parcelable, since
 * HotTagData carries it to HotTagService in the service intent.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HotTag implements Parcelable {
    public String name;
    public String linkUrl;

    public HotTag() {
    }

    public HotTag(Parcel in) {
        this.name = in.readString();
        this.linkUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(linkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotTag> CREATOR = new Creator<HotTag>() {
        @Override
        public HotTag createFromParcel(Parcel in) {
            return new HotTag(in);
        }

        @Override
        public HotTag[] newArray(int size) {
            return new HotTag[size];
        }
    };
}
