/*
 * Stand-in for the Hisavana ad SDK's interstitial screen, which no registry serves. No ads are
 * served in this build: the screen closes at once, so the ad flow goes on.
 */
package com.cloud.hisavana.sdk.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class TAdInterstitialActivity extends Activity {
    /** The ad markup to show, set by the host before it starts the screen. */
    public static String admContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackEvent("_close", null);
        finish();
    }

    public void trackEvent(String event, Bundle extras) {
        Log.d("TAdInterstitial", event);
    }
}
