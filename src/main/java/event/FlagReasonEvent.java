/*
 * Event pairing a nullable Boolean flag with a reason string, both set at construction.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class FlagReasonEvent extends RxEvent {

    public final Boolean flag;
    public final String reason;

    public FlagReasonEvent(Boolean flag, String reason) {
        this.flag = flag;
        this.reason = reason;
    }
}
