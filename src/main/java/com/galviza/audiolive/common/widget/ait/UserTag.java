/*
 * A user mention for the room's input dialog: "@" followed by the nickname, carrying the user's
 * id, drawn in the same orange as mentions in room messages.
 */
package com.galviza.audiolive.common.widget.ait;

import android.graphics.Color;

import androidx.annotation.NonNull;

import tagging.AbstractTagItem;

public class UserTag extends AbstractTagItem {
    private String id;
    private String nickname;

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String getText() {
        return nickname;
    }

    @NonNull
    @Override
    public String getTagHeader() {
        return "@";
    }

    @Override
    public String getBizType() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#FFAB00");
    }

    @Override
    public String getFollowType() {
        return null;
    }
}
