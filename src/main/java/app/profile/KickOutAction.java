/*
 * When called with true, reports a member action to RoomAnalytics and then shows the kick-out
 * toast. The report uses the target's seat index, the room system id and the target user id. Null
 * ExtraInfo or RoomInfo pass null ids through. Exceptions are swallowed, and false does nothing.
 */
package app.profile;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.britenex.R;

import app.util5.ToastUtils;
import app.lantaren.coroutine.RoomAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KickOutAction extends Lambda implements Function1 {
    public final MiniUserCardDialogFragment fragment;

    public KickOutAction(MiniUserCardDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Boolean cast is outside the try, so a null argument propagates as an exception.
        if (((Boolean) obj).booleanValue()) {
            try {
                MiniUserCardDialogFragment.ExtraInfo extraInfo = this.fragment.getExtraInfo();
                int seatIndex = this.fragment.findSeatIndex(extraInfo == null ? null : extraInfo.getUserId());
                RoomInfo roomInfo = this.fragment.getRoomInfo();
                Long roomId = roomInfo == null ? null : roomInfo.roomSystemId;
                MiniUserCardDialogFragment.ExtraInfo targetInfo = this.fragment.getExtraInfo();
                RoomAnalytics.INSTANCE.reportMemberAction(seatIndex, roomId, targetInfo == null ? null : targetInfo.getUserId(), null);
                // Shown only when the seat lookup and the report completed without throwing.
                ToastUtils.showToastRes(R.string.pop_kick_out_toast);
            } catch (Exception exception) {
            }
        }
        return Unit.INSTANCE;
    }
}
