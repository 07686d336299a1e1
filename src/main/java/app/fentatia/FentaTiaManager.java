/*
 * Moves a voice room out of its activity into a floating service. startFentaTia starts
 * FentaTiaService with the room, copies the chat history into messages, finishes the room
 * activity and registers this singleton as the TRTCVoiceRoom delegate. After that, room callbacks
 * add chat entries through addMessage, forward gift messages to RoomGiftRecorder and stop the
 * float room when the current user is removed. stopFentaTia stops the service and unregisters the
 * delegate. roomInfo, roomId and messages are shared state read by every callback, so
 * startFentaTia has to run before any of them.
 */
package app.fentatia;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDelegate;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.fentatia.FentaTiaService;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import app.util5.ScreenUtils;
import app.support.GsonUtils;
import app.lantaren.jobs.EnterTrtcRoomCallback;
import app.callback3.ReportHelper;
import app.lantaren.notify.RoomExitHelper;
import app.norsavik.RoomGiftRecorder;
import app.user.UserInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FentaTiaManager implements TRTCVoiceRoomDelegate {

    /**
     * Created lazily by getInstance. It is volatile so that a thread which sees a non-null value
     * also sees a fully built manager.
     */
    public static volatile FentaTiaManager instance;
    public RoomInfo roomInfo;
    /**
     * Chat history for the floating room. It is replaced on each start, and addMessage caps it at
     * about 500 entries.
     */
    public final List<MsgEntity> messages = new ArrayList<>();
    public final Context context;

    public int initialX;
    public int floatWidth;
    public WindowManager windowManager;

    /**
     * Copy of roomInfo.roomSystemId taken at start. addMessage stores messages only while this
     * still equals roomInfo.roomSystemId.
     */
    public Long roomId;

    public FentaTiaManager() {
        context = FwApp.appContext;
        // Horizontal start offset: half the screen width, minus half of 60 dp, minus 9 dp, using
        // integer division. With a 1080 px screen, and dp2px giving 180 for 60 and 27 for 9,
        // initialX is 540 - 90 - 27 = 423.
        initialX = ScreenUtils.getScreenWidth(context) / 2 - ScreenUtils.dp2px(FwApp.appContext, 60) / 2
                - ScreenUtils.dp2px(FwApp.appContext, 9);
        floatWidth = ScreenUtils.dp2px(FwApp.appContext, 100);
    }

    /**
     * Double-checked locking. The unsynchronized check skips the lock once the manager exists. The
     * second check inside the lock stops two threads that both saw null from each building a
     * manager.
     */
    public static FentaTiaManager getInstance() {
        if (instance == null) {
            synchronized (FentaTiaManager.class) {
                if (instance == null) {
                    instance = new FentaTiaManager();
                }
            }
        }
        return instance;
    }

    /**
     * Marker type with no methods. A non-null value must be an EnterTrtcRoomCallback, because
     * startFentaTia casts it to that type.
     */
    public static interface FentaTiaCallback {
    }

    /**
     * Starts the float room service for the given room, keeps its messages and takes over the room delegate.
     */
    public final void startFentaTia(RoomInfo roomInfo, List<MsgEntity> messages, FentaTiaCallback callback) {
        // All steps share one try block. Any exception, such as a failed cast, is logged and skips
        // every later step, including registering the delegate.
        try {
            Intent intent = new Intent(context, FentaTiaService.class);
            // The RoomInfo reaches FentaTiaService as the KEY_ROOM_INFO extra.
            intent.putExtra("KEY_ROOM_INFO", roomInfo);
            context.startService(intent);
            this.roomInfo = roomInfo;
            // Clear followed by addAll replaces the old history. roomId is copied from the new
            // room before any message arrives, so addMessage accepts messages for this room.
            this.messages.clear();
            roomId = roomInfo.roomSystemId;
            this.messages.addAll(messages);
            if (callback != null) {
                // Closes the room activity the caller came from. isLeavingByChoice is set to true
                // before finish(), so it already holds when the activity finishes.
                EnterTrtcRoomCallback temp = (EnterTrtcRoomCallback) callback;
                LantaRenActivity activity = temp.activity;
                activity.isLeavingByChoice = true;
                activity.finish();
            }
            // Registered last, so room callbacks reach this manager only after roomInfo, roomId
            // and the copied history are in place.
            TRTCVoiceRoom.sharedInstance(FwApp.appContext).setDelegate(this);
        } catch (Exception e) {
            Log.e("c", "startFentaTia failed", e);
        }
    }

    /**
     * Always stops FentaTiaService and removes the delegate. The stored room is exited and
     * roomInfo cleared only when the stored id differs from the argument. On ROOM_USER_REMOVE the
     * argument is roomInfo.roomSystemId itself, so exitRoom2 is not called and roomInfo is kept.
     */
    public void stopFentaTia(long roomId) {
        Intent intent = new Intent(context, FentaTiaService.class);
        context.stopService(intent);
        // The Long id is unboxed against the primitive argument, so the ids compare by value. A
        // null roomInfo or a null id skips the exit.
        if (roomInfo != null && roomInfo.roomSystemId != null && roomInfo.roomSystemId != roomId) {
            RoomExitHelper.exitRoom2(roomInfo.roomSystemId, null, true);
            roomInfo = null;
            TRTCVoiceRoom.sharedInstance(FwApp.appContext).removeDelegate(this);
        }
        TRTCVoiceRoom.sharedInstance(FwApp.appContext).removeDelegate(this);
    }


    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onDebugLog(String line) {

    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {

    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user, boolean isAutoAction) {

    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user, boolean isAutoAction) {

    }

    @Override
    public void onSeatMute(int index, boolean isMuted) {

    }

    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    @Override
    public void onUserMicrophoneMute(String userId, boolean mute) {

    }

    @Override
    public void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {

    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        // Built empty, then filled with the sender's id, name, avatar, bubble URL and effect URL
        // plus the text. addMessage then decides whether to keep it.
        MsgEntity entity = new MsgEntity();
        entity.userId = userInfo.userId;
        entity.userName = userInfo.userName;
        entity.userAvatar = userInfo.userAvatar;
        entity.content = message;
        // plain text message
        entity.type = 1002;
        entity.bubbleUrl = userInfo.getBubbleUrl();
        entity.effectsUrl = userInfo.effectURL;
        addMessage(entity);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        CustomRoomMessage customRoomMessage = GsonUtils.fromJson(message, CustomRoomMessage.class);
        // roomInfo must already be set, because it is read here without a check. A null parse
        // result, a missing or different room id, or a null cmd means the message is ignored.
        if (customRoomMessage != null && customRoomMessage.getRoomId() != null &&
                customRoomMessage.getRoomId().equals(roomInfo.roomSystemId) && cmd != null) {
            switch (cmd) {
                case "ROOM_HUDONG_ROSHAMBO":
                case "ROOM_HUDONG_LUCKY_NUMBER":
                case "EMOJI_MSG":
                case "ROOM_HUDONG_PIC":
                case "ROOM_HUDONG_DICE":
                // Chat-like commands become MsgEntity rows through fromRoomMessage, and they
                // pass through addMessage's room check and size cap.
                case "ROOM_MSG_TEXT_WITH_AT": {
                    addMessage(MsgEntity.Companion.fromRoomMessage(customRoomMessage));
                    break;
                }
                case "ROOM_USER_SEND_GIFT": {

                    long roomId = roomInfo.roomSystemId;
                    RoomGiftRecorder recorder = RoomGiftRecorder.instance;
                    // A gift goes to RoomGiftRecorder.instance only when that recorder's room id
                    // equals the current room id; otherwise recorder is nulled and the gift is
                    // dropped. Example: current room 42 and recorder room 7 means the gift is
                    // dropped.
                    boolean isRecordedRoom = recorder != null && recorder.roomInfo != null && recorder.roomInfo.roomSystemId != null && recorder.roomInfo.roomSystemId == roomId;

                    if (isRecordedRoom) {
                        recorder = RoomGiftRecorder.instance;
                    } else {
                        recorder = null;
                    }
                    if (recorder != null) {
                        recorder.onRoomMessage(customRoomMessage);
                    }
                    break;
                }
                case "ROOM_USER_REMOVE": {
                    if (customRoomMessage.getUserSimpleInfo() != null) {
                        // Only removal of the logged-in user ends the float room. User ids are
                        // compared with TextUtils.equals, and missing user info on either side
                        // skips the stop.
                        if (UserInfoService.INSTANCE.getUserInfo() != null &&
                                TextUtils.equals(customRoomMessage.getUserSimpleInfo().getUserId(),
                                        UserInfoService.INSTANCE.getUserInfo().getUserId())) {
                            stopFentaTia(roomInfo.roomSystemId);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final void addMessage(MsgEntity msg) {
        // Messages are kept only while roomInfo is set and still matches the id captured at start.
        // Objects.equals also counts two nulls as equal.
        if (roomInfo != null && Objects.equals(roomInfo.roomSystemId, roomId)) {
            // The oldest entries are removed from the front until at most 500 remain, and then the
            // new one is added, so the list peaks at 501. Example: at 503 entries, three are
            // removed, and the add brings the count to 501.
            if (messages.size() > 500) {
                while (messages.size() > 500) {
                    messages.remove(0);
                }
            }
            messages.add(msg);
        }
    }

    @Override
    public void onSwitchToAnchor() {
        // Reports the role switch with the room id as the item id. roomInfo itself must be
        // non-null; a null room id sends no report.
        if (roomInfo.roomSystemId != null) {
            ReportHelper.newReport("onSwitchToAnchor")
                    .itemId(roomInfo.roomSystemId.toString())
                    .send();
        }
    }

    @Override
    public void onSwitchToAudience() {
        if (roomInfo.roomSystemId != null) {
            ReportHelper.newReport("onSwitchToAudience")
                    .itemId(roomInfo.roomSystemId.toString())
                    .send();
        }
    }

    @Override
    public void onWarning(int errorCode, String errorMsg) {

    }

    @Override
    public void onReceiveNewInvitation(String inviteId, String inviter, String cmd, String content) {

    }

    @Override
    public void onInviteeAccepted(String inviteId, String invitee) {

    }

    @Override
    public void onInviteeRejected(String inviteId, String invitee) {

    }

    @Override
    public void onInvitationCancelled(String inviteId, String invitee) {

    }
}
