/*
 * Bus event: the room's chat input is to be opened.
 */
package events;

import app.util5.RxBus;

public final class ChatInputEvent extends RxBus.RxEvent {
    public ChatInputEvent() {
    }
}
