/*
 * Leaves a voice room and clears the state tied to it. It asks the shared TRTCVoiceRoom to exit
 * and reports the SDK's result code and message. It then reports the stay duration held in
 * RoomTimer, resets the timer, posts a TimeEvent for the room, and cancels that room's pending
 * FreeGiftManager tasks. This cleanup runs right after exitRoom returns and does not wait for its
 * callback.
 */
package app.lantaren.notify;

import android.os.Handler;
import android.os.SystemClock;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.framework.base.FwApp;

import app.callback3.ReportHelper;
import app.freegift.FreeGiftManager;
import app.util5.RxBus;
import app.util5.TaskRunner;
import event.TimeEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class RoomExitHelper {

    public static void exitRoom2(final long roomId,
                                 TRTCVoiceRoomCallback.ActionCallback callback, boolean fromRoom) {
        TRTCVoiceRoom.sharedInstance(FwApp.appContext).exitRoom(String.valueOf(roomId),
                new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        ReportHelper.newReport("exitRtcRoomResult")
                                .itemId(String.valueOf(roomId))
                                .extra(String.valueOf(code))
                                .extra1(msg)
                                .send();
                    }
                }, callback, fromRoom);

        // Report how long the user stayed in the room, then reset the timer
        RoomTimer timer = RoomTimer.getInstance();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long startTime = timer.startTime;
        long duration = elapsedRealtime - startTime;
        // Duration is reported only for a known room, a nonzero start and a positive difference.
        // For example, start 10000 and now 25000 reports 15000. startTime must come from the same
        // elapsedRealtime clock for the difference to hold.
        if (timer.roomId != null && startTime != 0L && duration > 0L) {
            ReportHelper.newReport("exit_room")
                    .itemId(timer.roomId.toString())
                    .extra(String.valueOf(duration))
                    .send();
        }
        // The timer is reset even when nothing was reported, so a later exit cannot report this
        // stay a second time.
        timer.roomId = null;
        timer.startTime = 0L;

        RxBus.SingletonHolder.INSTANCE.bus.onNext(new TimeEvent(roomId));

        // Cancel the pending free gift tasks of this room
        Long boxedRoomId = roomId;
        // The current free gift room is cleared only when it is the room being left.
        if (Intrinsics.areEqual(FreeGiftManager.INSTANCE.getUserId(), boxedRoomId)) {
            FreeGiftManager.INSTANCE.setUserId(null);
        }
        if (boxedRoomId != null) {
            HashMap<String, FreeGiftManager.GiftTask> tasks = FreeGiftManager.INSTANCE.getPendingTasks().get(boxedRoomId);
            if (tasks != null) {
                Iterable<FreeGiftManager.GiftTask> values = tasks.values();
                // Each task's pending post is removed from the TaskRunner handler so it no longer
                // fires. After that, the room's whole task map is dropped.
                for (FreeGiftManager.GiftTask task : values) {
                    ((Handler) TaskRunner.getInstance().second).removeCallbacks(task);
                }
            }
            FreeGiftManager.INSTANCE.getPendingTasks().remove(boxedRoomId);
        }
    }
}
