/*
 * Runnable for LantaRenActivity with two jobs picked by mode. Mode 0 clears the activity's
 * takingSeat flag. Any other value asks the activity's TRTCVoiceRoom to create a room from the
 * current RoomInfo, and the result goes to a RoomActionCallback built with mode 1.
 */
package app.lantaren.jobs;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RoomActionRunnable implements Runnable {
    public final LantaRenActivity activity;
    public final int mode;

    public RoomActionRunnable(LantaRenActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                LantaRenActivity activity = (LantaRenActivity) this.activity;
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the flag is reset; nothing else about the seat is touched.
                activity.isTakingSeat = false;
                return;
            }
            default: {
                LantaRenActivity activity = (LantaRenActivity) this.activity;
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The room name and cover come from the latest RoomInfo and become null when none
                // is published. needRequest is false and the seat count is fixed at 10.
                TRTCVoiceRoomDef.RoomParam param = new TRTCVoiceRoomDef.RoomParam();
                RoomInfo roomInfo = (RoomInfo) activity.getLantaRenViewModel().roomInfo.getValue();
                param.roomName = roomInfo == null ? null : roomInfo.roomName;
                param.needRequest = false;
                param.seatCount = 10;
                // RoomInfo is read a second time, so the name and the cover could come from
                // different values if it changes in between.
                roomInfo = (RoomInfo) activity.getLantaRenViewModel().roomInfo.getValue();
                param.coverUrl = roomInfo == null ? null : roomInfo.roomCover;
                // Without a TRTCVoiceRoom, the runnable ends without creating a room or calling
                // the callback.
                TRTCVoiceRoom room = activity.getTrtcRoom();
                if (room != null) {
                    // createRoom takes the room id as an int, narrowed from activity.roomId.
                    room.createRoom((int) activity.roomId, param, new EnterTrtcRoomCallback(activity, 1));
                }
                return;
            }
        }
    }
}
