/*
 * User search result that can be used as a mention tag. The nickname is the displayed text, '@' is
 * the prefix, and the type field also serves as the follow type. A no-argument constructor plus
 * setters lets instances be filled field by field. The Parcel round trip writes and reads id,
 * nickname, type and logo in that order, and the Parcel constructor must keep the same order.
 */
package com.news.publication.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.news.publication.widget.MentionEditText;

import ui.tag.TagModel;

public class UserSearch extends TagModel implements Parcelable{
    private String id;
    private String nickname;
    private String type;
    private String logo;

    public UserSearch() {
    }


    public UserSearch(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.type = in.readString();
        this.logo = in.readString();
    }

    public static final Creator<UserSearch> CREATOR = new Creator<UserSearch>() {
        @Override
        public UserSearch createFromParcel(Parcel in) {
            return new UserSearch(in);
        }

        @Override
        public UserSearch[] newArray(int size) {
            return new UserSearch[size];
        }
    };

    @NonNull
    @Override
    public String getTagHeader() {
        return "@";
    }

    @Override
    public String getText() {
        // The displayed text is the nickname, not the id.
        return nickname;
    }

    @Override
    public int getTextColor() {
        return MentionEditText.MentionConstants.SECONDARY_COLOR;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.type);
        dest.writeString(this.logo);
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }
    public String getLogo() {
        return logo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public String getFollowType() {
        // The follow type is the same type field, so setType changes both values.
        return this.type;
    }

    @Override
    public String getBizType() {
        // Users carry no business type; this always returns null.
        return null;
    }
}
