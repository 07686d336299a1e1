/*
 * Abstract base for data items: subclasses must supply getType and may override getId, and Room
 * never stores the @Ignore subtitle and hashtag fields.
 */
package com.fentedex.news.data;

import androidx.annotation.NonNull;
import androidx.room.Ignore;

import app.callback3.EmptyMarker;

public abstract class BaseData implements EmptyMarker, Cloneable {
    @Ignore
    public String subTitle;

    @Ignore
    public String subtitleId;

    @Ignore
    public String hashtagId;

    public abstract int getType();

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getId() {
        return "";
    }
}
