/*
 * Bus event: the game of the room with this id was closed on the room screen.
 */
package events;

import app.util5.RxBus;

public final class GameExitEvent extends RxBus.RxEvent {
    public final long roomId;

    public GameExitEvent(long roomId) {
        this.roomId = roomId;
    }
}
