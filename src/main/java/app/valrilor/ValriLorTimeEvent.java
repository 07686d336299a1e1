/*
 * An RxBus event carrying one boxed Long time value, which may be null.
 */
package app.valrilor;

import app.util5.RxBus;

public final class ValriLorTimeEvent extends RxBus.RxEvent {

    public final Long time;

    public ValriLorTimeEvent(Long time) {
        this.time = time;
    }
}
