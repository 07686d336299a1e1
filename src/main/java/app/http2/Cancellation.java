/*
 * Cancellation support: HandlerCanceler turns cancel() into a CANCEL_MESSAGE posted to the
 * response handler's main-looper Handler.
 */
package app.http2;

import android.os.Message;

import org.spark.apkplug.service.Cancelable;

/**
 * 取消控制token
 */
public class Cancellation {

    public static class HandlerCanceler implements Cancelable {
        public ResponseCallback handler;

        public HandlerCanceler(ResponseCallback h) {
            handler = h;
        }

        @Override
        public void cancel() {
            ResponseCallback h;
            // The flag flips only when the main thread handles that message. A null handler makes
            // cancel a no-op, and the callback must be a ResponseHandler for the cast to succeed.
            if ((h = handler) != null) {
                ResponseHandler handler = ((ResponseHandler) h);
                Message msg = handler.obtainMessage(ResponseHandler.CANCEL_MESSAGE, null);
                handler.handler.sendMessage(msg);
            }
        }
    }
}
