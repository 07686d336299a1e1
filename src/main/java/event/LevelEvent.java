/*
 * Event carrying one int level value, fixed when it is constructed.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class LevelEvent extends RxEvent {

    public final int level;

    public LevelEvent(int level) {
        this.level = level;
    }

}
