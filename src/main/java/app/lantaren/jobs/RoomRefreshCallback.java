/*
 * Told the room's info once it is loaded again after a membership is cancelled
 * (ValriLorCancelEvent): the room screen shows the refreshed room.
 */
package app.lantaren.jobs;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomRefreshCallback implements Function1<RoomInfo, Unit> {
    public final LantaRenActivity activity;

    public RoomRefreshCallback(LantaRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(RoomInfo roomInfo) {
        activity.renderRoomInfo(roomInfo);
        return Unit.INSTANCE;
    }
}
