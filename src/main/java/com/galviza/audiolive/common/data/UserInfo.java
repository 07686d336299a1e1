/*
 * Carries a user's profile as Gson reads it from JSON, with each field bound to the key in its
 * @SerializedName. It also supports Java serialization, so the whole object, badge and line lists
 * included, can be written out and read back. Apart from isAristocrat, which derives a yes or no
 * from aristocratStatus, every method only returns or assigns one field, without checks. Number
 * fields are primitives and read as 0 when their key is missing, except administratorType, which
 * starts at -1; toBind is a boxed Boolean that starts false. The two nested types, each holding an
 * icon URL and a jump action, are the elements of bagdesLine and userLine.
 */
package com.galviza.audiolive.common.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Uses default Java serialization: with no writeObject and no transient fields, every field is
 * written, token and phone included.
 */
public class UserInfo implements IKeep, Serializable {
    /**
     * As a primitive int, this holds 0 rather than null when addFollowNum is missing from the
     * JSON; the same holds for every int field in this class.
     */
    @SerializedName("addFollowNum")
    @Nullable
    private int addFollowNum;
    @Nullable
    @SerializedName("addFriendsNum")
    private int addFriendsNum;
    @Nullable
    @SerializedName("age")
    private int age;
    @Nullable
    @SerializedName("aristocratStatus")
    private String aristocratStatus;
    @Nullable
    @SerializedName("aristocratUrl")
    private String aristocratUrl;
    /**
     * Starts at -1 and keeps that value when the key is missing, so a missing administratorType
     * can be told apart from a sent 0.
     */
    @SerializedName("administratorType")
    private int administratorType = -1;
    @Nullable
    @SerializedName("bagdesLine")
    private List<BadgeInfo> bagdesLine;
    @Nullable
    @SerializedName("bio")
    private String bio;
    @Nullable
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("charmLevelUrl")
    private String charmLevelUrl;
    @SerializedName("chatBubbleUrl")
    private String chatBubbleUrl;
    @SerializedName("coinUserUrl")
    private String coinUserUrl;
    @Nullable
    @SerializedName("country")
    private String country;
    @Nullable
    @SerializedName("countryPhoneCode")
    private String countryPhoneCode;
    @Nullable
    @SerializedName("countryUrl")
    private String countryUrl;
    @Nullable
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("effectsUrl")
    private String effectsUrl;
    @Nullable
    @SerializedName("followStatus")
    private int followStatus;
    @Nullable
    @SerializedName("followersNum")
    private int followersNum;
    @Nullable
    @SerializedName("followingNum")
    private int followingNum;
    @Nullable
    @SerializedName("friendStatus")
    private int friendStatus;
    @Nullable
    @SerializedName("friendsNum")
    private int friendsNum;
    @Nullable
    @SerializedName("gender")
    private int gender;
    @Nullable
    @SerializedName("headAvatar")
    private String headAvatar;
    @Nullable
    @SerializedName("joinRoomNum")
    private int joinRoomNum;
    @Nullable
    @SerializedName("lang")
    private String lang;
    @Nullable
    @SerializedName("level")
    private int level;
    @Nullable
    @SerializedName("levelUrl")
    private String levelUrl;
    @Nullable
    @SerializedName("nickName")
    private String nickName;
    @Nullable
    @SerializedName("phone")
    private String phone;
    /**
     * Boxed, with a default of false. A missing key keeps false, but an explicit JSON null
     * replaces it with null, and unboxing the value in a condition would then throw
     * NullPointerException.
     */
    @SerializedName("toBind")
    private Boolean toBind = false;
    @Nullable
    @SerializedName("token")
    private String token;
    @Nullable
    @SerializedName("userActionTime")
    private String userActionTime;
    /**
     * Read as an int here, while BlockedUserInfo binds the same key name to a boolean; a JSON true
     * or false under this key would make Gson fail to parse the object.
     */
    @Nullable
    @SerializedName("userAnchor")
    private int userAnchor;
    @Nullable
    @SerializedName("userId")
    private String userId;
    /**
     * Gson fills List fields such as this one, bagdesLine and userTitleList with an ArrayList,
     * which is itself serializable. A parsed UserInfo therefore serializes as long as its items
     * do, and a list passed to a setter must be serializable too.
     */
    @Nullable
    @SerializedName("userLine")
    private List<UserLineItem> userLine;
    @Nullable
    @SerializedName("userTitleList")
    private List<String> userTitleList;
    @Nullable
    @SerializedName("userViewId")
    private String userViewId;
    @Nullable
    @SerializedName("vipLevel")
    private int vipLevel;
    @Nullable
    @SerializedName("vipUrl")
    private String vipUrl;
    @Nullable
    @SerializedName("visitorsNum")
    private int visitorsNum;

    public int getAddFollowNum() {
        return addFollowNum;
    }

    public int getAddFriendsNum() {
        return addFriendsNum;
    }

    public int getAdministratorType() {
        return administratorType;
    }

