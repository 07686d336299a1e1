/*
 * Event carrying one muted flag, fixed when it is constructed.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class MuteEvent extends RxEvent {

    public final boolean muted;

    public MuteEvent(boolean muted) {
        this.muted = muted;
    }

}
