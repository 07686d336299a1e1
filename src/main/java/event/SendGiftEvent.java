/*
 * Immutable event describing a sent gift: user id, image URL, gift id, count and currency, each
 * possibly null. equals and hashCode treat all five fields as the value, in declaration order, and
 * toString prints each field by name.
 */
package event;

import app.util5.RxBus.RxEvent;

import kotlin.jvm.internal.Intrinsics;

import unnamed.StringBuilders;

public final class SendGiftEvent extends RxEvent {

    public final String userId;
    public final String imageUrl;
    public final String giftId;
    public final Integer number;
    public final Integer currency;

    /**
     * Leaves every field null, which hashCode turns into 0.
     */
    public SendGiftEvent(){
        this.userId = null;
        this.imageUrl = null;
        this.giftId = null;
        this.number = null;
        this.currency = null;
    }

    public SendGiftEvent(String userId, String imageUrl, String giftId, Integer number, Integer currency) {
        this.userId = userId;
        this.imageUrl = imageUrl;
        this.giftId = giftId;
        this.number = number;
        this.currency = currency;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendGiftEvent)) {
            return false;
        }
        SendGiftEvent sendGiftEvent = (SendGiftEvent) obj;
        // Fields are compared in declaration order with Intrinsics.areEqual, and the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.userId, sendGiftEvent.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, sendGiftEvent.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.giftId, sendGiftEvent.giftId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, sendGiftEvent.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, sendGiftEvent.currency)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields left to right as hash = hash*31 + fieldHash, counting a null field as 0 and
     * letting int overflow wrap. Example: with only number=2 and currency=3 set, the result is
     * (0+2)*31 + 3 = 65.
     */
    public int hashCode() {
        String str = this.userId;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.imageUrl;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.giftId;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Integer num = this.number;
        int hashCode4 = (hashCode3 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.currency;
        if (num2 != null) {
            i2 = num2.hashCode();
        }
        return hashCode4 + i2;
    }

    /**
     * Builds text of the form SendGiftEvent(userId=..., imageUrl=..., giftId=..., number=...,
     * currency=...).
     */
    public String toString() {
        return StringBuilders.newBuilder("SendGiftEvent(userId=").append((Object) this.userId).append(", imageUrl=").append((Object) this.imageUrl)
                .append(", giftId=").append((Object) this.giftId).append(", number=").append(this.number).append(", currency=").append(this.currency)
                .append(')').toString();
    }
}
