/*
 * Parcelable user record with avatar, nickname, id and an int follow flag. The flag is exposed as
 * a Boolean through isFollowing and setFollowing. Parceling writes and reads the four fields in
 * one fixed order.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AmbassadorUserInfo implements Parcelable {

    public String avatar;
    public String nickname;
    public String id;
    public int isFollowed;

    public AmbassadorUserInfo(String avatar, String nickname, String id, int isFollowed) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.id = id;
        this.isFollowed = isFollowed;
    }

    /**
     * Only the value 1 means following; 0 and any other int read as not following.
     */
    public Boolean isFollowing() {
        return isFollowed == 1;
    }

    /**
     * The argument is unboxed, so a null Boolean throws NullPointerException. true stores 1 and
     * false stores 0.
     */
    public void setFollowing(Boolean following) {
        isFollowed = following ? 1 : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(id);
        dest.writeInt(isFollowed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AmbassadorUserInfo> CREATOR = new Creator<AmbassadorUserInfo>() {
        @Override
        public AmbassadorUserInfo createFromParcel(Parcel in) {
            return new AmbassadorUserInfo(in);
        }

        @Override
        public AmbassadorUserInfo[] newArray(int size) {
            return new AmbassadorUserInfo[size];
        }
    };

    /**
     * Reads the fields back in the same order that writeToParcel wrote them.
     */
    public AmbassadorUserInfo(Parcel in) {
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.id = in.readString();
        this.isFollowed = in.readInt();
    }

    @NonNull
    @Override
    public String toString() {
        return "AmbassadorUserInfo{" +
                "avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", id='" + id + '\'' +
                ", isFollowed=" + isFollowed +
                '}';
    }
}
