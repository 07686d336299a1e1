/*
 * Stand-in for Google Mobile Ads (play-services-ads): the served 19.0.1 predates this API and the
 * newer versions are served without their API classes. No ads are served in this build: every
 * load fails at once with LoadAdError.NO_FILL, so the app's ad flows go on without an ad.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }

    static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill: this build serves no ads");
    }

    /** Runs the failure on the main thread, after the caller has returned, as the SDK does. */
    static void postFailure(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
