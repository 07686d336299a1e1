/*
 * Shows the Tornetra splash ad once it has loaded and ties its lifetime to SplashActivity's
 * navigation flags. After a successful load on a live activity, the ad container is made visible
 * and the ad is shown with an inner listener. On show, that listener sets adShowing, schedules the
 * open-ad timeout and stamps splash_ad_last_show_time. Closing the ad or a show failure clears
 * adClicked and adShowing, sets delayElapsed and calls tryNavigateToMain, while a failed load
 * navigates directly.
 */
package com.fentedex.news.activity;

import android.view.View;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;
import ads.tornetra.TornetraAdapter;
import app.PrefsHelper;
import app.util9.PrefsCache;

public class SplashAdLoadListener implements AdListener2 {
    public final SplashActivity activity;
    public SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override public void onAdLoaded() {
        // Nothing is shown into a finishing or destroyed activity, and no navigation call is made
        // from this path.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.fullAdContainer.setVisibility(View.VISIBLE);
        TornetraAdapter.getInstance().showAdForActivity(activity, "hi_splash_ad", new AdListener2() {
            @Override public void onAdLoaded() {
            }
            @Override public void onAdLoadFailed() {
            }
            @Override public void onAdShown() {
                activity.adShowing = true;
                SplashActivity.scheduleOpenAdTimeout(activity);
                PrefsHelper.putCurrentTime(PrefsCache.getKeyValuePrefs().edit(), "splash_ad_last_show_time");
            }
            @Override public void onClick() {
                // adClicked is only set here; onClose and onAdShowFailed reset it.
                activity.adClicked = true;
            }
            @Override public void onClose() {
                activity.adClicked = false;
                activity.adShowing = false;
                // Both exit paths set the same three flags before navigating, so the activity sees
                // the same state whichever way the ad ends.
                activity.delayElapsed = true;
                activity.tryNavigateToMain();
            }
            @Override public void onAdDismissed() {
            }
            @Override public void onAdShowFailed(AdError2 error) {
                activity.adClicked = false;
                activity.adShowing = false;
                activity.delayElapsed = true;
                activity.tryNavigateToMain();
            }
        });
    }

    @Override public void onAdLoadFailed() {
        // A failed load skips the ad and leaves the flags as they were.
        activity.tryNavigateToMain();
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
