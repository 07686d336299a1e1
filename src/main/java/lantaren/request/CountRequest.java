/*
 * A bus event that carries an optional count; the no-argument form sends it with count set to
 * null.
 */
package lantaren.request;

import app.util5.RxBus;

public final class CountRequest extends RxBus.RxEvent {
    public final Integer count;

    public CountRequest() {
        super();
        this.count = null;
    }

    public CountRequest(Integer num) {
        super();
        this.count = num;
    }
}
