/*
 * Routes splash ad load events back into SplashActivity. A loaded ad is shown at once, and a
 * failed load calls SplashActivity.loadSplashAd again with the same activity. The show, click,
 * close and dismiss callbacks do nothing.
 */
package com.fentedex.news.activity;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;

public class SplashAdListener implements AdListener2 {
    public final SplashActivity activity;
    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showSplashAd();
    }
    @Override public void onAdLoadFailed() {
        // Each failure starts a new load through the activity, which may report back to this
        // listener again.
        SplashActivity.loadSplashAd(activity);
    }
    @Override public void onAdShown() {
    }
    @Override public void onAdShowFailed(AdError2 error) {
    }
    @Override public void onClick() {
    }
    @Override public void onClose() {
    }
    @Override public void onAdDismissed() {
    }
}
