/*
 * Posted on the RxBus when a one-to-one chat with a user is set up: conversationId is that chat's
 * conversation id, "c2c_" followed by the user id.
 */
package app.chat;

import app.util5.RxBus;

public class C2CChatEvent extends RxBus.RxEvent {
    public final String conversationId;

    public C2CChatEvent(String conversationId) {
        this.conversationId = conversationId;
    }
}
