/*
 * Gson-mapped user record carrying an id and a name, with both strings written to and read from a
 * Parcel so it can pass between Android components.
 */
package com.galviza.server.sample.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {

    @SerializedName("userId")
    private String mUserId;

    @SerializedName("userName")
    private String mUserName;

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is id then name, matching the Parcel constructor below, and either string
            // may be null because Parcel writes and reads null strings.
            dest.writeString(this.mUserId);
            dest.writeString(this.mUserName);
        }

        public UserInfo() {
        }

        public UserInfo(Parcel in) {
            this.mUserId = in.readString();
            this.mUserName = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild UserInfo objects from a Parcel.
         */
        public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
}
