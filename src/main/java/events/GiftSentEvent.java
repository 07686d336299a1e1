/*
 * Bus event: a gift was sent in the current room; the room screen refreshes what depends on it.
 */
package events;

import app.util5.RxBus;

public final class GiftSentEvent extends RxBus.RxEvent {
    public GiftSentEvent() {
    }
}
