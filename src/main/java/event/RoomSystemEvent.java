/*
 * Event carrying a room system id string; the id is passed to Intrinsics.checkNotNullParameter before it is stored.
 */
package event;

import app.util5.RxBus.RxEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RoomSystemEvent extends RxEvent {

    public final String roomSystemId;
    public RoomSystemEvent(String roomSystemId) {
        Intrinsics.checkNotNullParameter(roomSystemId, "roomSystemId");
        this.roomSystemId = roomSystemId;
    }
}
