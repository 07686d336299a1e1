/*
 * What the main screen does with the chat's bus events: a ChatEvent (the chat connection needs
 * a new session) logs the user into IM again, reusing a still valid signature.
 */
package chat;

import app.im.ImSessionManager;
import io.reactivex.functions.Consumer;

public final class ChatEventHandlers {
    public static final Consumer<Object> ON_CHAT_EVENT = event -> ImSessionManager.getInstance().refreshLogin(false);

    private ChatEventHandlers() {
    }
}
