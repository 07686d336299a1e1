/*
 * When called with true, reports a member action to RoomAnalytics and then calls
 * updateBanState(true) on the fragment. The report uses the target's seat index, the room's system
 * id and the target user id. A missing ExtraInfo or RoomInfo turns into null ids rather than an
 * error. Any exception, including one from the report, is swallowed, and in that case
 * updateBanState is skipped.
 */
package app.profile;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

import app.lantaren.coroutine.RoomAnalytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdminAssignAction extends Lambda implements Function1 {
    public final MiniUserCardDialogFragment fragment;

    public AdminAssignAction(MiniUserCardDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            try {
                MiniUserCardDialogFragment.ExtraInfo extraInfo = this.fragment.getExtraInfo();
                int seatIndex = this.fragment.findSeatIndex(extraInfo == null ? null : extraInfo.getUserId());
                RoomInfo roomInfo = this.fragment.getRoomInfo();
                Long roomId = roomInfo == null ? null : roomInfo.roomSystemId;
                // getExtraInfo is read again rather than reusing extraInfo, so both reads see
                // whatever the fragment holds at that moment.
                MiniUserCardDialogFragment.ExtraInfo targetInfo = this.fragment.getExtraInfo();
                RoomAnalytics.INSTANCE.reportMemberAction(seatIndex, roomId, targetInfo == null ? null : targetInfo.getUserId(), null);
                // Reached only if the seat lookup and the analytics call returned without
                // throwing.
                this.fragment.updateBanState(true);
            } catch (Exception exception) {
            }
        }
        return Unit.INSTANCE;
    }
}
