/*
 * Event carrying one int count, fixed when it is constructed.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class CountEvent extends RxEvent {

    public final int count;

    public CountEvent(int count) {
        this.count = count;
    }
}
