/*
 * Stand-in for Google Mobile Ads (play-services-ads): the served 19.0.1 predates this API and the
 * newer versions are served without their API classes. No ads are served in this build: every
 * load fails at once with LoadAdError.NO_FILL, so the app's ad flows go on without an ad.
 */
package com.google.android.gms.ads.admanager;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

/** Hands a load callback the no-fill error on the main thread. */
public final class NoFill {
    private NoFill() {
    }

    public static void post(Consumer<LoadAdError> failure) {
        new Handler(Looper.getMainLooper()).post(
                () -> failure.accept(new LoadAdError(LoadAdError.NO_FILL, "No fill: this build serves no ads")));
    }
}
