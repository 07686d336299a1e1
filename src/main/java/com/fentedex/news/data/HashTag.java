/*
 * A hashtag inside a post's text: the span it covers (start and length), the label it opens (id,
 * type, bizType) and its colour.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

public class HashTag implements Parcelable {
    public static final Creator<HashTag> CREATOR = new Creator<HashTag>() {
        @Override
        public HashTag createFromParcel(Parcel source) {
            return new HashTag(source);
        }

        @Override
        public HashTag[] newArray(int size) {
            return new HashTag[size];
        }
    };

    private String id;
    private String type;
    private String bizType;
    private String color;
    private int start;
    private int length;

    public HashTag() {
    }

    protected HashTag(Parcel in) {
        id = in.readString();
        type = in.readString();
        bizType = in.readString();
        color = in.readString();
        start = in.readInt();
        length = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getBizType() {
        return bizType;
    }

    public String getColor() {
        return color;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(bizType);
        dest.writeString(color);
        dest.writeInt(start);
        dest.writeInt(length);
    }
}
