/*
 * One member on a tribe's hall of fame: their place, name, picture and badge, how many likes and
 * posts they earned there, and whether the viewer follows them.
 */
package com.fentedex.news.tribe.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TribeRankInfo implements Parcelable {
    public String id;
    public String nickname;
    public String logo;
    public int rank;
    public int likes;
    public int posts;
    public boolean isFollowed;
    public String followType;
    public boolean isVip;
    public int role;
    public String decoration;

    public TribeRankInfo() {
    }

    public TribeRankInfo(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.logo = in.readString();
        this.rank = in.readInt();
        this.likes = in.readInt();
        this.posts = in.readInt();
        this.isFollowed = in.readByte() != 0;
        this.followType = in.readString();
        this.isVip = in.readByte() != 0;
        this.role = in.readInt();
        this.decoration = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.logo);
        dest.writeInt(this.rank);
        dest.writeInt(this.likes);
        dest.writeInt(this.posts);
        dest.writeByte(this.isFollowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.followType);
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.role);
        dest.writeString(this.decoration);
    }

    public static final Parcelable.Creator<TribeRankInfo> CREATOR = new Parcelable.Creator<TribeRankInfo>() {
        @Override
        public TribeRankInfo createFromParcel(Parcel source) {
            return new TribeRankInfo(source);
        }

        @Override
        public TribeRankInfo[] newArray(int size) {
            return new TribeRankInfo[size];
        }
    };
}
