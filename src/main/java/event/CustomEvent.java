/*
 * Event carrying a custom event name and an optional extras string as its payload; the name is
 * passed to z_2.i before any field is set.
 */
package event;

import app.util5.RxBus.RxEvent;

import app.bundle.z_2;

public final class CustomEvent extends RxEvent {

    public final String eventName;
    public final String payload;

    public CustomEvent(String event, String extras) {
        z_2.i(event, "event");
        this.eventName = event;
        this.payload = extras;
    }

}
