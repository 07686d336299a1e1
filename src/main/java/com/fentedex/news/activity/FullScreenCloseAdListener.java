/*
 * Listener for the replacement full-screen ad. Its only action is to stamp the current time under
 * fullscreen_close_ad_last_show_time when the ad is shown, the same key MainFullScreenAdListener
 * writes. The activity passed in is not kept.
 */
package com.fentedex.news.activity;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;
import app.PrefsHelper;
import app.util9.PrefsCache;

public class FullScreenCloseAdListener implements AdListener2 {

    public FullScreenCloseAdListener(MainActivity activity) {
    }

    @Override public void onAdLoaded() {
    }

    @Override public void onAdLoadFailed() {
    }

    @Override public void onAdShown() {
        PrefsHelper.putCurrentTime(PrefsCache.getKeyValuePrefs().edit(), "fullscreen_close_ad_last_show_time");
    }

    @Override public void onClick() {
    }

    @Override public void onClose() {
    }

    @Override public void onAdDismissed() {
    }

    @Override public void onAdShowFailed(AdError2 error) {
    }
}
