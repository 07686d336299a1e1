/*
 * Holds five text fields and a numeric roomId read by Gson, with field-by-field equality, a hash
 * combining all six fields and a toString listing them in declaration order. userId has no getter
 * and is read only by equals, hashCode and toString.
 */
package model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BuilderEnds;
import unnamed.BuilderStarts;
import unnamed.HashSteps;

public final class RoomRecommend {
    @SerializedName("effectsUrl")
    private final String effectsUrl;
    @SerializedName("guide")
    private final String guide;
    @SerializedName("headAvatar")
    private final String headAvatar;
    @SerializedName("nickName")
    private final String nickName;
    @SerializedName("roomId")
    private final long roomId;
    @SerializedName("userId")
    private final String userId;

    /**
     * Text fields start as the empty string and roomId as 0, which is what remains for any key
     * missing from the JSON Gson reads; the checks on literals never throw.
     */
    public RoomRecommend() {
        Intrinsics.checkNotNullParameter("", "effectsUrl");
        Intrinsics.checkNotNullParameter("", "guide");
        Intrinsics.checkNotNullParameter("", "headAvatar");
        Intrinsics.checkNotNullParameter("", "nickName");
        Intrinsics.checkNotNullParameter("", "userId");
        this.effectsUrl = "";
        this.guide = "";
        this.headAvatar = "";
        this.nickName = "";
        this.roomId = 0L;
        this.userId = "";
    }

    public final String getEffectsUrl() {
        return this.effectsUrl;
    }

    public final String getGuide() {
        return this.guide;
    }

    public final String getHeadAvatar() {
        return this.headAvatar;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomRecommend)) {
            return false;
        }
        RoomRecommend roomRecommend = (RoomRecommend) obj;
        // roomId is compared as a primitive and the five strings through Intrinsics.areEqual; all
        // six must match.
        return Intrinsics.areEqual(this.effectsUrl, roomRecommend.effectsUrl) && Intrinsics.areEqual(this.guide, roomRecommend.guide) && Intrinsics.areEqual(this.headAvatar, roomRecommend.headAvatar) && Intrinsics.areEqual(this.nickName, roomRecommend.nickName) && this.roomId == roomRecommend.roomId && Intrinsics.areEqual(this.userId, roomRecommend.userId);
    }

    public int hashCode() {
        // Chains the strings in declaration order: effectsUrl's hash times 31 is passed with guide
        // to HashSteps.step, then that result with headAvatar, then with nickName.
        int hash = HashSteps.step(this.nickName, HashSteps.step(this.headAvatar, HashSteps.step(this.guide, this.effectsUrl.hashCode() * 31, 31), 31), 31);
        long id = this.roomId;
        // Folds the 64-bit roomId by xoring its halves, adds it to the string hash, multiplies by
        // 31 and adds userId's hash; a roomId of 7 contributes 7 before that multiplication.
        return this.userId.hashCode() + ((((int) ((id >>> 32) ^ id)) + hash) * 31);
    }

    public String toString() {
        StringBuilder sb = BuilderStarts.start("RoomRecommend(effectsUrl=");
        sb.append(this.effectsUrl);
        sb.append(", guide=");
        sb.append(this.guide);
        sb.append(", headAvatar=");
        sb.append(this.headAvatar);
        sb.append(", nickName=");
        sb.append(this.nickName);
        sb.append(", roomId=");
        sb.append(this.roomId);
        sb.append(", userId=");
        return BuilderEnds.finish(sb, this.userId, ')');
    }
}
