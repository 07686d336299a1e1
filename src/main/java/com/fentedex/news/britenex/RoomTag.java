/*
 * Holds one room tag: its name, display name, tagLog value and a start/end colour pair. It is a
 * Room entity and a Parcelable, so it can travel inside RoomInfo's tag list.
 */
package com.fentedex.news.britenex;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;

@Entity
public class RoomTag implements Parcelable {
        public String tagName;
        public String tagDisplayName;
        public String tagLog;
        public String colorStart;  //标签颜色 开始
        public String colorEnd;  //标签颜色 结束

        public RoomTag() {
        }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagName);
        dest.writeString(tagDisplayName);
        dest.writeString(tagLog);
        dest.writeString(colorStart);
        dest.writeString(colorEnd);
    }
    /**
     * Reads the five strings in the same order writeToParcel writes them. Reordering either side
     * garbles the fields.
     */
    public RoomTag(Parcel in) {
        tagName = in.readString();
        tagDisplayName = in.readString();
        tagLog = in.readString();
        colorStart = in.readString();
        colorEnd = in.readString();
    }

    /**
     * RoomInfo rebuilds its tag list through this creator.
     */
    public static final Creator<RoomTag> CREATOR = new Creator<RoomTag>() {
        @Override
        public RoomTag createFromParcel(Parcel in) {
            return new RoomTag(in);
        }

        @Override
        public RoomTag[] newArray(int size) {
            return new RoomTag[size];
        }
    };
}
