/*
 * Bus event that carries one mutable text string to subscribers.
 */
package events;

import app.util5.RxBus;

public class StringEvent extends RxBus.RxEvent {
    public String text;

    public StringEvent(String text) {
        this.text = text;
    }
}
