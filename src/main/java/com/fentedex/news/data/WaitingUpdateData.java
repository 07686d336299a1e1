/*
 * Holds the display fields and follow flags of one entry and carries them through a Parcel. Every
 * field is public and also has a getter and setter. The parcel order differs from the declaration
 * order, so the Parcel constructor and writeToParcel must be edited together and kept aligned with
 * each other, not with the field list.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WaitingUpdateData implements Parcelable{
    public String id;
    public String name;
    public String logo;
    public String bio;
    public String follower;
    public boolean isFollowed;
    public boolean isVip;
    public String role;
    public String createTime;
    /**
     * isLast and follower are strings rather than a boolean and a number, so they go through
     * writeString and keep whatever text they were given.
     */
    public String isLast;
    public boolean canFollowed;
    public String viewId;
    public String followType;


    public WaitingUpdateData(Parcel in) {
        id = in.readString();
        name = in.readString();
        logo = in.readString();
        bio = in.readString();
        follower = in.readString();
        // canFollowed is read before isFollowed because writeToParcel writes it first. Swapping
        // these two reads would silently exchange the flags, since both are single bytes.
        canFollowed = in.readByte() != 0;
        isFollowed = in.readByte() != 0;
        isVip = in.readByte() != 0;
        role = in.readString();
        // viewId sits between role and createTime in the parcel, not after followType as the
        // fields are declared. Reading it anywhere else would shift every later string into the
        // wrong field.
        viewId = in.readString();
        createTime = in.readString();
        isLast = in.readString();
        followType = in.readString();
    }

    public static final Creator<WaitingUpdateData> CREATOR = new Creator<WaitingUpdateData>() {
        @Override
        public WaitingUpdateData createFromParcel(Parcel in) {
            return new WaitingUpdateData(in);
        }

        @Override
        public WaitingUpdateData[] newArray(int size) {
            return new WaitingUpdateData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getBio() {
        return bio;
    }

    public String getFollower() {
        return follower;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isVip() {
        return isVip;
    }

    public String getRole() {
        return role;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsLast() {
        return isLast;
    }

    public boolean isCanFollowed() {
        return canFollowed;
    }

    public String getViewId() {
        return viewId;
    }

    public String getFollowType() {
        return followType;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    /**
     * The setters for the boolean flags drop the "is" prefix: setFollowed writes isFollowed, and
     * setVip writes isVip.
     */
    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsLast(String islast) {
        this.isLast = islast;
    }

    public void setCanFollowed(boolean canFollowed) {
        this.canFollowed = canFollowed;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(bio);
        dest.writeString(follower);
        // Each flag takes one byte, 1 for true and 0 for false, and the constructor turns any
        // non-zero byte back into true.
        dest.writeByte((byte) (canFollowed ? 1 : 0));
        dest.writeByte((byte) (isFollowed ? 1 : 0));
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeString(role);
        dest.writeString(viewId);
        dest.writeString(createTime);
        dest.writeString(isLast);
        dest.writeString(followType);
    }
}
