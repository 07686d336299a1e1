/*
 * Holds a ChatSender.SendListener in a final field and is the chat image compressor's listener:
 * each compressed file is sent to the listener's chat user on the main thread.
 */
package app.chat;

import java.io.File;

import app.util9.AppUtilHolder;
import compress.OnCompressListener;

public class SendListenerWrapper implements OnCompressListener {

    public final ChatSender.SendListener callback;

    public SendListenerWrapper(ChatSender.SendListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        AppUtilHolder.postMain(new androidx.constraintlayout.motion.widget.a_2(callback, file));
    }

    @Override
    public void onError(Throwable e) {
    }
}
