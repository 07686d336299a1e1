/*
 * Carries out the positive button of mic and role confirmation dialogs on a mini user card,
 * choosing the branch by `action`. Branch 0 sends a ROOM_INVITE_JOIN custom message through the
 * shared `TRTCVoiceRoom`, but only when both room id and user id are known. Branches 1 and 2
 * launch `UnsetAdminContinuation` or `UnbanMicContinuation` on `Dispatchers.IO`, or invoke the
 * callback with FALSE at once if there is no user id. Any other value removes the user from their
 * seat through `RoomAnalytics.removeFromSeat`. `MiniCardItemClickListener` builds this listener
 * with action 2 for the unban dialog and action 3 for the remove-from-seat dialog, which lands in
 * the default branch.
 */
package app.profile;

import android.content.DialogInterface;

import app.callback2.SwitchingCallback;
import kotlinx.coroutines.Dispatchers;
import app.support.GsonUtils;
import app.lantaren.coroutine.RoomAnalytics;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardViewModel;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class MiniCardMicClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 invites, 1 and 2 launch coroutines, and any other value (3 in `MiniCardItemClickListener`)
     * removes from seat.
     */
    public final int action;
    public final MiniUserCardDialogFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (action) {
            case 0: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                // Throws if the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                RoomAnalytics roomAnalytics = RoomAnalytics.INSTANCE;
                RoomInfo roomInfo = miniUserCardDialogFragment.getRoomInfo();
                // Kept as a Long here, unlike the string forms in the other branches, because
                // `setRoomId` takes the numeric id.
                Long roomId;
                if (roomInfo == null) {
                    roomId = null;
                } else {
                    roomId = roomInfo.roomSystemId;
                }
                String userId = null;
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                if (extraInfo != null) {
                    userId = extraInfo.getUserId();
                }
                // If either id is missing, nothing is sent, but both dialogs below still close, so
                // the user gets no sign that the invite was skipped.
                if (roomId != null && userId != null) {
                    // Invite the user to join through a custom room message
                    CustomRoomMessage message = new CustomRoomMessage();
                    message.setType("ROOM_INVITE_JOIN");
                    message.setRoomId(roomId);
                    // Only the user id is set on the user info; its other fields are left as the
                    // constructor builds them.
                    UserSimpleInfoVO userSimpleInfo = new UserSimpleInfoVO();
                    userSimpleInfo.setUserId(userId);
                    message.setUserSimpleInfo(userSimpleInfo);
                    // The message goes out as JSON from `GsonUtils` on the app-wide
                    // `TRTCVoiceRoom` instance taken from the application context.
                    TRTCVoiceRoom.sharedInstance(FwApp.appContext)
                            .sendRoomCustomMsg(GsonUtils.toJson(message), androidx.constraintlayout.core.state.c_2.h);
                }
                dialogInterface.dismiss();
                // Both the confirmation dialog and the card close right after sending, whether or
                // not a message was sent.
                miniUserCardDialogFragment.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                MiniUserCardViewModel miniUserCardViewModel = miniUserCardDialogFragment.getMiniUserCardViewModel();
                RoomInfo roomInfo = miniUserCardDialogFragment.getRoomInfo();
                // An absent room gives the string "null". For example, roomSystemId 77 gives "77".
                String roomId = String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId);
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                String userId;
                if (extraInfo == null) {
                    userId = null;
                } else {
                    userId = extraInfo.getUserId();
                }
                MiniUserCardAdminAction callback = new MiniUserCardAdminAction(miniUserCardDialogFragment);
                // Throws NullPointerException before any launch if the card has no view model.
                Objects.requireNonNull(miniUserCardViewModel);
                if (userId == null) {
                    // No user id means FALSE goes to `MiniUserCardAdminAction` with no request
                    // made.
                    callback.invoke(Boolean.FALSE);
                } else {
                    GlobalScope scope = GlobalScope.INSTANCE;
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    // The result reaches `MiniUserCardAdminAction` later, after both windows below
                    // have already closed.
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), null,
                            new UnsetAdminContinuation(roomId, userId, callback, null), 2, null);
                }
                // Here the card closes before the dialog; both close whatever the request's
                // outcome.
                miniUserCardDialogFragment.dismissAllowingStateLoss();
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                MiniUserCardViewModel miniUserCardViewModel = miniUserCardDialogFragment.getMiniUserCardViewModel();
                RoomInfo roomInfo = miniUserCardDialogFragment.getRoomInfo();
                String roomId = String.valueOf(roomInfo == null ? null : roomInfo.roomSystemId);
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                String userId;
                if (extraInfo == null) {
                    userId = null;
                } else {
                    userId = extraInfo.getUserId();
                }
                CardStateReset callback = new CardStateReset(miniUserCardDialogFragment);
                Objects.requireNonNull(miniUserCardViewModel);
                // Same missing-id rule: `CardStateReset` gets FALSE and nothing is launched.
                if (userId == null) {
                    callback.invoke(Boolean.FALSE);
                } else {
                    GlobalScope scope = GlobalScope.INSTANCE;
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    // `UnbanMicContinuation` runs on the IO dispatcher and reports through
                    // `CardStateReset`.
                    CoroutineBuilders.launch(scope, Dispatchers.getIO(), null,
                            new UnbanMicContinuation(roomId, userId, callback, null), 2, null);
                }
                dialogInterface.dismiss();
                miniUserCardDialogFragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                RoomAnalytics roomAnalytics = RoomAnalytics.INSTANCE;
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                // The seat index is looked up from the user id, which may be null when the card
                // has no extra info.
                int seatIndex = miniUserCardDialogFragment.findSeatIndex(extraInfo == null ? null : extraInfo.getUserId());
                RoomInfo roomInfo = miniUserCardDialogFragment.getRoomInfo();
                Long roomId = roomInfo == null ? null : roomInfo.roomSystemId;
                MiniUserCardDialogFragment.ExtraInfo extraInfo2 = miniUserCardDialogFragment.getExtraInfo();
                // The seat index, the room id (nullable Long) and the user id go to
                // `removeFromSeat`, with `SwitchingCallback` holding the card for the reply.
                roomAnalytics.removeFromSeat(seatIndex, roomId, extraInfo2 != null ? extraInfo2.getUserId() : null,
                        new SwitchingCallback(miniUserCardDialogFragment));
                dialogInterface.dismiss();
                miniUserCardDialogFragment.dismissAllowingStateLoss();
                return;
            }
        }
    }

    /**
     * No check on `action`; every value other than 0 to 2 takes the remove-from-seat branch.
     */
    public MiniCardMicClickListener(MiniUserCardDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
