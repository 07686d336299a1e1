/*
 * Mutable value object for one gift entry, holding sender, receiver, gift id and image, and a
 * count. RoomGiftRecorder raises that count in place when it merges repeats. Equality, hashing and
 * toString all cover the same nine fields, giftCount included, so two entries are equal only if
 * every field matches.
 */
package app.norsavik;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在房间内记录礼物flow
 */
public final class GiftRecordModel {
    public String senderId;
    public String senderName;
    public String senderHeader;
    public String receiverId;
    public String receiverName;
    public String receiverHeader;
    public String giftId;
    public String giftUrl;
    /**
     * giftCount is mutable and part of equals and hashCode, so a record's hash changes when a
     * merge raises its count. Do not keep records in hash-based sets or map keys across merges.
     */
    public int giftCount;

    /**
     * Leaves all eight strings null and the count 0.
     */
    public GiftRecordModel() {
        this(null, null, null, null, null, null, null, null, 0);
    }

    public GiftRecordModel(String senderId, String senderName, String senderHeader, String receiverId, String receiverName, String receiverHeader, String giftId, String giftUrl, int giftCount) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderHeader = senderHeader;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.receiverHeader = receiverHeader;
        this.giftId = giftId;
        this.giftUrl = giftUrl;
        this.giftCount = giftCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof GiftRecordModel)) return false;
        GiftRecordModel record = (GiftRecordModel) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.senderId, record.senderId)) return false;
        if (!Intrinsics.areEqual(this.senderName, record.senderName)) return false;
        if (!Intrinsics.areEqual(this.senderHeader, record.senderHeader)) return false;
        if (!Intrinsics.areEqual(this.receiverId, record.receiverId)) return false;
        if (!Intrinsics.areEqual(this.receiverName, record.receiverName)) return false;
        if (!Intrinsics.areEqual(this.receiverHeader, record.receiverHeader)) return false;
        if (!Intrinsics.areEqual(this.giftId, record.giftId)) return false;
        if (!Intrinsics.areEqual(this.giftUrl, record.giftUrl)) return false;
        if (this.giftCount != record.giftCount) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field as result*31 plus its hash, with null counting as 0. For example,
        // all-null strings with count 3 give 3.
        int result = 0;
        result = (result*31) + (this.senderId == null ? 0 : this.senderId.hashCode());
        result = (result*31) + (this.senderName == null ? 0 : this.senderName.hashCode());
        result = (result*31) + (this.senderHeader == null ? 0 : this.senderHeader.hashCode());
        result = (result*31) + (this.receiverId == null ? 0 : this.receiverId.hashCode());
        result = (result*31) + (this.receiverName == null ? 0 : this.receiverName.hashCode());
        result = (result*31) + (this.receiverHeader == null ? 0 : this.receiverHeader.hashCode());
        result = (result*31) + (this.giftId == null ? 0 : this.giftId.hashCode());
        result = (result*31) + (this.giftUrl == null ? 0 : this.giftUrl.hashCode());
        result = (result*31) + this.giftCount;
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as "null", and the count prints through %s after boxing.
        return String.format("GiftRecordModel(senderId=%s, senderName=%s, senderHeader=%s, receiverId=%s, receiverName=%s, receiverHeader=%s, giftId=%s, giftUrl=%s, giftCount=%s)",
                senderId, senderName, senderHeader, receiverId, receiverName, receiverHeader, giftId, giftUrl, giftCount);
    }
}
