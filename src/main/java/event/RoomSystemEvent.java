/*
 * Event carrying a room system id string; the id is passed to z_2.i before it is stored.
 */
package event;

import app.util5.RxBus.RxEvent;

import app.bundle.z_2;

public final class RoomSystemEvent extends RxEvent {

    public final String roomSystemId;
    public RoomSystemEvent(String roomSystemId) {
        z_2.i(roomSystemId, "roomSystemId");
        this.roomSystemId = roomSystemId;
    }
}
