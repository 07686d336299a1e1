/*
 * Request body that saves a room's custom lucky pan titles: the room, the titles to keep or add,
 * and the ids of the saved titles that were removed.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class RepValriLorCusModel implements IKeep {

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("titleList")
    private List<ValriLorCusModel> titleList;

    @SerializedName("deleteList")
    private List<String> deleteList;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<ValriLorCusModel> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<ValriLorCusModel> titleList) {
        this.titleList = titleList;
    }

    public List<String> getDeleteList() {
        return deleteList;
    }

    public void setDeleteList(List<String> deleteList) {
        this.deleteList = deleteList;
    }
}
