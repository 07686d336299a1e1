/*
 * Handles the result of entering the audio room. Every result is first reported with the room id,
 * code, message, user id and SDK app id, and the user signature is added only when the code is
 * non-zero. A failure either asks ImSessionManager for a new signature (code -100018) or
 * broadcasts a GameEvent and toasts. Success flags the activity for refresh, reapplies audio
 * quality and starts the room timer once for each distinct room.
 */
package app.lantaren.jobs;

import android.os.SystemClock;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;
import event.GameEvent;
import app.fentatia.FentaTiaManager;
import app.im.ImSessionManager;
import login3.TouristLogin;
import app.lantaren.notify.RoomTimer;
import app.callback3.ReportHelper;
import app.user.UserInfoService;
import app.util5.LogFile;
import app.util5.RxBus;
import app.util5.ToastUtils;

import java.util.concurrent.ThreadPoolExecutor;

public final class EnterTrtcRoomCallback implements TRTCVoiceRoomCallback.ActionCallback, FentaTiaManager.FentaTiaCallback {
    public final LantaRenActivity activity;

    public EnterTrtcRoomCallback(LantaRenActivity lantaRenActivity, int type) {
        this.activity = lantaRenActivity;
    }

    @Override
    public void onCallback(int code, String msg) {
        LantaRenActivity lantaRenActivity = this.activity;
        // extra2 is null on success, so the signature is sent in the report only on failure.
        new ReportBuilder().eventName("enterTrtcRoom").itemId(String.valueOf(lantaRenActivity.roomId)).extra(String.valueOf(code)).extra1(msg).extra2(code != 0 ? lantaRenActivity.getTrtcRoom().mUserSigTRTC : null).refer(lantaRenActivity.getTrtcRoom().mUserId).actionParam(String.valueOf(lantaRenActivity.getTrtcRoom().mSdkAppId)).send();
        String userId = lantaRenActivity.getTrtcRoom().mUserId;
        int sdkAppId = lantaRenActivity.getTrtcRoom().mSdkAppId;
        String userSig = lantaRenActivity.getTrtcRoom().mUserSigTRTC;
        if (code != 0) {
            // Code -100018 requests a fresh signature for the current user instead of showing an
            // error; every other failure code takes this branch.
            if (code != -100018) {
                ThreadPoolExecutor executor = RxBus.ioPool;
                RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
                GameEvent gameEvent = new GameEvent();
                rxBus.bus.onNext(gameEvent);
                // The failure toast is suppressed when TouristLogin.isMoreApp() returns true, but
                // the GameEvent is posted either way.
                if (!TouristLogin.isMoreApp()) {
                    String failureText = lantaRenActivity.getString(R.string.trtcvoiceroom_toast_enter_the_room_failure, code, msg);
                    ToastUtils.showToastText(failureText);
                }
            } else {
                ImSessionManager.getInstance().refreshTrtcLogin(UserInfoService.INSTANCE.getUserInfo(), true);
            }
        } else {
            lantaRenActivity.shouldRefresh = true;
            lantaRenActivity.getString(R.string.trtcvoiceroom_toast_enter_the_room_successfully);
            TRTCVoiceRoom trtcRoom = lantaRenActivity.getTrtcRoom();
            if (trtcRoom != null) {
                trtcRoom.setAudioQuality(lantaRenActivity.audioQuality);
            }
            RoomTimer roomTimer = RoomTimer.getInstance();
            Long roomId = lantaRenActivity.roomId;
            // The timer restarts only when the room changes. Re-entering room 42 while the timer
            // already holds 42 keeps the earlier startTime and sends no second enter_room report,
            // and a null roomId leaves the timer untouched.
            if (roomId != null && !roomId.equals(roomTimer.roomId)) {
                roomTimer.roomId = roomId;
                roomTimer.startTime = SystemClock.elapsedRealtime();
                ReportHelper.newReport("enter_room").itemId(roomId.toString()).label(null).send();
            }
        }
    }
}
