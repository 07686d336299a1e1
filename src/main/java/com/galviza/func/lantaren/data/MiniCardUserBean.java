/*
 * Mutable bean that Gson fills from the SerializedName keys. It carries one user's profile fields
 * (age, country, gender, level, type, view id and several image URLs) plus follow, friend and
 * mic-black flags. Every field has a plain getter and setter, and no method reads or changes
 * another field.
 */
package com.galviza.func.lantaren.data;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

/**
 * Not final, unlike the other data classes here. It declares no constructor, so instances come
 * from the implicit no-argument one.
 */
public class MiniCardUserBean implements IKeep {
    /**
     * Numeric and boolean fields are primitives. A key missing from the JSON leaves them at 0 or
     * false, so absence cannot be told apart from a real 0 or false.
     */
    @SerializedName("age")
    private int age;
    @SerializedName("aristocratStatus")
    private int aristocratStatus;
    @SerializedName("aristocratUrl")
    private String aristocratUrl;
    /**
     * String fields such as country stay null when their key is absent from the JSON.
     */
    @SerializedName("country")
    private String country;
    @SerializedName("effectsUrl")
    private String effectsUrl;
    @SerializedName("gender")
    private int gender;
    @SerializedName("headAvatar")
    private String headAvatar;
    @SerializedName("isFollow")
    private boolean isFollow;
    @SerializedName("isFriend")
    private boolean isFriend;
    @SerializedName("isMicBlack")
    private boolean isMicBlack;
    @SerializedName("level")
    private int level;
    @SerializedName("levelUrl")
    private String levelUrl;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userType")
    private int userType;
    @SerializedName("userViewId")
    private String userViewId;

    public int getAge() {
        return this.age;
    }

    public int getAristocratStatus() {
        return this.aristocratStatus;
    }

    public String getAristocratUrl() {
        return this.aristocratUrl;
    }

    public String getCountry() {
        return this.country;
    }

    public String getEffectsUrl() {
        return this.effectsUrl;
    }

    public int getGender() {
        return this.gender;
    }

    public String getHeadAvatar() {
        return this.headAvatar;
    }

    public int getLevel() {
        return this.level;
    }

    public String getLevelUrl() {
        return this.levelUrl;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getUserType() {
        return this.userType;
    }

    public String getUserViewId() {
        return this.userViewId;
    }

    /**
     * The getter name adds an is prefix to the field isFollow. isIsFriend and isIsMicBlack follow
     * the same pattern, and callers use these names as they stand.
     */
    public boolean isIsFollow() {
        return this.isFollow;
    }

    public boolean isIsFriend() {
        return this.isFriend;
    }

    public boolean isIsMicBlack() {
        return this.isMicBlack;
    }

    /**
     * Setters only store the value. Nothing checks ranges for age, level, gender or userType.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAristocratStatus(int aristocratStatus) {
        this.aristocratStatus = aristocratStatus;
    }

    public void setAristocratUrl(String aristocratUrl) {
        this.aristocratUrl = aristocratUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsMicBlack(boolean isMicBlack) {
        this.isMicBlack = isMicBlack;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserViewId(String userViewId) {
        this.userViewId = userViewId;
    }
}
