/*
 * Handles the result of entering the IM room, in one of two modes chosen by type. A non-zero type
 * reacts only to success: it flags the activity for refresh and reapplies its audio quality. Type
 * 0 reports every result, and also posts a GameEvent on the RxBus subject when the code is 6014.
 */
package app.lantaren.jobs;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import event.GameEvent;
import app.util5.LogFile;
import app.util5.RxBus;

import java.util.concurrent.ThreadPoolExecutor;

public final class EnterImRoomCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final int type;
    public final LantaRenActivity activity;

    public EnterImRoomCallback(LantaRenActivity lantaRenActivity, int type) {
        this.type = type;
        this.activity = lantaRenActivity;
    }

    @Override
    public final void onCallback(int code, String msg) {
        // Every non-zero type takes this branch, and failures in it are dropped without a report.
        if (this.type != 0) {
            LantaRenActivity lantaRenActivity = this.activity;
            if (code == 0) {
                lantaRenActivity.shouldRefresh = true;
                TRTCVoiceRoom trtcRoom = lantaRenActivity.getTrtcRoom();
                if (trtcRoom != null) {
                    trtcRoom.setAudioQuality(lantaRenActivity.audioQuality);
                }
            }
            return;
        }
        LantaRenActivity lantaRenActivity = this.activity;
        // Only code 6014 broadcasts the event, while the report below is sent for every code,
        // including 0.
        if (code == 6014) {
            ThreadPoolExecutor executor = RxBus.ioPool;
            RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
            GameEvent gameEvent = new GameEvent();
            rxBus.bus.onNext(gameEvent);
        }
        new ReportBuilder().eventName("enterImRoom").itemId(String.valueOf(lantaRenActivity.roomId)).extra(String.valueOf(code)).extra1(msg).refer(lantaRenActivity.getTrtcRoom().mUserId).send();
        String userId = lantaRenActivity.getTrtcRoom().mUserId;
    }
}
