/*
 * Event carrying an enabled flag; the no-argument constructor sets it to false.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class EnabledEvent extends RxEvent {

    public final boolean enabled;

    public EnabledEvent() {
        this.enabled = false;
    }

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
