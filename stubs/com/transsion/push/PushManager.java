/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: with no push service in this build there is no client id and no topic, so
 * those requests fail (on the main thread) and the message tracking is only logged.
 */
package com.transsion.push;

import android.os.Handler;
import android.os.Looper;

import com.transsion.push.utils.PushLogUtils;

public final class PushManager {
    static final String NO_SERVICE = "no push service in this build";

    private static final PushManager INSTANCE = new PushManager();

    private final Handler main = new Handler(Looper.getMainLooper());

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void getClientId(IClientIdListener listener) {
        if (listener != null) {
            main.post(() -> listener.onFail(NO_SERVICE));
        }
    }

    public void subscribeToTopic(String topic, ITopicListener listener) {
        if (listener != null) {
            main.post(() -> listener.onFail(NO_SERVICE));
        }
    }

    public void unsubscribeFromTopic(String topic, ITopicListener listener) {
        if (listener != null) {
            main.post(() -> listener.onFail(NO_SERVICE));
        }
    }

    public void trackShow(long messageId) {
        PushLogUtils.LOG.a("show " + messageId);
    }

    public void trackClick(long messageId) {
        PushLogUtils.LOG.a("click " + messageId);
    }
}
