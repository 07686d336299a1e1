/*
 * Reports the outcome of a local mute or unmute request as a muteLocalResult event, carrying the
 * room id, the requested state and the code and message from the room SDK.
 */
package app.lantaren.jobs;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

public final class MuteLocalCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final int type;
    /**
     * Holds the state that was requested, not the one the SDK ended in: true is reported as "mute"
     * and false as "sound".
     */
    public final boolean mute;
    public final LantaRenActivity activity;

    public MuteLocalCallback(LantaRenActivity lantaRenActivity, boolean mute, int type) {
        this.type = type;
        this.activity = lantaRenActivity;
        this.mute = mute;
    }

    @Override
    public final void onCallback(int code, String msg) {
        // Both type branches build the same report, so type does not change what is sent; empty
        // strings fill the fields the report does not use.
        if (this.type != 0) {
            LantaRenActivity lantaRenActivity = this.activity;
            boolean muted = this.mute;
            new ReportBuilder().eventName("muteLocalResult").itemId(String.valueOf(lantaRenActivity.roomId)).refer("").actionParam(muted ? "mute" : "sound").label("").extra(String.valueOf(code)).extra1(msg).extra2("").extra3("").send();
            return;
        }
        LantaRenActivity lantaRenActivity = this.activity;
        boolean muted = this.mute;
        new ReportBuilder().eventName("muteLocalResult").itemId(String.valueOf(lantaRenActivity.roomId)).refer("").actionParam(muted ? "mute" : "sound").label("").extra(String.valueOf(code)).extra1(msg).extra2("").extra3("").send();
    }
}
