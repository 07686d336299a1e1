/*
 * Hashtag-style tag model that carries display text, an id and two type strings, and can be passed
 * between Android components as a Parcelable. The fields are public and are written and read in
 * one fixed order: text, id, followType, bizType.
 */
package com.news.publication.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.news.publication.widget.MentionEditText;

import ui.tag.TagModel;

public class Topic extends TagModel implements Parcelable {
    public String text; //显示的内容
    public String id; //ID
    public String followType;
    public String bizType;

    public Topic() {

    }

    public Topic(String id, String text) {
        this.id = id;
        this.text = text;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only would put values into the wrong fields.
     */
    public Topic(Parcel in) {
        this.text = in.readString();
        this.id = in.readString();
        this.followType = in.readString();
        this.bizType = in.readString();
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    @NonNull
    @Override
    public String getTagHeader() {
        // Every topic is shown with a '#' prefix, while users get '@'.
        return "#";
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getId() {
        return id;
    }

    @ColorInt
    @Override
    public int getTextColor() {
        // The colour is a shared constant, not per-instance data, so all topics render in the same
        // colour.
        return MentionEditText.MentionConstants.PRIMARY_COLOR;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.id);
        dest.writeString(this.followType);
        dest.writeString(this.bizType);
    }

    @Override
    public String getFollowType() {
        return followType;
    }

    @Override
    public String getBizType() {
        return bizType;
    }

}
