/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves and which plays through the YouTube app's service. That service is not rebuilt:
 * every initialisation fails with SERVICE_MISSING, told on the main thread.
 */
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

final class Initialization {
    private Initialization() {
    }

    static void fail(YouTubePlayer.Provider provider, YouTubePlayer.OnInitializedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationFailure(provider, YouTubeInitializationResult.SERVICE_MISSING));
        }
    }
}
