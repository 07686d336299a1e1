/*
 * One picture of the hot posts shown on a topic or tribe card.
 */
package com.fentedex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HotImage implements Parcelable {
    public static final Creator<HotImage> CREATOR = new Creator<HotImage>() {
        @Override
        public HotImage createFromParcel(Parcel source) {
            HotImage image = new HotImage();
            image.imageUrl = source.readString();
            return image;
        }

        @Override
        public HotImage[] newArray(int size) {
            return new HotImage[size];
        }
    };

    public String imageUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }
}
