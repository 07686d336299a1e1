/*
 * Event carrying one long duration value, fixed when it is constructed.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class DurationEvent extends RxEvent {

    public final long duration;

    public DurationEvent(long duration) {
        this.duration = duration;
    }

}
