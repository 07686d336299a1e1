/*
 * Reacts to leaving the microphone seat. On success it reports a leave_mic event and shows the
 * microphone-off toast; on failure it acts only when the caller asked for error feedback.
 */
package app.lantaren.jobs;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;
import app.callback3.ReportHelper;
import app.util5.ToastUtils;

public final class LeaveMicCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final LantaRenActivity activity;
    /**
     * Only sets the report label, "kick" when true and "leave" when false; it does not change the
     * toast.
     */
    public final boolean kick;
    public final boolean showErrorToast;

    public LeaveMicCallback(LantaRenActivity lantaRenActivity, boolean kick, boolean showErrorToast) {
        this.activity = lantaRenActivity;
        this.kick = kick;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public final void onCallback(int code, String msg) {
        LantaRenActivity lantaRenActivity = this.activity;
        boolean kicked = this.kick;
        boolean showError = this.showErrorToast;
        if (code == 0) {
            ReportHelper.newReport("leave_mic").itemId(String.valueOf(lantaRenActivity.roomId)).label(kicked ? "kick" : "leave").send();
            ToastUtils.showToastRes(R.string.trtcvoiceroom_toast_you_have_turned_off_the_microphone);
            return;
        }
        // A failure with showErrorToast false ends here without any report.
        if (!showError) return;
        ToastUtils.showToastText(lantaRenActivity.getString(R.string.trtcvoiceroom_toast_offline_failure, msg));
    }
}
