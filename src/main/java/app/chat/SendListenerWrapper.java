/*
 * Holds a ChatSender.SendListener in a final field and adds no methods of its own.
 */
package app.chat;

public class SendListenerWrapper implements lv.g_2 {

    public final ChatSender.SendListener callback;

    public SendListenerWrapper(ChatSender.SendListener callback) {
        this.callback = callback;
    }
}
