/*
 * Bus event: a room screen (identified by its hash code) has entered the room with this id.
 */
package events;

import app.util5.RxBus;

public final class EnterRoomEvent extends RxBus.RxEvent {
    public final int sender;
    public final long roomId;

    public EnterRoomEvent(int sender, long roomId) {
        this.sender = sender;
        this.roomId = roomId;
    }
}
