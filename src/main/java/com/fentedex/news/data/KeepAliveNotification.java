/*
 * One news item the ongoing notification shows: its title, picture, the link it opens and the
 * detail and group it belongs to. Parcelable, because the fetched items reach KeepAliveService,
 * which runs in its own process, as an Intent extra; the Parcel constructor reads the fields in
 * the order writeToParcel writes them.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

public class KeepAliveNotification implements Parcelable {
    public String id;
    public String title;
    public String picUrl;
    public String url;
    public String detail;
    public String groupId;

    public KeepAliveNotification() {
    }

    public KeepAliveNotification(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.picUrl = in.readString();
        this.url = in.readString();
        this.detail = in.readString();
        this.groupId = in.readString();
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(picUrl);
        dest.writeString(url);
        dest.writeString(detail);
        dest.writeString(groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KeepAliveNotification> CREATOR = new Creator<KeepAliveNotification>() {
        @Override
        public KeepAliveNotification createFromParcel(Parcel in) {
            return new KeepAliveNotification(in);
        }

        @Override
        public KeepAliveNotification[] newArray(int size) {
            return new KeepAliveNotification[size];
        }
    };
}
