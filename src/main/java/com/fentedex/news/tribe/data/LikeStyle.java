/*
 * Holds three icon references for a like control's before, after and moving states, and can be
 * passed between Android components as a Parcelable.
 */
package com.fentedex.news.tribe.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LikeStyle implements Parcelable {

    public String likeBeforeIcon;
    public String likeAfterIcon;
    public String likeMoveIcon;

    /**
     * True only when all three icons are non-null and non-empty, so a single missing icon makes
     * the whole style unusable.
     */
    public boolean checkRight() {
        return !TextUtils.isEmpty(likeAfterIcon)
                && !TextUtils.isEmpty(likeBeforeIcon)
                && !TextUtils.isEmpty(likeMoveIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, or the icons come back
        // swapped.
        dest.writeString(this.likeBeforeIcon);
        dest.writeString(this.likeAfterIcon);
        dest.writeString(this.likeMoveIcon);
    }

    public LikeStyle() {
    }

    public LikeStyle(Parcel in) {
        this.likeBeforeIcon = in.readString();
        this.likeAfterIcon = in.readString();
        this.likeMoveIcon = in.readString();
    }

    public static final Parcelable.Creator<LikeStyle> CREATOR = new Parcelable.Creator<LikeStyle>() {
        @Override
        public LikeStyle createFromParcel(Parcel source) {
            return new LikeStyle(source);
        }

        @Override
        public LikeStyle[] newArray(int size) {
            return new LikeStyle[size];
        }
    };
}
