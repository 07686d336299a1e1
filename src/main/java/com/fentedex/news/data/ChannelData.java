/*
 * Describes one channel: its id, name and image, lock and show flags, a drawable resource and a
 * version. It can be copied with clone, compared by value, and passed between components as a
 * Parcel. The Parcel constructor and writeToParcel must keep the same field order. isNew is
 * transient and is not parcelled, yet equals and hashCode include it.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

public class ChannelData implements Cloneable,Parcelable
{
    public String channelId;
    public String channelName;
    public String imgUrl;
    //频道是否锁定
    public boolean lock;
    //频道是否显示
    public boolean show;
    /**
     * Never written to the Parcel, so a parcelled copy always has false here; because equals
     * compares it, a parcelled copy of a channel marked new is not equal to the original.
     */
    public transient boolean isNew;

    /**
     * Stays 0 unless the six-argument constructor sets it.
     */
    @DrawableRes
    public int logoResId;
    public int version;

    /**
     * Leaves every flag false, numbers at 0 and strings null.
     */
    public ChannelData() {
    }

    /**
     * @param lock        是否锁定
     */
    public ChannelData(String channelId, String channelName, boolean lock, String imgUrl,int version) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.lock = lock;
        this.imgUrl = imgUrl;
        this.version = version;
    }

    /**
     * @param lock        是否锁定
     */
    public ChannelData(String channelId, String channelName,boolean lock, String imgUrl, int version,int logoResId) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.lock = lock;
        this.imgUrl = imgUrl;
        this.version = version;
        this.logoResId = logoResId;
    }

    /**
     * Sets only id and name; lock and show stay false, imgUrl stays null, and version and
     * logoResId stay 0.
     */
    public ChannelData(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public Object clone() {
        Object o  = null;
        try {
            o = (ChannelData) super.clone();
        } catch (CloneNotSupportedException e) {
            // falls through and returns null
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ChannelData that = (ChannelData) o;

        // Every field, including the transient isNew, is compared: primitives first, then strings,
        // where two nulls count as equal.
        if (lock != that.lock)
            return false;

        if (show != that.show)
            return false;
        if (isNew != that.isNew)
            return false;

        if (logoResId != that.logoResId)
            return false;

        if (version != that.version)
            return false;

        if (channelId != null ? !channelId.equals(that.channelId) : that.channelId != null)
            return false;
        if (channelName != null ? !channelName.equals(that.channelName) : that.channelName != null)
            return false;
        return imgUrl != null ? imgUrl.equals(that.imgUrl) : that.imgUrl == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, each step multiplying the running
        // value by 31 and adding the field's hash. Null strings and false flags add 0, so equal
        // objects always get equal hashes.
        int result = channelId != null ? channelId.hashCode() : 0;
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + (lock ? 1 : 0);
        result = 31 * result + (show ? 1 : 0);
        result = 31 * result + (isNew ? 1 : 0);
        result = 31 * result + logoResId;
        result = 31 * result + version;
        return result;
    }

    @Override
    public String toString() {
        return "ChannelData{" +
                "channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", lock=" + lock +
                ", show=" + show +
                ", isNew=" + isNew +
                ", logoResId=" + logoResId +
                ", version=" + version +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(channelId);
        parcel.writeString(channelName);
        parcel.writeString(imgUrl);
        // Booleans go out as single bytes and are read back with != 0; isNew is not written.
        parcel.writeByte((byte) (lock ? 1 : 0));
        parcel.writeByte((byte) (show ? 1 : 0));
        parcel.writeInt(logoResId);
        parcel.writeInt(version);
    }

    /**
     * Reads in write order: three strings, two flag bytes, logoResId and version.
     */
    public ChannelData(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        imgUrl = in.readString();
        lock = in.readByte() != 0;
        show = in.readByte() != 0;
        logoResId = in.readInt();
        version = in.readInt();
    }

    public static final Creator<ChannelData> CREATOR = new Creator<ChannelData>() {
        @Override
        public ChannelData createFromParcel(Parcel in) {
            return new ChannelData(in);
        }

        @Override
        public ChannelData[] newArray(int size) {
            return new ChannelData[size];
        }
    };
}
