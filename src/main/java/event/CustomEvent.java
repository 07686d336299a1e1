/*
 * Event carrying a custom event name and an optional extras string as its payload; the name is
 * passed to Intrinsics.checkNotNullParameter before any field is set.
 */
package event;

import app.util5.RxBus.RxEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEvent extends RxEvent {

    public final String eventName;
    public final String payload;

    public CustomEvent(String event, String extras) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventName = event;
        this.payload = extras;
    }

}
