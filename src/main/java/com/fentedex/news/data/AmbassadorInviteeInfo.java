/*
 * Parcelable summary of an invitee: an invite flag, the nested user info, a post count, lottery
 * fields and hashtags. The Parcel constructor and writeToParcel must keep the same field order and
 * types, or fields will be read from the wrong positions.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AmbassadorInviteeInfo implements Parcelable {

    public int isInvited;
    public AmbassadorUserInfo ambassadorUserInfo;
    public int postNum;
    public String lotteryStatus;
    public String bonusAmount;
    public String lotteryTime;
    public List<AmbassadorHashtag> hashtags;

    /**
     * The read order here mirrors writeToParcel exactly: int, parcelable, int, three strings, then
     * a typed list.
     */
    public AmbassadorInviteeInfo(Parcel in) {
        isInvited = in.readInt();
        // The nested class's own class loader is passed so that the parcel can find
        // AmbassadorUserInfo.CREATOR.
        ambassadorUserInfo = in.readParcelable(AmbassadorUserInfo.class.getClassLoader());
        postNum = in.readInt();
        lotteryStatus = in.readString();
        bonusAmount = in.readString();
        lotteryTime = in.readString();
        // The list is rebuilt with AmbassadorHashtag.CREATOR. A null list written by
        // writeTypedList reads back as null, not as an empty list.
        hashtags = in.createTypedArrayList(AmbassadorHashtag.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isInvited);
        // flags are passed through so that the nested user info is written with the same
        // parcelable flags as this object.
        dest.writeParcelable(ambassadorUserInfo, flags);
        dest.writeInt(postNum);
        dest.writeString(lotteryStatus);
        dest.writeString(bonusAmount);
        dest.writeString(lotteryTime);
        dest.writeTypedList(hashtags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AmbassadorInviteeInfo> CREATOR = new Creator<AmbassadorInviteeInfo>() {
        @Override
        public AmbassadorInviteeInfo createFromParcel(Parcel in) {
            return new AmbassadorInviteeInfo(in);
        }

        @Override
        public AmbassadorInviteeInfo[] newArray(int size) {
            return new AmbassadorInviteeInfo[size];
        }
    };

    @NonNull
    @Override
    public String toString() {
        // The nested user info and the hashtags list are concatenated as they are, and each prints
        // "null" when missing.
        return "AmbassadorInviteeInfo{" +
                "isInvited=" + isInvited +
                ", ambassadorUserInfo=" + ambassadorUserInfo +
                ", postNum='" + postNum + '\'' +
                ", lotteryStatus='" + lotteryStatus + '\'' +
                ", bonusAmount='" + bonusAmount + '\'' +
                ", lotteryTime='" + lotteryTime + '\'' +
                ", hashtags=" + hashtags +
                '}';
    }
}
