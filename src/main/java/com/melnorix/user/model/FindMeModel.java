/*
 * Gson holder for the findMe response in IUserApi. It maps the JSON keys roomId and visitUserId
 * onto two strings, and each stays null when its key is absent.
 */
package com.melnorix.user.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

public class FindMeModel implements IKeep {

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("visitUserId")
    private String visitUserId;

    public String getRoomId() {
        return roomId;
    }

    public String getVisitUserId() {
        return visitUserId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setVisitUserId(String visitUserId) {
        this.visitUserId = visitUserId;
    }
}
