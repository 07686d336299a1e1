/*
 * One lucky pan history row: who spun (name and avatar), the item the pan stopped on, and the spin
 * time with the server's time at the answer, both in milliseconds.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

public class ValriLorHisModel implements IKeep {

    @SerializedName("userName")
    private String userName;

    @SerializedName("headAvatar")
    private String headAvatar;

    @SerializedName("turntableItem")
    private String turntableItem;

    @SerializedName("turntableTime")
    private long turntableTime;

    @SerializedName("systemTimeStamp")
    private long systemTimeStamp;

    public String getUserName() {
        return userName;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public String getTurntableItem() {
        return turntableItem;
    }

    public long getTurntableTime() {
        return turntableTime;
    }

    public long getSystemTimeStamp() {
        return systemTimeStamp;
    }
}
