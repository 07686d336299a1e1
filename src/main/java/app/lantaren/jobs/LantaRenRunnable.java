/*
 * A Runnable that performs one of five tasks on a LantaRenActivity, chosen by the action code
 * passed to the constructor. Code 0 refreshes room data when allowed and reposts autoInviteTask a
 * minute later. Code 1 may launch RecommendInviteJob in the activity's lifecycle scope. Code 2
 * enters the room if needed and makes the activity the TRTC delegate. Code 3 aligns the gift
 * player with the gift anchor view, and any other code refreshes unconditionally. It holds no
 * state beyond the activity and the code, so each run reads fresh values from the activity and its
 * view model.
 */
package app.lantaren.jobs;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

public final class LantaRenRunnable implements Runnable {
    public final LantaRenActivity activity;
    /**
     * 0 to 3 select a case. Every other value, including negative ones, falls through to the
     * unconditional refresh.
     */
    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                LantaRenActivity consumer = this.activity;
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                // shouldRefresh gates only the refresh. The 60000 ms repost below happens either
                // way, so the timer keeps going while refreshing is off.
                if (consumer.shouldRefresh) {
                    // The view model is refreshed first, then the TRTC room's attributes are
                    // refreshed with the room id as a string. A null TRTC room skips only the
                    // second step.
                    consumer.getLantaRenViewModel().refreshRoomInfoAndPkInfo(consumer.roomId, null);
                    TRTCVoiceRoom trtcRoom = consumer.getTrtcRoom();
                    if (trtcRoom != null) {
                        trtcRoom.refreshAttributes(String.valueOf(consumer.roomId));
                    }
                }
                consumer.handler.postDelayed(consumer.autoInviteTask, 60000L);
                return;
            case 1:
                LantaRenActivity consumer2 = this.activity;
                LantaRenActivity.Companion companion2 = LantaRenActivity.Companion;
                RoomInfo value = consumer2.getLantaRenViewModel().roomInfo.getValue();
                // A null room info passes this check but then leaves z false. Only non-owner,
                // non-admin users whose room has autoOnMicInvite exactly equal to 1 go further.
                if (!(value != null && value.isOwnerOrAdmin())) {
                    RoomInfo value2 = consumer2.getLantaRenViewModel().roomInfo.getValue();
                    boolean z = false;
                    if (value2 != null) {
                        Integer num = value2.autoOnMicInvite;
                        if (num != null) {
                            if (num.intValue() == 1) {
                                z = true;
                            }
                        }
                    }
                    if (z) {
                        RoomInfo value3 = consumer2.getLantaRenViewModel().roomInfo.getValue();
                        // Game rooms are excluded and shouldRefresh must be true. The job is
                        // created with the activity and null, then passed with lifecycleScope to
                        // it.g_2.f.
                        if (!(value3 != null && value3.isGameRoom()) && consumer2.shouldRefresh) {
                            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(consumer2);
                            RecommendInviteJob recomendInviteJob = new RecommendInviteJob(consumer2, null);
                            it.g_2.f(lifecycleScope, null, null, recomendInviteJob, 3, null);
                        }
                    }
                }
                return;
            case 2:
                LantaRenActivity consumer3 = this.activity;
                LantaRenActivity.Companion companion3 = LantaRenActivity.Companion;
                // enterRoom is skipped only when both shouldRefresh and seatsInitialized are true.
                // The delegate is set in every case, even if the TRTC room has to be null-checked.
                if (!consumer3.shouldRefresh || !consumer3.seatsInitialized) {
                    consumer3.enterRoom();
                }
                TRTCVoiceRoom trtcRoom2 = consumer3.getTrtcRoom();
                if (trtcRoom2 != null) {
                    trtcRoom2.setDelegate(consumer3);
                }
                return;
            case 3:
                LantaRenActivity consumer4 = this.activity;
                LantaRenActivity.Companion companion4 = LantaRenActivity.Companion;
                // getBottom reflects the last layout pass, so the offset only matches the anchor
                // once the view has been laid out.
                consumer4.giftPlayer.updateBadge(consumer4.getBinding().giftAnchorView.getBottom());
                return;
            default:
                LantaRenActivity consumer5 = this.activity;
                int i = NetworkChangeCallback.DEFAULT_VALUE;
                LantaRenActivity.Companion companion5 = LantaRenActivity.Companion;
                // Unlike case 0, this refresh ignores shouldRefresh and does not reschedule
                // anything.
                consumer5.getLantaRenViewModel().refreshRoomInfoAndPkInfo(consumer5.roomId, null);
                TRTCVoiceRoom trtcRoom3 = consumer5.getTrtcRoom();
                if (trtcRoom3 != null) {
                    trtcRoom3.refreshAttributes(String.valueOf(consumer5.roomId));
                }
        }
    }

    /**
     * Every branch stores the same activity, and action is kept exactly as given.
     */
    public LantaRenRunnable(LantaRenActivity activity2, int i) {
        this.action = i;
        if (i == 1) {
            this.activity = activity2;
        } else if (i != 2) {
            this.activity = activity2;
        } else {
            this.activity = activity2;
        }
    }
}
