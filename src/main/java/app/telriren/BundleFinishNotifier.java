/*
 * Runnable that passes one result code to an AsyncEventListener's onFinish and skips a null
 * listener; the manager posts it to its mainHandler so the listener runs on that handler's thread.
 */
package app.telriren;

import org.spark.apkplug.service.AsyncEventListener;

public class BundleFinishNotifier implements Runnable {
    public final AsyncEventListener listener;
    public final int resultCode;

    public BundleFinishNotifier(TelriRenManager manager, AsyncEventListener listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onFinish(resultCode);
        }
    }
}
