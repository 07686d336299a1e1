/*
 * Describes popover text that should show only inside a time window, and is Parcelable so
 * TribeInfo can write it into its own parcel.
 */
package com.fentedex.news.tribe.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PopoverStyle implements Parcelable {

    public String text;
    public long startTime;
    public long endTime;

    /**
     * Needs non-empty text and the current epoch milliseconds inside an inclusive window; with
     * startTime 100 and endTime 200 it passes at 100 and at 200 and fails at 201.
     */
    public boolean isValiable() {
        if (TextUtils.isEmpty(text))
            return false;

        long now = System.currentTimeMillis();

        return startTime <= now && endTime >= now;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text, then start, then end; the Parcel constructor reads them back in the same order.
        dest.writeString(this.text);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    public PopoverStyle() {
    }

    public PopoverStyle(Parcel in) {
        this.text = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<PopoverStyle> CREATOR = new Parcelable.Creator<PopoverStyle>() {
        @Override
        public PopoverStyle createFromParcel(Parcel source) {
            return new PopoverStyle(source);
        }

        @Override
        public PopoverStyle[] newArray(int size) {
            return new PopoverStyle[size];
        }
    };
}
