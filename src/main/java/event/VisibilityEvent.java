/*
 * Event carrying a visible flag; the no-argument constructor sets it to false.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class VisibilityEvent extends RxEvent {

    public final boolean visible;

    public VisibilityEvent() {
        this.visible = false;
    }

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
