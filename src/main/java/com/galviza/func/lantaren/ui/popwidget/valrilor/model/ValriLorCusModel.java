/*
 * One custom lucky pan title of a room: the server id of a saved entry (null for a new one) and
 * the title that the customize list edits in place.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

public class ValriLorCusModel implements IKeep {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
