/*
 * Event handler for the voice room screen. Each instance is bound to one LantaRenActivity and an
 * action code, and accept casts the incoming event to the type that code expects, so the caller
 * must pair them or the cast throws ClassCastException. Codes 0 to 5 handle a room exit refresh,
 * lucky pan results, mic preview, room info updates, PK seat updates and a forced close of the
 * room. Any other code dispatches CustomEvents by name to mini user cards, the input dialog, the
 * gift list or a seat request. All state it touches lives in the activity's view models, its TRTC
 * room and PopConfig's pop counter.
 */
package app.lantaren.jobs;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.lantaren.coroutine.RoomAnalytics;
import app.dispatch5.TaskRunnable;
import event.CountEvent;
import event.CustomEvent;
import event.RoomExitEvent;
import event.RoomSystemEvent;
import events.PkSeatsUpdate;
import events.RoomInfoUpdate;
import app.valrilor.ValriLorTagEvent;
import app.norsavik.PopConfig;
import roomtype.RoomType2;
import app.support.SharedPrefsHelper;
import tagging.TagResult;
import app.user.UserInfoService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LantaRenEventConsumer implements io.reactivex.functions.Consumer {
    public final LantaRenActivity activity;
    /**
     * 0 to 5 select a typed handler. Every other value treats the event as a CustomEvent.
     */
    public final int action;

    @Override
    public final void accept(Object event) {
        switch (action) {
            case 0:
                LantaRenActivity consumer = this.activity;
                RoomExitEvent roomExitEvent = (RoomExitEvent) event;
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                // This is the same gated refresh as task 0 of LantaRenRunnable, but with no
                // rescheduling.
                if (consumer.shouldRefresh) {
                    consumer.getLantaRenViewModel().refreshRoomInfoAndPkInfo(consumer.roomId, null);
                    TRTCVoiceRoom trtcRoom = consumer.getTrtcRoom();
                    if (trtcRoom != null) {
                        trtcRoom.refreshAttributes(String.valueOf(consumer.roomId));
                    }
                }
                return;

            case 1:
                LantaRenActivity consumer2 = this.activity;
                ValriLorTagEvent valriLorTagEvent = (ValriLorTagEvent) event;
                LantaRenActivity.Companion companion2 = LantaRenActivity.Companion;
                // A single mention tag spans the "@name " prefix. For the name Ann, text is "@Ann
                // ", start is 0 and end is 5.
                ArrayList arrayList = new ArrayList();
                TagResult tagResult = new TagResult();
                tagResult.id = valriLorTagEvent.model.getUserId();
                tagResult.header = "@";
                tagResult.text = "@" + valriLorTagEvent.model.getUserName() + " ";
                tagResult.name = valriLorTagEvent.model.getUserName();
                tagResult.start = 0;
                tagResult.end = tagResult.text.length();
                arrayList.add(tagResult);
                MsgEntity.Companion factory = MsgEntity.Companion;
                RoomAnalytics roomAnalytics = RoomAnalytics.INSTANCE;
                String userName = String.valueOf(valriLorTagEvent.model.getUserName());
                String str = valriLorTagEvent.tag;
                String string = FwApp.appContext.getResources().getString(R.string.pam_result_msg, str);
                // The message starts with the same "@" + name + " " prefix, so the tag's 0-to-end
                // span lines up with the mention at the front of the message.
                String str2 = "@" + userName + " " + string;
                // The sender shown is the pan itself: its avatar is the turntable URL and its
                // nickname is the pan_user string, falling back to "" if the lookup yields null.
                UserInfo userInfo = new UserInfo();
                userInfo.setHeadAvatar(valriLorTagEvent.model.getTurntableUrl());
                String string2 = FwApp.appContext.getResources().getString(R.string.pan_user);
                if (string2 == null) {
                    string2 = "";
                }
                userInfo.setNickName(string2);
                MsgEntity fromRoomMessage = factory.fromRoomMessage(roomAnalytics.buildMessage(str2, userInfo, arrayList));
                // The message is built on the calling thread, and only TaskRunnable, carrying the
                // message and the activity, runs on the UI thread.
                consumer2.runOnUiThread(new TaskRunnable(fromRoomMessage, consumer2));
                return;

            case 2:
                LantaRenActivity consumer3 = this.activity;
                CountEvent countEvent = (CountEvent) event;
                LantaRenActivity.Companion companion3 = LantaRenActivity.Companion;
                String valueOf = String.valueOf(consumer3.roomId);
                // The report is sent for every CountEvent, before the count is checked.
                new ReportBuilder().eventName("mic_preview_click")
                        .itemId(valueOf)
                        .refer("")
                        .actionParam("")
                        .label("")
                        .extra("")
                        .extra1("")
                        .extra2("")
                        .extra3("")
                        .send();
                // A count of -1 only reports. Any other count starts a MICROPHONE permission
                // request whose callback receives the activity and the event.
                if (countEvent.count != -1) {
                    PermissionUtils permissionUtils = PermissionUtils.permission("MICROPHONE");
                    permissionUtils.callback(new RoomPermissionCallback(consumer3, countEvent));
                    permissionUtils.request();
                }
                return;

            case 3:
                LantaRenActivity consumer4 = this.activity;
                RoomInfoUpdate roomInfoUpdate = (RoomInfoUpdate) event;
                LantaRenActivity.Companion companion4 = LantaRenActivity.Companion;
                Long l = roomInfoUpdate.roomInfo.roomSystemId;
                RoomInfo value = consumer4.getLantaRenViewModel().roomInfo.getValue();
                // Updates apply only when Intrinsics.areEqual accepts the incoming and current roomSystemId. A
                // null current room info supplies null for the comparison.
                if (Intrinsics.areEqual(l, value == null ? null : value.roomSystemId)) {
                    Integer num = roomInfoUpdate.roomInfo.type;
                    RoomInfo value2 = consumer4.getLantaRenViewModel().roomInfo.getValue();
                    if (!Intrinsics.areEqual(num, value2 == null ? null : value2.type)) {
                        // A type change first triggers onRoomTypeChanged and resetSeat(null). The
                        // new info is posted afterwards whether or not the type changed.
                        RoomAnalytics.INSTANCE.onRoomTypeChanged(consumer4.roomId, roomInfoUpdate.roomInfo.type);
                        TRTCVoiceRoom trtcRoom2 = consumer4.getTrtcRoom();
                        if (trtcRoom2 != null) {
                            trtcRoom2.resetSeat(null);
                        }
                    }
                    // postValue hands the value to observers asynchronously on the main thread, so
                    // reading getValue right after may still return the old info.
                    consumer4.getLantaRenViewModel().roomInfo.postValue(roomInfoUpdate.roomInfo);
                }
                return;

            case 4:
                LantaRenActivity consumer5 = this.activity;
                PkSeatsUpdate pkSeatsUpdate = (PkSeatsUpdate) event;
                LantaRenActivity.Companion companion5 = LantaRenActivity.Companion;
                Long l2 = pkSeatsUpdate.id;
                long j2 = consumer5.roomId;
                // Updates with a null id or another room's id are ignored.
                if (l2 != null && l2.longValue() == j2) {
                    RoomInfo current = consumer5.getLantaRenViewModel().roomInfo.getValue();
                    if (!Intrinsics.areEqual(RoomType2.ONE_TO_FOUR_TO_FOUR.code, current == null ? null : current.type)) {
                        RoomInfo value3 = consumer5.getLantaRenViewModel().roomInfo.getValue();
                        if (value3 != null) {
                            // The current RoomInfo is mutated in place and then reposted, so
                            // observers are notified even though the object is the same. A null
                            // current value is posted as null.
                            value3.type = RoomType2.ONE_TO_FOUR_TO_FOUR.code;
                        }
                        consumer5.getLantaRenViewModel().roomInfo.postValue(value3);
                        RoomAnalytics.INSTANCE.onRoomTypeChanged(consumer5.roomId, RoomType2.ONE_TO_FOUR_TO_FOUR.code);
                    }
                    // PK info is posted before the seats are rebuilt.
                    consumer5.getLantaRenViewModel().pkInfo.postValue(pkSeatsUpdate.pkInfo);
                    ArrayList<TXSeatInfo> arrayList2 = new ArrayList<>();
                    ArrayList<TXSeatInfo> arrayList3 = new ArrayList<>();
                    List<LantaRenSeatEntity> list = pkSeatsUpdate.blueSeats;
                    List<LantaRenSeatEntity> list2 = pkSeatsUpdate.redSeats;
                    // Each seat entity becomes a TXSeatInfo with status 1, its userId and its mute
                    // flag. Order is kept, so blue seat i maps to entry i of the first list and
                    // red seat i to entry i of the second.
                    for (LantaRenSeatEntity lantaRenSeatEntity : list) {
                        TXSeatInfo tXSeatInfo = new TXSeatInfo();
                        tXSeatInfo.user = lantaRenSeatEntity.userId;
                        tXSeatInfo.status = 1;
                        tXSeatInfo.mute = lantaRenSeatEntity.isSeatMute;
                        arrayList2.add(tXSeatInfo);
                    }
                    for (LantaRenSeatEntity lantaRenSeatEntity2 : list2) {
                        TXSeatInfo tXSeatInfo2 = new TXSeatInfo();
                        tXSeatInfo2.user = lantaRenSeatEntity2.userId;
                        tXSeatInfo2.status = 1;
                        tXSeatInfo2.mute = lantaRenSeatEntity2.isSeatMute;
                        arrayList3.add(tXSeatInfo2);
                    }
                    TRTCVoiceRoom trtcRoom3 = consumer5.getTrtcRoom();
                    if (trtcRoom3 != null) {
                        trtcRoom3.resetPkSeat(arrayList2, arrayList3, null);
                    }
                }
                return;

            case 5:
                LantaRenActivity consumer6 = this.activity;
                RoomSystemEvent roomSystemEvent = (RoomSystemEvent) event;
                LantaRenActivity.Companion companion6 = LantaRenActivity.Companion;
                // The comparison is done on strings: the current Long is converted with toString,
                // so the event id "42" lines up with 42L. A missing room info or id gives null.
                String str3 = roomSystemEvent.roomSystemId;
                RoomInfo value4 = consumer6.getLantaRenViewModel().roomInfo.getValue();
                String currentSystemId = null;
                if (value4 != null) {
                    Long roomSystemId = value4.roomSystemId;
                    if (roomSystemId != null) {
                        currentSystemId = roomSystemId.toString();
                    }
                }
                if (Intrinsics.areEqual(str3, currentSystemId)) {
                    String valueOf2 = String.valueOf(consumer6.roomId);
                    // The report is sent before finish, so it goes out while the activity is still
                    // alive.
                    new ReportBuilder().eventName("finishRoomAfterReport")
                            .itemId(valueOf2)
                            .send();
                    consumer6.finish();
                }
                return;

            default:
                LantaRenActivity consumer7 = this.activity;
                CustomEvent customEvent = (CustomEvent) event;
                LantaRenActivity.Companion companion7 = LantaRenActivity.Companion;
                String str4 = customEvent.eventName;
                switch (str4) {
                    case "AUTO_MINI_CARD": {
                        List value5 = consumer7.getUserListViewModel().userList.getValue();
                        // Without a user list the event is dropped silently.
                        if (value5 == null) {
                            return;
                        }
                        ArrayList arrayList4 = new ArrayList(value5);
                        // drop the current user (its last occurrence) from the candidates
                        int i = arrayList4.size() - 1;
                        // The loop walks from the end and breaks at the first match, so at most
                        // one entry is removed. When there is no current user, null is compared
                        // instead.
                        if (i >= 0) {
                            while (true) {
                                int previous = i - 1;
                                String candidateId = ((UserInfo) arrayList4.get(i)).getUserId();
                                UserInfo currentUser = UserInfoService.INSTANCE.getUserInfo();
                                if (Intrinsics.areEqual(candidateId, currentUser == null ? null : currentUser.getUserId())) {
                                    arrayList4.remove(i);
                                    break;
                                }
                                if (previous < 0) {
                                    break;
                                }
                                i = previous;
                            }
                        }
                        // With only the current user in the room, no card is shown.
                        if (arrayList4.size() == 0) {
                            return;
                        }
                        kotlin.random.Random.Default random = kotlin.random.Random.Default;
                        int lastIndex = arrayList4.size() - 1;
                        // The upper bound given to random.nextInt is capped at 9 (inclusive), so only the first ten
                        // candidates can be drawn. With four candidates, lastIndex is 3 and the
                        // bound is 3.
                        Object orNull = qs.o_2.K(arrayList4, random.nextInt(0, (lastIndex > 9 ? 9 : lastIndex) + 1));
                        String userId = orNull == null ? null : ((UserInfo) orNull).getUserId();
                        // A null from qs.o_2.K, or a user without an id, ends handling without a
                        // card.
                        if (userId == null) {
                            return;
                        }
                        FragmentManager supportFragmentManager = consumer7.getSupportFragmentManager();
                        MiniUserCardDialogFragment miniUserCardDialogFragment = new MiniUserCardDialogFragment();
                        Bundle bundle = new Bundle();
                        Boolean bool = Boolean.FALSE;
                        // The ExtraInfo gets userId, two nulls, FALSE and TRUE. TO_FOLLOW passes
                        // FALSE in both flag positions.
                        bundle.putParcelable("extraInfo", new MiniUserCardDialogFragment.ExtraInfo(userId, null, null, bool, Boolean.TRUE));
                        miniUserCardDialogFragment.setArguments(bundle);
                        Intrinsics.checkNotNull(supportFragmentManager);
                        miniUserCardDialogFragment.show(supportFragmentManager, "");
                        PopConfig.Companion companion8 = PopConfig.companion;
                        // The counter is bumped only after a card is shown and is saved under
                        // POP_TIMES_TODAY in no_point_config, so the stored value follows each
                        // increment.
                        PopConfig.popTimesToday++;
                        SharedPrefsHelper instance = SharedPrefsHelper.getInstance("no_point_config");
                        long j4 = PopConfig.popTimesToday;
                        instance.putLong2("POP_TIMES_TODAY", j4, false);
                        return;
                    }
                    case "TO_FOLLOW": {
                        List value6 = consumer7.getUserListViewModel().userList.getValue();
                        if (value6 == null) {
                            return;
                        }
                        ArrayList arrayList5 = new ArrayList(value6);
                        // This removes the current user, as in AUTO_MINI_CARD, but reads entries
                        // through qs.o_2.K.
                        if (arrayList5.size() > 0) {
                            // drop the current user (its last occurrence) from the candidates
                            int i = arrayList5.size() - 1;
                            if (i >= 0) {
                                while (true) {
                                    int previous = i - 1;
                                    UserInfo candidate = (UserInfo) qs.o_2.K(arrayList5, i);
                                    String candidateId = candidate == null ? null : candidate.getUserId();
                                    UserInfo currentUser = UserInfoService.INSTANCE.getUserInfo();
                                    if (Intrinsics.areEqual(candidateId, currentUser == null ? null : currentUser.getUserId())) {
                                        arrayList5.remove(i);
                                        break;
                                    }
                                    if (previous < 0) {
                                        break;
                                    }
                                    i = previous;
                                }
                            }
                        }
                        String str5 = null;
                        // A random remaining user is preferred. With nobody left, the room's
                        // homeownerId is used, and if that is also null the handler returns below.
                        if (arrayList5.size() >= 1) {
                            kotlin.random.Random.Default random = kotlin.random.Random.Default;
                            if (arrayList5.isEmpty()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            str5 = ((UserInfo) arrayList5.get(random.nextInt(arrayList5.size()))).getUserId();
                        } else {
                            RoomInfo value7 = consumer7.getLantaRenViewModel().roomInfo.getValue();
                            if (value7 != null) {
                                str5 = value7.homeownerId;
                            }
                        }
                        FragmentManager supportFragmentManager2 = consumer7.getSupportFragmentManager();
                        if (str5 == null) {
                            return;
                        }
                        MiniUserCardDialogFragment miniUserCardDialogFragment2 = new MiniUserCardDialogFragment();
                        Bundle bundle2 = new Bundle();
                        Boolean bool2 = Boolean.FALSE;
                        bundle2.putParcelable("extraInfo", new MiniUserCardDialogFragment.ExtraInfo(str5, null, null, bool2, bool2));
                        miniUserCardDialogFragment2.setArguments(bundle2);
                        Intrinsics.checkNotNull(supportFragmentManager2);
                        miniUserCardDialogFragment2.show(supportFragmentManager2, "");
                        return;
                    }
                    case "SEND_MESSAGE":
                        // The payload is passed on unchanged and may be null.
                        consumer7.showInputDialog(customEvent.payload);
                        return;
                    case "SEND_GIFT": {
                        String str6 = customEvent.payload;
                        // A null payload, or a payload that is no number, yields 0. The dialog is
                        // opened with false and that number, under the tag giftList.
                        Integer parseInteger = str6 == null ? null : kotlin.text.StringsKt.toIntOrNull(str6);
                        consumer7.showGiftListDialog(false, parseInteger == null ? 0 : parseInteger.intValue()).show(consumer7.getSupportFragmentManager(), "giftList");
                        return;
                    }
                    case "TO_IN_MIC": {
                        Ref.IntRef micPosition = new Ref.IntRef();
                        // The seat index is held in the field element of a Ref.IntRef, which is
                        // handed to SeatPermissionCallback. A negative index skips the permission
                        // request.
                        micPosition.element = consumer7.getLantaRenViewModel().findFreeSeatIndex();
                        if (micPosition.element >= 0) {
                            PermissionUtils permissionUtils = PermissionUtils.permission("MICROPHONE");
                            permissionUtils.callback(new SeatPermissionCallback(consumer7, micPosition));
                            permissionUtils.request();
                        }
                        return;
                    }
                    default:
                        // Unknown event names are ignored.
                        return;
                }
        }
    }

    public LantaRenEventConsumer(LantaRenActivity activity2, int i) {
        this.action = i;
        // Every code stores the activity the same way, and action is kept as given.
        switch (i) {
            default:
                this.activity = activity2;
                return;
        }
    }
}
