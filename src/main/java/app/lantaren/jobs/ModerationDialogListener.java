/*
 * Dialog button listener for a user's take-mic request in a voice room. The constructor that is
 * used sets the mode, and both modes take the user id from the CustomRoomMessage. Mode 0 reports
 * with false and then drops the user from activity.pendingTakeMicRequests. Mode 1 drops the
 * pending request first, then either shows the on-mic limit toast or reports with true. Every path
 * dismisses the dialog.
 */
package app.lantaren.jobs;

import android.content.DialogInterface;

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.britenex.R;

import app.util5.ToastUtils;
import roomtype.RoomType2;
import app.lantaren.coroutine.RoomAnalytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * 房间弹窗点击
 */
public final class ModerationDialogListener implements DialogInterface.OnClickListener {

    public final CustomRoomMessage customMessage;
    public final LantaRenActivity activity;
    public final int position;
    /**
     * Set only by the constructors: (activity, message, position) gives 0 and (message, activity,
     * position) gives 1, so swapping the first two arguments changes the behaviour.
     */
    public final int mode;

    public ModerationDialogListener(final CustomRoomMessage customRoomMessage, final LantaRenActivity activity, final int position) {
        this.mode = 1;
        this.customMessage = customRoomMessage;
        this.activity = activity;
        this.position = position;
    }

    public ModerationDialogListener(final LantaRenActivity activity, final CustomRoomMessage customRoomMessage, final int position) {
        this.mode = 0;
        this.activity = activity;
        this.customMessage = customRoomMessage;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Shared by both branches for the user id sent to RoomAnalytics.
        String userId;
        switch (this.mode) {
            case 0: {
                LantaRenActivity activity = (LantaRenActivity) this.activity;
                CustomRoomMessage message = (CustomRoomMessage) this.customMessage;
                int position = this.position;
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(message, "$customRoomMessage");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                RoomAnalytics analytics = RoomAnalytics.INSTANCE;
                Long roomId = activity.roomId;
                // A message without user info reports a null user id instead of skipping the
                // report.
                UserSimpleInfoVO userInfo = message.getUserSimpleInfo();
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                } else {
                    userId = null;
                }

                // Reported before the pending entry is removed. The false flag is what sets this
                // report apart from the one in mode 1.
                analytics.reportUserAction(roomId, userId, position, false);
                userInfo = message.getUserSimpleInfo();
                // The user info is read again, and removal is skipped when it or its id is null.
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                    if (userId != null) {
                        activity.pendingTakeMicRequests.remove(userId);
                    }
                }
                dialog.dismiss();
                return;
            }
            default: {
                CustomRoomMessage message = (CustomRoomMessage) this.customMessage;
                LantaRenActivity activity = (LantaRenActivity) this.activity;
                int position = this.position;
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                Intrinsics.checkNotNullParameter(message, "$customRoomMessage");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                UserSimpleInfoVO userInfo = message.getUserSimpleInfo();
                String removedUserId;
                if (userInfo != null) {
                    removedUserId = userInfo.getUserId();
                } else {
                    removedUserId = null;
                }

                // The pending request is dropped before the limit check, so it is gone even when
                // the toast branch ends the click without a report.
                if (removedUserId != null) {
                    activity.pendingTakeMicRequests.remove(removedUserId);
                }

                RoomInfo roomInfo = (RoomInfo) activity.getLantaRenViewModel().roomInfo.getValue();
                // The toast branch is taken only when the room type equals RoomType2.LIVE.code and
                // getSelfSeatIndex returns -1. A missing RoomInfo makes the compared type null.
                if (Intrinsics.areEqual(roomInfo == null ? null : roomInfo.type, RoomType2.LIVE.code) && activity.getLantaRenViewModel().getSelfSeatIndex() == -1) {
                    ToastUtils.showToastText(activity.getString(R.string.on_mic_users_limit));
                    dialog.dismiss();
                } else {
                    RoomAnalytics analytics = RoomAnalytics.INSTANCE;
                    Long roomId = activity.roomId;
                    UserSimpleInfoVO senderInfo = message.getUserSimpleInfo();
                    if (senderInfo != null) {
                        userId = senderInfo.getUserId();
                    } else {
                        userId = null;
                    }

                    // true marks this mode in the report, and the position is passed on unchanged.
                    analytics.reportUserAction(roomId, userId, position, true);
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
