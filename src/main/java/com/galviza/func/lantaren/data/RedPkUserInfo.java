/*
 * Holds one user record (effects URL, avatar, nickname, optional score and user ID) as an
 * immutable value that Gson fills from JSON through the annotated keys and that travels between
 * Android components as a Parcelable. writeToParcel and CREATOR form a pair that must write and
 * read the same five slots in the same order. The score sits behind a presence flag so that a null
 * score survives the round trip. equals and hashCode both cover all five fields, so records with
 * equal fields act as the same key in hash-based collections.
 */
package com.galviza.func.lantaren.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.common.data.StringBuilders;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringBuilderFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RedPkUserInfo implements Parcelable {
    /**
     * Gson matches each field to the JSON key in its annotation, not to the Java name. Renaming a
     * field keeps parsing intact, but editing a key string changes which property is read.
     */
    @SerializedName("effectsUrl")
    private final String effectsUrl;
    @SerializedName("headAvatar")
    private final String headAvatar;
    @SerializedName("nickName")
    private final String nickName;
    /**
     * Boxed Long, so an absent score stays null instead of becoming 0.
     */
    @SerializedName("score")
    private final Long score;
    @SerializedName("userId")
    private final String userId;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reordering either side
     * shifts every later value into the wrong field.
     */
    public static final Creator<RedPkUserInfo> CREATOR = new Creator<RedPkUserInfo>() {
        @Override
        public RedPkUserInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int read before the score is the presence flag. A 0 means the score was null and
            // no long follows; any other value means a long follows.
            return new RedPkUserInfo(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readLong(),
                    parcel.readString());
        }

        @Override
        public RedPkUserInfo[] newArray(int i) {
            return new RedPkUserInfo[i];
        }
    };

    /**
     * Stores every argument as given, and any of them may be null.
     */
    public RedPkUserInfo(String effectsUrl, String headAvatar, String nickName, Long score, String userId) {
        this.effectsUrl = effectsUrl;
        this.headAvatar = headAvatar;
        this.nickName = nickName;
        this.score = score;
        this.userId = userId;
    }

    // Each set bit of defaultsMask replaces the matching argument with null.
    public RedPkUserInfo(String effectsUrl, String headAvatar, String nickName, Long score, String userId,
            int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : effectsUrl, (defaultsMask & 2) != 0 ? null : headAvatar,
                (defaultsMask & 4) != 0 ? null : nickName, (defaultsMask & 8) != 0 ? null : score,
                (defaultsMask & 0x10) != 0 ? null : userId);
    }

    public RedPkUserInfo() {
        // Mask 31 is binary 11111, one bit for each of the five parameters, so every field ends up
        // null.
        this(null, null, null, null, null, 31, null);
    }

    public final String getHeadAvatar() {
        return headAvatar;
    }

    public final Long getScore() {
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the fields in declaration order and returns false at the first one that
        // differs.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedPkUserInfo)) {
            return false;
        }

        RedPkUserInfo redPkUserInfo = (RedPkUserInfo) obj;
        if (!Intrinsics.areEqual(this.effectsUrl, redPkUserInfo.effectsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headAvatar, redPkUserInfo.headAvatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickName, redPkUserInfo.nickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score, redPkUserInfo.score)) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, redPkUserInfo.userId);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step and
        // counting a null field as 0. For example, effectsUrl "a" (hash 97) with all other fields
        // null gives 97 × 31⁴ = 89581537. Int arithmetic wraps silently on overflow.
        String effectsUrl = this.effectsUrl;
        int effectsHash = (effectsUrl == null ? 0 : effectsUrl.hashCode()) * 31;
        String headAvatar = this.headAvatar;
        int avatarHash = (effectsHash + (headAvatar == null ? 0 : headAvatar.hashCode())) * 31;
        String nickName = this.nickName;
        int nickNameHash = (avatarHash + (nickName == null ? 0 : nickName.hashCode())) * 31;
        Long score = this.score;
        int scoreHash = (nickNameHash + (score == null ? 0 : score.hashCode())) * 31;
        String userId = this.userId;
        return scoreHash + (userId != null ? userId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The builder, the userId value and the closing character are handed together to
        // StringBuilders.appendValueWithQuote, which produces the final string.
        return StringBuilders.appendValueWithQuote(StringBuilderFactory.create("RedPkUserInfo(effectsUrl=").append(this.effectsUrl)
                .append(", headAvatar=").append(this.headAvatar).append(", nickName=").append(this.nickName)
                .append(", score=").append(this.score).append(", userId="), this.userId, ')');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.effectsUrl);
        parcel.writeString(this.headAvatar);
        parcel.writeString(this.nickName);
        Long score = this.score;
        // A null score is written as the flag 0 with no long after it. Otherwise the flag 1 is
        // followed by the long value, and CREATOR relies on this flag to decide whether to read a
        // long.
        if (score == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(score.longValue());
        }
        parcel.writeString(this.userId);
    }
}
