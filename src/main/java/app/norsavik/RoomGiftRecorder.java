/*
 * Keeps a rolling list of the last 200 gift events seen in a voice room, built from custom room
 * messages. onRoomMessage turns each message into one or more GiftRecordModel entries, depending
 * on the send type. addRecord either merges the new entry into the newest stored one or appends it
 * to the bounded queue. The constructor also subscribes to TimeEvent on the main thread through
 * RxBus, delivering events to an EventDispatcher that holds this recorder.
 */
package app.norsavik;

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.britenex.R;

import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import app.britenex.home.EventDispatcher;

import event.TimeEvent;

import java.util.Iterator;
import java.util.List;

import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import rx.disposables.StreamHandle;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import reactive.RxFunctions;

import markers.ConstructorMarker;

/**
 * 在房间内消息接受器，记录礼物记录
 */
public final class RoomGiftRecorder {

    /**
     * 只保存最近200条
     */
    public final BoundedQueue<GiftRecordModel> recentRecords;
    /**
     * Supplies the cover image used as the receiver avatar for whole-room gifts. It must be
     * non-null when a send type 0 message arrives.
     */
    public RoomInfo roomInfo;
    /**
     * Handle returned by the TimeEvent subscription made in the constructor.
     */
    public StreamHandle subscription;

    public RoomGiftRecorder(RoomInfo info, ConstructorMarker marker) {
        roomInfo = info;
        // The EventDispatcher receives this recorder before recentRecords is assigned below.
        subscription = or.c_2.of(RxBus.SingletonHolder.INSTANCE
                .observeEvents(TimeEvent.class)
                .compose(MainThreadTransformer.INSTANCE)
                .subscribe(new EventDispatcher(this),
                        RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION,
                        RequestMax.INSTANCE));
        // With a cap of 200, the 201st distinct record evicts the oldest one.
        recentRecords = new BoundedQueue<>(200);
    }

    public static RoomGiftRecorder instance;

