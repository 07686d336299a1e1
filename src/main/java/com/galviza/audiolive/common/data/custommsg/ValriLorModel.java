/*
 * Holds one turntable ("lucky pan") message that Gson builds from JSON by matching each key to a
 * field's @SerializedName value. Callers then read it through plain getters and setters. No
 * accessor validates, converts or derives a value. A key missing from the JSON leaves its number
 * field at 0 and its String or List field at null, so readers must expect those defaults. The
 * nested TurntableItem describes one entry of the turntableItem list.
 */
package com.galviza.audiolive.common.data.custommsg;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

public class ValriLorModel implements IKeep {

    @SerializedName("clickType")
    private int clickType;
    /**
     * endTimeStamp, systemTimeStamp and timeStamp are stored side by side and never compared or
     * converted here. Their units and relation come only from the sender.
     */
    @SerializedName("endTimeStamp")
    private long endTimeStamp;
    @SerializedName("headAvatar")
    private String headAvatar;
    @SerializedName("managerAuth")
    private int managerAuth;
    @SerializedName("messageType")
    private int messageType;
    @SerializedName("openStatus")
    private int openStatus;
    @SerializedName("resultId")
    private String resultId;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("systemTimeStamp")
    private long systemTimeStamp;
    @SerializedName("timeStamp")
    private long timeStamp;
    /**
     * null when the key is absent, and empty when the JSON has an empty array; callers must handle
     * both cases.
     */
    @SerializedName("turntableItem")
    private List<TurntableItem> turntableItem;
    @SerializedName("turntableStatus")
    private int turntableStatus;
    @SerializedName("turntableUrl")
    private String turntableUrl;
    @SerializedName("type")
    private String type;
    @SerializedName("userAuth")
    private int userAuth;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;

    public int getClickType(){
        return clickType;
    }

    public long getEndTimeStamp(){
        return endTimeStamp;
    }

    public String getHeadAvatar(){
        return headAvatar;
    }

    public int getManagerAuth(){
        return managerAuth;
    }

    public int getMessageType(){
        return messageType;
    }

    public int getOpenStatus(){
        return openStatus;
    }

    public String getResultId(){
        return resultId;
    }

    public String getRoomId(){
        return roomId;
    }

    public long getSystemTimeStamp(){
        return systemTimeStamp;
    }

    public long getTimeStamp(){
        return timeStamp;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show up in this
     * model.
     */
    public List<TurntableItem> getTurntableItem(){
        return turntableItem;
    }

    public int getTurntableStatus(){
        return turntableStatus;
    }

    public String getTurntableUrl(){
        return turntableUrl;
    }

    public String getType(){
        return type;
    }

    public int getUserAuth(){
        return userAuth;
    }

    public String getUserId(){
        return userId;
    }

    public String getUserName(){
        return userName;
    }

    public void setClickType(int clickType){
        this.clickType = clickType;
    }

    public void setEndTimeStamp(long endTimeStamp){
        this.endTimeStamp = endTimeStamp;
    }

    public void setHeadAvatar(String headAvatar){
        this.headAvatar = headAvatar;
    }

    public void setManagerAuth(int managerAuth){
        this.managerAuth = managerAuth;
    }

    public void setMessageType(int messageType){
        this.messageType = messageType;
    }

    public void setOpenStatus(int openStatus){
        this.openStatus = openStatus;
    }

    public void setResultId(String resultId){
        this.resultId = resultId;
    }

    public void setRoomId(String roomId){
        this.roomId = roomId;
    }

    public void setSystemTimeStamp(long systemTimeStamp){
        this.systemTimeStamp = systemTimeStamp;
    }

    public void setTimeStamp(long timeStamp){
        this.timeStamp = timeStamp;
    }

    /**
     * Stores the caller's list reference as given; later changes to that list remain visible
     * through getTurntableItem.
     */
    public void setTurntableItem(List<TurntableItem> turntableItem){
        this.turntableItem = turntableItem;
    }

    public void setTurntableStatus(int turntableStatus){
        this.turntableStatus = turntableStatus;
    }

    public void setTurntableUrl(String turntableUrl){
        this.turntableUrl = turntableUrl;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setUserAuth(int userAuth){
        this.userAuth = userAuth;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    /**
     * Has no setters or constructor arguments, so its values come only from deserialization.
     */
    public static class TurntableItem {

        /**
         * The JSON key "id" lands in itemId. Anything that writes or reads this JSON must use
         * "id", not the field name.
         */
        @SerializedName("id")
        private String itemId;
        @SerializedName("itemTitle")
        private String itemTitle;

        public String getItemId() {
            return itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }
    }

}
