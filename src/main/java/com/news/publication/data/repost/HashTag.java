/*
 * Tag model built from a raw tag string whose first character is the header. For example, "#news"
 * gives header "#" and text "news". The colour string is parsed each time the colour is read.
 * Parcelable, so that a ListArticle carries its tags in an intent.
 */
package com.news.publication.data.repost;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ui.tag.TagModel;

public class HashTag extends TagModel implements Parcelable {
    public String tag;
    public String id;
    public int start;
    public int length;
    public String color;
    public String type;
    public String bizType;

    public static final Creator<HashTag> CREATOR = new Creator<HashTag>() {
        @Override
        public HashTag createFromParcel(Parcel source) {
            HashTag hashTag = new HashTag();
            hashTag.tag = source.readString();
            hashTag.id = source.readString();
            hashTag.start = source.readInt();
            hashTag.length = source.readInt();
            hashTag.color = source.readString();
            hashTag.type = source.readString();
            hashTag.bizType = source.readString();
            return hashTag;
        }

        @Override
        public HashTag[] newArray(int size) {
            return new HashTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(id);
        dest.writeInt(start);
        dest.writeInt(length);
        dest.writeString(color);
        dest.writeString(type);
        dest.writeString(bizType);
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }

    @NonNull
    @Override
    public String getTagHeader() {
        // Needs a non-null tag of at least one character; an empty tag makes charAt throw.
        return String.valueOf(tag.charAt(0));
    }

    @Override
    public String getText() {
        return tag.substring(1);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getTextColor() {
        return Color.parseColor(color);
    }

    @Override
    public String getFollowType() {
        return type;
    }

    @Override
    public String getBizType() {
        return bizType;
    }
}
