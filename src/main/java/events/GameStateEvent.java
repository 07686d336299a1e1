/*
 * Bus event: the state of the room's game changed.
 */
package events;

import app.util5.RxBus;

public final class GameStateEvent extends RxBus.RxEvent {
    public GameStateEvent() {
    }
}
