/*
 * Bus event: the room screen is being replaced by the screen of another room.
 */
package events;

import app.util5.RxBus;

public final class SwitchRoomEvent extends RxBus.RxEvent {
    public SwitchRoomEvent() {
    }
}
