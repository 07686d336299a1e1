/*
 * Holds one PK participant's effects URL, avatar, nickname, score and user id. Gson fills it
 * through the SerializedName keys, and it travels between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel share one fixed layout: three strings, a presence int
 * with an optional long for score, then userId. The two methods must therefore change together.
 * equals and hashCode both cover all five fields, so equal instances always hash alike.
 */
package com.galviza.func.lantaren.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.common.data.StringBuilders;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import markers.ConstructorMarker;

import unnamed.TextBuilders;

public final class BluePkUserInfo implements Parcelable {
    /**
     * Rebuilds an instance in the exact order writeToParcel wrote it. Java evaluates constructor
     * arguments left to right, so each read takes the next value from the parcel.
     */
    public static final Creator<BluePkUserInfo> CREATOR = new Creator<BluePkUserInfo>() {
        @Override
        public BluePkUserInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // For score, a 0 flag means null was written and no long follows. Any other flag is
            // followed by the long, so flag 1 then 42 gives score 42.
            return new BluePkUserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                parcel.readString()
            );
        }

        @Override
        public BluePkUserInfo[] newArray(int size) {
            return new BluePkUserInfo[size];
        }
    };
    @SerializedName("effectsUrl")
    private final String effectsUrl;
    @SerializedName("headAvatar")
    private final String headAvatar;
    @SerializedName("nickName")
    private final String nickName;
    @SerializedName("score")
    private final Long score;
    @SerializedName("userId")
    private final String userId;

    public BluePkUserInfo() {
        // Mask 31 is binary 11111, so all five bits are set and every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    public BluePkUserInfo(String effectsUrl, String headAvatar, String nickName, Long score, String userId) {
        this.effectsUrl = effectsUrl;
        this.headAvatar = headAvatar;
        this.nickName = nickName;
        this.score = score;
        this.userId = userId;
    }

    public final String getHeadAvatar() {
        return this.headAvatar;
    }

    public final Long getScore() {
        return this.score;
    }

    // Each bit set in mask replaces the matching argument with null.
    public BluePkUserInfo(String effectsUrl, String headAvatar, String nickName, Long score, String userId, int mask, ConstructorMarker marker) {
        // For example, mask 8 nulls only score and passes the other four arguments through
        // unchanged.
        this((mask & 1) != 0 ? null : effectsUrl, (mask & 2) != 0 ? null : headAvatar, (mask & 4) != 0 ? null : nickName, (mask & 8) != 0 ? null : score, (mask & 16) != 0 ? null : userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BluePkUserInfo)) {
            return false;
        }
        BluePkUserInfo bluePkUserInfo = (BluePkUserInfo) obj;
        return Intrinsics.areEqual(this.effectsUrl, bluePkUserInfo.effectsUrl) && Intrinsics.areEqual(this.headAvatar, bluePkUserInfo.headAvatar) && Intrinsics.areEqual(this.nickName, bluePkUserInfo.nickName) && Intrinsics.areEqual(this.score, bluePkUserInfo.score) && Intrinsics.areEqual(this.userId, bluePkUserInfo.userId);
    }

    @Override
    public int hashCode() {
        String effectsUrl = this.effectsUrl;
        // Folds the fields in declaration order with multiplier 31, counting null as 0. With only
        // effectsUrl set to "a" (hash 97), the result is 97 * 923521 = 89581537.
        int hash = (effectsUrl == null ? 0 : effectsUrl.hashCode()) * 31;
        String headAvatar = this.headAvatar;
        int hash2 = (hash + (headAvatar == null ? 0 : headAvatar.hashCode())) * 31;
        String nickName = this.nickName;
        int hash3 = (hash2 + (nickName == null ? 0 : nickName.hashCode())) * 31;
        Long score = this.score;
        int hash4 = (hash3 + (score == null ? 0 : score.hashCode())) * 31;
        String userId = this.userId;
        return hash4 + (userId != null ? userId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextBuilders.start("BluePkUserInfo(effectsUrl=");
        builder.append(this.effectsUrl);
        builder.append(", headAvatar=");
        builder.append(this.headAvatar);
        builder.append(", nickName=");
        builder.append(this.nickName);
        builder.append(", score=");
        builder.append(this.score);
        builder.append(", userId=");
        // The last field and the closing parenthesis are appended by
        // StringBuilders.appendValueWithQuote, whose result is returned as the finished string.
        return StringBuilders.appendValueWithQuote(builder, this.userId, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.effectsUrl);
        out.writeString(this.headAvatar);
        out.writeString(this.nickName);
        // score is a boxed Long that may be null, so a presence int comes first. createFromParcel
        // reads that int to decide whether a long follows.
        if (this.score == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(this.score);
        }
        out.writeString(this.userId);
    }
}