    /**
     * Returns 0 when the payload had no age key; that value cannot be told apart from a sent 0.
     */
    public int getAge() {
        return age;
    }

    public String getAristocratStatus() {
        return aristocratStatus;
    }

    public String getAristocratUrl() {
        return aristocratUrl;
    }

    public List<BadgeInfo> getBagdesLine() {
        return bagdesLine;
    }

    public String getBio() {
        return bio;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCharmLevelUrl() {
        return charmLevelUrl;
    }

    public String getChatBubbleUrl() {
        return chatBubbleUrl;
    }

    public String getCoinUserUrl() {
        return coinUserUrl;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public String getCountryUrl() {
        return countryUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getFollowersNum() {
        return followersNum;
    }

    public int getFollowingNum() {
        return followingNum;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public int getFriendsNum() {
        return friendsNum;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public int getJoinRoomNum() {
        return joinRoomNum;
    }

    public String getLang() {
        return lang;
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

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the boxed value itself, which is null after a JSON null, as noted on the field.
     */
    public Boolean getToBind() {
        return toBind;
    }

    public String getToken() {
        return token;
    }

    public String getUserActionTime() {
        return userActionTime;
    }

    public int getUserAnchor() {
        return userAnchor;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserLineItem> getUserLine() {
        return userLine;
    }

    public List<String> getUserTitleList() {
        return userTitleList;
    }

    public String getUserViewId() {
        return userViewId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public int getVisitorsNum() {
        return visitorsNum;
    }

    /**
     * Treats aristocratStatus as a flag string. Null, empty, "0" and "-1" all give false, and any
     * other text gives true: "1" gives true, and so would "abc" or " ". TextUtils.isEmpty and
     * TextUtils.equals both accept null, so no separate null check is needed.
     */
    public boolean isAristocrat() {
        return !(TextUtils.isEmpty(aristocratStatus) || TextUtils.equals(aristocratStatus, "0") || TextUtils.equals(aristocratStatus, "-1"));
    }

    public void setAddFollowNum(int addFollowNum) {
        this.addFollowNum = addFollowNum;
    }

    public void setAddFriendsNum(int addFriendsNum) {
        this.addFriendsNum = addFriendsNum;
    }

    /**
     * Passing -1 restores the value that a missing key would leave.
     */
    public void setAdministratorType(int administratorType) {
        this.administratorType = administratorType;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAristocratStatus(String aristocratStatus) {
        this.aristocratStatus = aristocratStatus;
    }

    public void setAristocratUrl(String aristocratUrl) {
        this.aristocratUrl = aristocratUrl;
    }

    public void setBagdesLine(List<BadgeInfo> bagdesLine) {
        this.bagdesLine = bagdesLine;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharmLevelUrl(String charmLevelUrl) {
        this.charmLevelUrl = charmLevelUrl;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    public void setCoinUserUrl(String coinUserUrl) {
        this.coinUserUrl = coinUserUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryPhoneCode(String countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    public void setCountryUrl(String countryUrl) {
        this.countryUrl = countryUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowersNum(int followersNum) {
        this.followersNum = followersNum;
    }

    public void setFollowingNum(int followingNum) {
        this.followingNum = followingNum;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setFriendsNum(int friendsNum) {
        this.friendsNum = friendsNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public void setJoinRoomNum(int joinRoomNum) {
        this.joinRoomNum = joinRoomNum;
    }

    public void setLang(String lang) {
        this.lang = lang;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToBind(Boolean toBind) {
        this.toBind = toBind;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserActionTime(String userActionTime) {
        this.userActionTime = userActionTime;
    }

    public void setUserAnchor(int userAnchor) {
        this.userAnchor = userAnchor;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLine(List<UserLineItem> userLine) {
        this.userLine = userLine;
    }

    public void setUserTitleList(List<String> userTitleList) {
        this.userTitleList = userTitleList;
    }

    public void setUserViewId(String userViewId) {
        this.userViewId = userViewId;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public void setVisitorsNum(int visitorsNum) {
        this.visitorsNum = visitorsNum;
    }

    /**
     * Element type of bagdesLine. It implements Serializable because serializing a UserInfo walks
     * into its lists, and an element that is not serializable would make writeObject throw
     * NotSerializableException.
     */
    public static class BadgeInfo implements Serializable {
        @Nullable
        @SerializedName("iconUrl")
        private String iconUrl;
        @Nullable
        @SerializedName("jumpAction")
        private String jumpAction;

        /**
         * Null when the badge JSON has no iconUrl key.
         */
        public String getIconUrl() {
            return iconUrl;
        }
    }

    /**
     * Element type of userLine, Serializable for the same reason as BadgeInfo, and it binds the
     * same two keys, iconUrl and jumpAction.
     */
    public static class UserLineItem implements Serializable {
        @Nullable
        @SerializedName("iconUrl")
        private String iconUrl;
        @Nullable
        @SerializedName("jumpAction")
        private String jumpAction;

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
