/*
 * Holds one user entry as Gson parses it from JSON, with each private field bound to the key named
 * in its @SerializedName, so Java field names can change without changing the wire format. Entries
 * reach callers as the userList of MemberParentBean, and callers read them through the getters and
 * change them through the setters, which only assign and check nothing. Two values do not come
 * from the payload alone: userType starts at 4 and isBlock starts true. Gson builds the object
 * through the implicit no-argument constructor, so these initializers run, and both values stay
 * when the JSON leaves them out.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockedUserInfo implements IKeep {
    public String TYPE;
    @SerializedName("aristocratLittleUrl")
    private String aristocratLittleUrl;
    @SerializedName("aristocratType")
    private int aristocratType;
    @SerializedName("aristocratUrl")
    private String aristocratUrl;
    @SerializedName("body")
    private String body;
    @SerializedName("currentRoomId")
    private long currentRoomId;
    @SerializedName("effectsUrl")
    private String effectsUrl;
    @SerializedName("gender")
    private String gender;
    @SerializedName("headAvatar")
    private String headAvatar;
    /**
     * Kept as an int as the payload sends it, unlike status and userAnchor, which Gson reads as
     * JSON booleans.
     */
    @SerializedName("isFollow")
    private int isFollow;
    @SerializedName("lastLoginTime")
    private String lastLoginTime;
    @SerializedName("level")
    private int level;
    @SerializedName("levelUrl")
    private String levelUrl;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("sortId")
    private long sortId;
    @SerializedName("status")
    private boolean status;
    @SerializedName("userAnchor")
    private boolean userAnchor;
    @SerializedName("userId")
    private String userId;
    /**
     * Starts at 4 and keeps that value when the JSON has no userType key; only an explicit value
     * in the payload or a setter call replaces it.
     */
    @SerializedName("userType")
    private int userType = 4;
    @SerializedName("userViewId")
    private String userViewId;
    @SerializedName("visitTime")
    private String visitTime;

    @Expose(serialize = false, deserialize = false)
    private boolean isBlock = true;//默认true

    public String getAristocratLittleUrl() {
        return aristocratLittleUrl;
    }

    public int getAristocratType() {
        return aristocratType;
    }

    public String getAristocratUrl() {
        return aristocratUrl;
    }

    public String getBody() {
        return body;
    }

    public long getCurrentRoomId() {
        return currentRoomId;
    }

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public long getSortId() {
        return sortId;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserViewId() {
        return userViewId;
    }

    public String getVisitTime() {
        return visitTime;
    }

    /**
     * Reports the local flag only; nothing read from the payload changes it.
     */
    public boolean isBlock() {
        return isBlock;
    }


    public boolean isStatus() {
        return status;
    }

    public boolean isUserAnchor() {
        return userAnchor;
    }

    public void setAristocratLittleUrl(String aristocratLittleUrl) {
        this.aristocratLittleUrl = aristocratLittleUrl;
    }

    public void setAristocratType(int aristocratType) {
        this.aristocratType = aristocratType;
    }

    public void setAristocratUrl(String aristocratUrl) {
        this.aristocratUrl = aristocratUrl;
    }

    /**
     * The only writer of isBlock apart from its initializer, so passing false here is the only way
     * isBlock() reports an entry as no longer blocked.
     */
    public void setBlock(boolean block) {
        isBlock = block;
    }


    public void setBody(String body) {
        this.body = body;
    }

    public void setCurrentRoomId(long currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }


    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSortId(long sortId) {
        this.sortId = sortId;
    }


    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserAnchor(boolean userAnchor) {
        this.userAnchor = userAnchor;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserViewId(String userViewId) {
        this.userViewId = userViewId;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }


}
