/*
 * Receives the outcome of a token fetch started by VuidManager.init. Success is forwarded to
 * VuidManager.successCallback; failure retries init through the shared retryCount and finally
 * posts a DrmEventTask carrying the error code and message.
 */
package app;

import android.content.Context;

import callback.RequestItem;
import callback.SuccessListener;
import executor.ThreadPool;

public final class VuidCallback implements RequestItem {
    public final Context context;

    @Override
    public void onSuccess(String value, boolean changed) {
        SuccessListener successListener = VuidManager.successCallback;
        if (successListener != null) {
            successListener.onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // the token request is retried up to three times
        int count = ++VuidManager.retryCount;
        // Trace after openWebUrl resets the count to 0: failures one and two give counts 1 and 2
        // and call init again, while the third gives 3 and posts the DrmEventTask.
        if (count < 3) {
            VuidManager.INSTANCE.init(context);
        } else {
            ThreadPool.execute(new DrmEventTask(code, msg, context));
        }
    }

    public VuidCallback(Context context) {
        this.context = context;
    }
}
