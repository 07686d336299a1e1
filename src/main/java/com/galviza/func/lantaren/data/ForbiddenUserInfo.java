/*
 * Mutable holder of a user's id, avatar, nickname, level and aristocrat URLs, gender, sortId and a
 * blackTime timestamp. The constructor sets every field, and each one can later be replaced
 * through its setter. getShowTime is the only derived value and turns blackTime into display text.
 */
package com.galviza.func.lantaren.data;

import com.galviza.audiolive.common.data.IKeep;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ForbiddenUserInfo implements IKeep {
    private String userId;
    private String headAvatar;
    private String nickName;
    private String levelUrl;
    private String aristocratUrl;
    private String gender;
    /**
     * Milliseconds since the epoch, as getShowTime passes it to Date. A null or non-positive value
     * means there is no time to show.
     */
    private Long blackTime;
    private String sortId;

    public ForbiddenUserInfo(String userId, String headAvatar, String nickName, String levelUrl, String aristocratUrl, String gender, Long blackTime, String sortId) {
        this.userId = userId;
        this.headAvatar = headAvatar;
        this.nickName = nickName;
        this.levelUrl = levelUrl;
        this.aristocratUrl = aristocratUrl;
        this.gender = gender;
        this.blackTime = blackTime;
        this.sortId = sortId;
    }

    public final String getAristocratUrl() {
        return this.aristocratUrl;
    }

    public final Long getBlackTime() {
        return this.blackTime;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getHeadAvatar() {
        return this.headAvatar;
    }

    public final String getLevelUrl() {
        return this.levelUrl;
    }

    public final String getNickName() {
        return this.nickName;
    }

    /**
     * Returns "" when blackTime is null or not positive, so 0 gives "". Otherwise it formats the
     * instant in the default time zone as yyyy-MM-dd HH:mm:ss, using US locale symbols.
     */
    public final String getShowTime() {
        if (this.blackTime == null || this.blackTime <= 0) {
            return "";
        }
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Long time = this.blackTime;
        Intrinsics.checkNotNull(time);
        String formatted = simpleDateFormat.format(new java.util.Date(time.longValue()));
        Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val format…e(blackTime!!))\n        }");
        return formatted;
    }

    public final String getSortId() {
        return this.sortId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setAristocratUrl(String aristocratUrl) {
        this.aristocratUrl = aristocratUrl;
    }

    /**
     * Nothing is cached, so a new value here changes what getShowTime returns on its next call.
     */
    public final void setBlackTime(Long blackTime) {
        this.blackTime = blackTime;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public final void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