    public final void onRoomMessage(CustomRoomMessage message) {
        GiftInfo giftInfo = message.getGiftInfo();
        Integer currency;
        // Gifts whose currency is 5 record nothing. A missing gift or currency does not exclude
        // the message.
        boolean isExcludedCurrency = giftInfo != null && (currency = giftInfo.getCurrency()) != null && currency == 5;
        if (isExcludedCurrency) {
            return;
        }

        // sendType picks the record shape: 0 gives one record for the whole room, 1 gives one
        // record per receiver, and 2 gives one record for the first receiver. Null or any other
        // value records nothing.
        Integer data = message.getSendType();
        if (data != null && data == 0) {
            // 全房礼物
            UserSimpleInfoVO sender = message.getUserSimpleInfo();
            String senderId = sender == null ? null : sender.getUserId();
            String senderName = sender == null ? null : sender.getNickName();
            String senderHeader = sender == null ? null : sender.getHeadAvatar();

            // Whole-room records use receiver id "0", the localized record_all_of_room text and
            // the room cover. Repeats from the same sender with the same gift therefore merge in
            // addRecord.
            String receiverId = "0";
            String receiverName = FwApp.appContext.getResources().getString(R.string.record_all_of_room);
            if (receiverName == null) receiverName = "";
            String receiverHeader = roomInfo.roomCover;

            GiftInfo gift = message.getGiftInfo();
            String giftId = gift == null ? null : gift.getGiftId();
            String giftUrl = gift == null ? null : gift.getImgUrl();
            // The count falls back to 0 when the gift or its number is missing.
            int giftCount = 0;
            Integer num = gift == null ? null : gift.getGiftNum();
            if (num != null) {
                giftCount = num;
            }

            GiftRecordModel giftRecord = new GiftRecordModel(
                    senderId, senderName, senderHeader,
                    receiverId, receiverName, receiverHeader,
                    giftId, giftUrl, giftCount
            );
            addRecord(giftRecord);
        } else if (data != null && data == 1) {
            // 每个接收者记录一条
            Iterable<UserSimpleInfoVO> list = message.getToUserSimpleInfo();
            // A null receiver list records nothing, and an empty list adds no records either.
            if (list == null) return;
            Iterator<?> it = list.iterator();
            while (it.hasNext()) {
                // Each element is cast to UserSimpleInfoVO and must be non-null, since its getters
                // are called without a check.
                UserSimpleInfoVO person = (UserSimpleInfoVO) it.next();
                // Sender and gift are read again for each receiver, but every record from one
                // message gets the same values.
                UserSimpleInfoVO sender = message.getUserSimpleInfo();
                String senderId = sender == null ? null : sender.getUserId();
                String senderName = sender == null ? null : sender.getNickName();
                String senderHeader = sender == null ? null : sender.getHeadAvatar();

                String receiverId = person.getUserId();
                String receiverName = person.getNickName();
                String receiverHeader = person.getHeadAvatar();

                GiftInfo gift = message.getGiftInfo();
                String giftId = gift == null ? null : gift.getGiftId();
                String giftUrl = gift == null ? null : gift.getImgUrl();
                int giftCount = 0;
                Integer num = gift == null ? null : gift.getGiftNum();
                if (num != null) {
                    giftCount = num;
                }

                GiftRecordModel giftRecord = new GiftRecordModel(
                        senderId, senderName, senderHeader,
                        receiverId, receiverName, receiverHeader,
                        giftId, giftUrl, giftCount
                );
                // For example, one message of 3 gifts to receivers A and B adds two records of
                // count 3. They do not merge, because their receivers differ.
                addRecord(giftRecord);
            }
        } else if (data != null && data == 2) {
            UserSimpleInfoVO sender = message.getUserSimpleInfo();
            String senderId = sender == null ? null : sender.getUserId();
            String senderName = sender == null ? null : sender.getNickName();
            String senderHeader = sender == null ? null : sender.getHeadAvatar();

            // Only the first receiver is used. When the list is null or ListUtils.getOrNull gives
            // null for index 0, the three receiver fields stay null.
            String receiverId = null;
            List<UserSimpleInfoVO> list;
            if ((list = message.getToUserSimpleInfo()) != null) {
                UserSimpleInfoVO it;
                if ((it = ListUtils.getOrNull(list, 0)) != null) {
                    receiverId = it.getUserId();
                }
            }
            String receiverName = null;
            if ((list = message.getToUserSimpleInfo()) != null) {
                UserSimpleInfoVO it;
                if ((it = ListUtils.getOrNull(list, 0)) != null) {
                    receiverName = it.getNickName();
                }
            }
            String receiverHeader = null;
            if ((list = message.getToUserSimpleInfo()) != null) {
                UserSimpleInfoVO it;
                if ((it = ListUtils.getOrNull(list, 0)) != null) {
                    receiverHeader = it.getHeadAvatar();
                }
            }

            GiftInfo gift = message.getGiftInfo();
            String giftId = gift == null ? null : gift.getGiftId();
            String giftUrl = gift == null ? null : gift.getImgUrl();
            int giftCount = 0;
            Integer num = gift == null ? null : gift.getGiftNum();
            if (num != null) {
                giftCount = num;
            }

            GiftRecordModel giftRecord = new GiftRecordModel(
                    senderId, senderName, senderHeader,
                    receiverId, receiverName, receiverHeader,
                    giftId, giftUrl, giftCount
            );
            addRecord(giftRecord);
        }
    }

    /**
     * 与最后一条的发送者、接收者和礼物相同时合并数量
     */
    public final void addRecord(GiftRecordModel giftRecord) {
        // Only the newest record is compared, so only back-to-back repeats merge. For example, a
        // newest record A→B, gift g, count 2 followed by A→B g count 3 becomes one record with
        // count 5. An A→C record in between breaks the run.
        if (!recentRecords.isEmpty()) {
            GiftRecordModel tail = recentRecords.getLast();
            if (Intrinsics.areEqual(tail.senderId, giftRecord.senderId)
                    && Intrinsics.areEqual(tail.receiverId, giftRecord.receiverId)
                    && Intrinsics.areEqual(tail.giftId, giftRecord.giftId)) {
                // The stored record is changed in place, and the new record's names, avatars and
                // gift URL are dropped.
                tail.giftCount += giftRecord.giftCount;
            } else {
                // Appending past 200 drops the oldest record through BoundedQueue.
                recentRecords.addAndEvict(giftRecord);
            }
        } else {
            recentRecords.addAndEvict(giftRecord);
        }
    }

}
