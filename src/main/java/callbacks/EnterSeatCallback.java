/*
 * Result of taking a seat in the voice room: success arrives through the room's seat
 * callbacks (onAnchorEnterSeat), so only a failure is shown here, with the room's message.
 */
package callbacks;

import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import app.util5.ToastUtils;

public final class EnterSeatCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final LantaRenActivity activity;
    public final int index;

    public EnterSeatCallback(LantaRenActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onCallback(int code, String msg) {
        if (code != 0 && !activity.isFinishing()) {
            ToastUtils.showToastIfNotEmpty(msg);
        }
    }
}
