/*
 * Pairs a blue-side BluePkUserInfo and a red-side RedPkUserInfo with a roomSystemId, parsed by
 * Gson and passed as a Parcelable. writeToParcel writes each of the three fields as a presence
 * int, followed by its data when not null. Nested objects write their own fields in between.
 * CREATOR reads the same sequence back, so this class and both nested parcel layouts must change
 * together.
 */
package com.galviza.func.lantaren.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import markers.ConstructorMarker;

import unnamed.TextBuilders;

public final class PkInfo implements Parcelable {
    public static final Creator<PkInfo> CREATOR = new Creator<PkInfo>() {
        @Override
        public PkInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, which matches the write order: blue, red,
            // then roomSystemId. Each 0 flag gives null and consumes nothing more from the parcel.
            return new PkInfo(
                parcel.readInt() == 0 ? null : BluePkUserInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : RedPkUserInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong())
            );
        }

        @Override
        public PkInfo[] newArray(int size) {
            return new PkInfo[size];
        }
    };
    @SerializedName("bluePkUserInfo")
    private final BluePkUserInfo bluePkUserInfo;
    @SerializedName("redPkUserInfo")
    private final RedPkUserInfo redPkUserInfo;
    @SerializedName("roomSystemId")
    private final Long roomSystemId;

    public PkInfo() {
        // Mask 7 is binary 111, which sets the bits for all three parameters, so every field
        // starts null.
        this(null, null, null, 7, null);
    }

    public PkInfo(BluePkUserInfo bluePkUserInfo, RedPkUserInfo redPkUserInfo, Long roomSystemId) {
        this.bluePkUserInfo = bluePkUserInfo;
        this.redPkUserInfo = redPkUserInfo;
        this.roomSystemId = roomSystemId;
    }

    public final BluePkUserInfo getBluePkUserInfo() {
        return this.bluePkUserInfo;
    }

    public final RedPkUserInfo getRedPkUserInfo() {
        return this.redPkUserInfo;
    }

    public final Long getRoomSystemId() {
        return this.roomSystemId;
    }

    // Each bit set in mask replaces the matching argument with null.
    public PkInfo(BluePkUserInfo bluePkUserInfo, RedPkUserInfo redPkUserInfo, Long roomSystemId, int mask, ConstructorMarker marker) {
        // For example, mask 3 nulls both user infos and keeps roomSystemId.
        this((mask & 1) != 0 ? null : bluePkUserInfo, (mask & 2) != 0 ? null : redPkUserInfo, (mask & 4) != 0 ? null : roomSystemId);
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
        if (!(obj instanceof PkInfo)) {
            return false;
        }
        PkInfo pkInfo = (PkInfo) obj;
        // The nested user infos are compared with their own equals. For BluePkUserInfo that covers
        // all five of its fields.
        return Intrinsics.areEqual(this.bluePkUserInfo, pkInfo.bluePkUserInfo) && Intrinsics.areEqual(this.redPkUserInfo, pkInfo.redPkUserInfo) && Intrinsics.areEqual(this.roomSystemId, pkInfo.roomSystemId);
    }

    @Override
    public int hashCode() {
        BluePkUserInfo bluePkUserInfo = this.bluePkUserInfo;
        // Folds blue, red and roomSystemId with multiplier 31, counting null as 0. With only
        // roomSystemId set to 5, the result is Long.hashCode(5) = 5.
        int hash = (bluePkUserInfo == null ? 0 : bluePkUserInfo.hashCode()) * 31;
        RedPkUserInfo redPkUserInfo = this.redPkUserInfo;
        int hash2 = (hash + (redPkUserInfo == null ? 0 : redPkUserInfo.hashCode())) * 31;
        Long roomSystemId = this.roomSystemId;
        return hash2 + (roomSystemId != null ? roomSystemId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = TextBuilders.start("PkInfo(bluePkUserInfo=");
        builder.append(this.bluePkUserInfo);
        builder.append(", redPkUserInfo=");
        builder.append(this.redPkUserInfo);
        builder.append(", roomSystemId=");
        builder.append(this.roomSystemId);
        // This class ends the text with ')' directly instead of using the quoting helper the other
        // classes use.
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        BluePkUserInfo bluePkUserInfo = this.bluePkUserInfo;
        // Each nullable field gets a 0 or 1 presence int before its data. Dropping one would shift
        // every later read in createFromParcel.
        if (bluePkUserInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            bluePkUserInfo.writeToParcel(out, flags);
        }
        RedPkUserInfo redPkUserInfo = this.redPkUserInfo;
        if (redPkUserInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            redPkUserInfo.writeToParcel(out, flags);
        }
        Long roomSystemId = this.roomSystemId;
        if (roomSystemId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Written only after the 1 flag; createFromParcel reads the long only when that flag
            // is non-zero.
            out.writeLong(roomSystemId);
        }
    }
}
