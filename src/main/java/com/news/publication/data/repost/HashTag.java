/*
 * Tag model built from a raw tag string whose first character is the header. For example, "#news"
 * gives header "#" and text "news". The colour string is parsed each time the colour is read.
 */
package com.news.publication.data.repost;

import android.graphics.Color;

import androidx.annotation.NonNull;

import ui.tag.TagModel;

public class HashTag extends TagModel {
    public String tag;
    public String id;
    public int start;
    public int length;
    public String color;
    public String type;
    public String bizType;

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
