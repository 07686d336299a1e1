/*
 * Gson model for a lucky pan authorization response: a list of auth items, a manager status and
 * title, and a user status, each read and written through plain accessors.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class ValriLorAuModel implements IKeep {

    @SerializedName("authListItem")
    private List<AuthItem> authListItem;

    @SerializedName("managerStatus")
    private int managerStatus;

    @SerializedName("managerTitle")
    private String managerTitle;

    @SerializedName("userStatus")
    private int userStatus;

    public int getManagerStatus() {
        return managerStatus;
    }

    public String getManagerTitle() {
        return managerTitle;
    }

    /**
     * Reads the field bound to the JSON key authListItem, despite the different accessor name; it
     * stays null when the key is absent.
     */
    public List<AuthItem> getUserAuthList(){
        return authListItem;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setManagerStatus(int managerStatus) {
        this.managerStatus = managerStatus;
    }

    public void setManagerTitle(String managerTitle) {
        this.managerTitle = managerTitle;
    }

    public void setUserAuthList(List<AuthItem> authListItem){
        this.authListItem = authListItem;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Maps each JSON entry's id and title; only the title has a getter.
     */
    public static class AuthItem{

        @SerializedName("id")
        private int authId;

        @SerializedName("title")
        private String authTitle;

        public String getAuthTitle() {
            return authTitle;
        }
    }
}
