/*
 * Clears a pending take-mic request when its dialog closes. The listener holds the request's
 * CustomRoomMessage and the LantaRenActivity, and on dismiss removes the sender's user id from
 * the activity's pendingTakeMicRequests.
 */
package app.lantaren.jobs;

import android.content.DialogInterface;

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

public final class RoomMessageDismissListener implements DialogInterface.OnDismissListener {
    public final CustomRoomMessage customRoomMessage;
    public final LantaRenActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CustomRoomMessage customRoomMessage = this.customRoomMessage;
        LantaRenActivity activity = this.activity;
        UserSimpleInfoVO userSimpleInfo = customRoomMessage.getUserSimpleInfo();
        // A message with no user info or no user id leaves pendingTakeMicRequests unchanged. The
        // removal runs on every dismiss of the dialog, however it was closed.
        if (userSimpleInfo != null) {
            String userId = userSimpleInfo.getUserId();
            if (userId != null) {
                activity.pendingTakeMicRequests.remove(userId);
            }
        }
    }

    public RoomMessageDismissListener(CustomRoomMessage customRoomMessage, LantaRenActivity lantaRenActivity) {
        this.customRoomMessage = customRoomMessage;
        this.activity = lantaRenActivity;
    }
}
