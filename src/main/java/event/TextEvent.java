/*
 * Event carrying one text string, stored as passed, null included.
 */
package event;

import app.util5.RxBus.RxEvent;

public final class TextEvent extends RxEvent {

    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
