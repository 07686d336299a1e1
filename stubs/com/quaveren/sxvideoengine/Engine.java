/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: every render and composition starts and then fails,
 * with NOT_AVAILABLE, told on the main thread.
 */
package com.quaveren.sxvideoengine;

import android.os.Handler;
import android.os.Looper;

final class Engine {
    static final int NOT_AVAILABLE = -1;
    static final String MESSAGE = "the SXVideo engine is not available in this build";

    private Engine() {
    }

    static void fail(SXRenderListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart();
            listener.onFinish(false, MESSAGE);
        });
    }
}
