/*
 * Stand-in for Google Mobile Ads (the served 19.0.1 lacks this API and the newer versions serve no API classes), which no registry serves.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;

public class AppOpenAd {
    public static class AppOpenAdLoadCallback {
    }

    public void setFullScreenContentCallback(Object p0) {
    }

    public void setOnPaidEventListener(Object p0) {
    }

    public void show(Activity p0) {
    }

    public static final Object APP_OPEN_AD_ORIENTATION_PORTRAIT = null;
}
