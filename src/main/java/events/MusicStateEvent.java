/*
 * Bus event: the room's background music started, paused or stopped.
 */
package events;

import app.util5.RxBus;

public final class MusicStateEvent extends RxBus.RxEvent {
    public MusicStateEvent() {
    }
}
