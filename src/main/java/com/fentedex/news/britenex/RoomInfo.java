/*
 * Holds one room's display data. It is a Room entity, with its list fields handled by
 * RoomConverters, and a Parcelable so it can be passed between Android components. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must be
 * changed together. Tag items are read back through RoomTag.CREATOR. Two helpers derive display
 * values: the online count as text, and whether the homeowner type is melnorix.
 */
package com.fentedex.news.britenex;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.util.List;

import converters.RoomConverters;

@TypeConverters(RoomConverters.class)
@Entity
public class RoomInfo implements Parcelable {


    public String roomLogo;
    public String roomSystemId;
    public String roomId;
    public String roomName;
    public String roomCover;
    public String roomIcon;
    public String typeImage;
    public String country;

    public List<RoomTag> tag;

    public String announcement;

    public int onlinePeopleNum;

    public List<String> configLogoUrls;

    public String topic;

    public String homeownerId;
    public String homeownerName;
    public String homeownerAvatar;
    public String homeownerType;  // melnorix

    public boolean isFollow;

    public String formatOnlineNum() {
        // Zero and negative counts show as "0", so -3 gives "0" and 12 gives "12".
        return onlinePeopleNum <= 0 ? "0" : onlinePeopleNum + "";
    }

    public Boolean homeownerIsTalk() {
        // The constant is on the left, so a null homeownerType returns false instead of throwing.
        return "melnorix".equals(homeownerType);
    }
    public RoomInfo() {
    }

    /**
     * Reads must follow writeToParcel field for field, because a mismatch shifts every later
     * value.
     */
    public RoomInfo(Parcel in) {
        roomLogo = in.readString();
        roomSystemId = in.readString();
        roomId = in.readString();
        roomName = in.readString();
        roomCover = in.readString();
        roomIcon = in.readString();
        typeImage = in.readString();
        country = in.readString();
        // Reads the tag list through RoomTag.CREATOR, matching the writeTypedList call on the
        // write side.
        tag = in.createTypedArrayList(RoomTag.CREATOR);
        announcement = in.readString();
        onlinePeopleNum = in.readInt();
        configLogoUrls = in.createStringArrayList();
        topic = in.readString();
        homeownerId = in.readString();
        homeownerName = in.readString();
        homeownerAvatar= in.readString();
        homeownerType = in.readString();
        // Both sides branch on the same SDK check. Android 10 (Q) and newer use the boolean calls,
        // older versions a 0/1 byte, so reading and writing agree on one device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isFollow = in.readBoolean();
        } else {
            isFollow = in.readByte() != 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomLogo);
        dest.writeString(roomSystemId);
        dest.writeString(roomId);
        dest.writeString(roomName);
        dest.writeString(roomCover);
        dest.writeString(roomIcon);
        dest.writeString(typeImage);
        dest.writeString(country);
        dest.writeTypedList(tag);
        dest.writeString(announcement);
        dest.writeInt(onlinePeopleNum);
        dest.writeStringList(configLogoUrls);
        dest.writeString(topic);
        dest.writeString(homeownerId);
        dest.writeString(homeownerName);
        dest.writeString(homeownerAvatar);
        dest.writeString(homeownerType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(isFollow);
        } else {
            dest.writeByte((byte) (isFollow ? 1 : 0));
        }
    }

    /**
     * Parcel readers use this to rebuild instances. newArray only allocates empty slots.
     */
    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
