/*
 * Holds a followed user's avatar, room system id, nested RoomTag and user id, parsed by Gson and
 * passed as a Parcelable. writeToParcel writes two strings, then a presence int with the RoomTag's
 * own fields, then userId. CREATOR reads them back in that same order, so the two sides and
 * RoomTag's own parcel code must stay in step. equals and hashCode cover all four fields,
 * including the nested RoomTag.
 */
package com.galviza.func.lantaren.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.common.data.StringBuilders;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import markers.ConstructorMarker;

import unnamed.TextBuilders;

public final class FollowingUsersInfo implements Parcelable {
    public static final Creator<FollowingUsersInfo> CREATOR = new Creator<FollowingUsersInfo>() {
        @Override
        public FollowingUsersInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right in writeToParcel's order. A 0 flag leaves roomTag
            // null; otherwise RoomTag.CREATOR takes exactly the values RoomTag.writeToParcel put
            // there.
            return new FollowingUsersInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : RoomTag.CREATOR.createFromParcel(parcel),
                parcel.readString()
            );
        }

        @Override
        public FollowingUsersInfo[] newArray(int size) {
            return new FollowingUsersInfo[size];
        }
    };
    @SerializedName("headAvatar")
    private final String headAvatar;
    @SerializedName("roomSystemId")
    private final String roomSystemId;
    @SerializedName("roomTag")
    private final RoomTag roomTag;
    @SerializedName("userId")
    private final String userId;

    public FollowingUsersInfo() {
        // Mask 15 is binary 1111, which sets the bits for all four parameters, so every field
        // starts null.
        this(null, null, null, null, 15, null);
    }

    public FollowingUsersInfo(String headAvatar, String roomSystemId, RoomTag roomTag, String userId) {
        this.headAvatar = headAvatar;
        this.roomSystemId = roomSystemId;
        this.roomTag = roomTag;
        this.userId = userId;
    }

    public final String getHeadAvatar() {
        return this.headAvatar;
    }

    public final String getRoomSystemId() {
        return this.roomSystemId;
    }

    public final RoomTag getRoomTag() {
        return this.roomTag;
    }

    // Each bit set in mask replaces the matching argument with null.
    public FollowingUsersInfo(String headAvatar, String roomSystemId, RoomTag roomTag, String userId, int mask, ConstructorMarker marker) {
        // For example, mask 4 nulls only roomTag and keeps headAvatar, roomSystemId and userId.
        this((mask & 1) != 0 ? null : headAvatar, (mask & 2) != 0 ? null : roomSystemId, (mask & 4) != 0 ? null : roomTag, (mask & 8) != 0 ? null : userId);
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
        if (!(obj instanceof FollowingUsersInfo)) {
            return false;
        }
        FollowingUsersInfo followingUsersInfo = (FollowingUsersInfo) obj;
        return Intrinsics.areEqual(this.headAvatar, followingUsersInfo.headAvatar) && Intrinsics.areEqual(this.roomSystemId, followingUsersInfo.roomSystemId) && Intrinsics.areEqual(this.roomTag, followingUsersInfo.roomTag) && Intrinsics.areEqual(this.userId, followingUsersInfo.userId);
    }

    @Override
    public int hashCode() {
        String headAvatar = this.headAvatar;
        int hash = (headAvatar == null ? 0 : headAvatar.hashCode()) * 31;
        String roomSystemId = this.roomSystemId;
        int hash2 = (hash + (roomSystemId == null ? 0 : roomSystemId.hashCode())) * 31;
        RoomTag roomTag = this.roomTag;
        // roomTag adds its own hashCode, so two instances whose RoomTag objects compare equal
        // still hash the same, provided RoomTag keeps its equals and hashCode consistent.
        int hash3 = (hash2 + (roomTag == null ? 0 : roomTag.hashCode())) * 31;
        String userId = this.userId;
        return hash3 + (userId != null ? userId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextBuilders.start("FollowingUsersInfo(headAvatar=");
        builder.append(this.headAvatar);
        builder.append(", roomSystemId=");
        builder.append(this.roomSystemId);
        builder.append(", roomTag=");
        builder.append(this.roomTag);
        builder.append(", userId=");
        // userId and the closing parenthesis are appended by StringBuilders.appendValueWithQuote,
        // which returns the finished text.
        return StringBuilders.appendValueWithQuote(builder, this.userId, ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.headAvatar);
        out.writeString(this.roomSystemId);
        RoomTag roomTag = this.roomTag;
        // The presence int lets createFromParcel tell a null tag from a written one. The flags
        // argument is passed on to the nested write unchanged.
        if (roomTag == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            roomTag.writeToParcel(out, flags);
        }
        out.writeString(this.userId);
    }
}
