/*
 * Event with no fields of its own; it is constructed with a time value.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class ExpireEvent extends RxEvent {

    public ExpireEvent(Long time) {
    }
}
