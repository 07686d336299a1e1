/*
 * Event pairing an int code with a long time value, both fixed at construction.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class CodeTimeEvent extends RxEvent {

    public final int code;
    public final long time;

    public CodeTimeEvent(int code, long time) {
        this.code = code;
        this.time = time;
    }
}
