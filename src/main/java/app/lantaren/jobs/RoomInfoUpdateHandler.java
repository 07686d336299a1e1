/*
 * One-argument Kotlin function that receives a RoomInfo, hands it to
 * LantaRenActivity.renderRoomInfo and returns Unit.
 */
package app.lantaren.jobs;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 房间信息回调
 */
public final class RoomInfoUpdateHandler extends Lambda implements Function1 {

    public final LantaRenActivity activity;

    public RoomInfoUpdateHandler(LantaRenActivity outer) {
        // Arity 1 matches Function1. invoke casts its argument to RoomInfo, so an argument of any
        // other type throws ClassCastException.
        super(1);
        this.activity = outer;
    }

    @Override
    public Object invoke(Object value) {
        RoomInfo it = (RoomInfo) value;
        // A null RoomInfo fails here, before anything is rendered.
        Intrinsics.checkNotNullParameter(it, "it");
        LantaRenActivity.Companion companion = LantaRenActivity.Companion;
        activity.renderRoomInfo(it);
        return Unit.INSTANCE;
    }
}
