/*
 * Bus event: the room's state is to be synchronised with the server.
 */
package events;

import app.util5.RxBus;

public final class RoomSyncEvent extends RxBus.RxEvent {
    public RoomSyncEvent() {
    }
}
