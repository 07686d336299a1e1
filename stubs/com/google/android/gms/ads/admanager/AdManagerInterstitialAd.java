/*
 * Stand-in for Google Mobile Ads (the served 19.0.1 lacks this API and the newer versions serve no API classes), which no registry serves.
 */
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

public class AdManagerInterstitialAd {
    public boolean getResponseInfo() {
        return false;
    }

    public static void load(Context p0, String p1, Object p2, Object p3) {
    }

    public void setFullScreenContentCallback(Object p0) {
    }

    public void setOnPaidEventListener(Object p0) {
    }

    public void show(Activity p0) {
    }
}
