/*
 * Listens to the full-screen ad shown from MainActivity. When the ad is shown, it records the
 * current time under fullscreen_close_ad_last_show_time. If showing fails and the Tornetra adapter
 * is ready, it loads a replacement ad in the hi_full_screen_video_close slot with a
 * FullScreenCloseAdListener, which stamps the same key. Every other event is ignored.
 */
package com.fentedex.news.activity;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;
import ads.tornetra.TornetraAdapter;
import app.PrefsHelper;
import app.util9.PrefsCache;

public class MainFullScreenAdListener implements AdListener2 {
    public final MainActivity activity;
    public MainFullScreenAdListener(MainActivity activity) {
        this.activity = activity;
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
        MainActivity activity = this.activity;
        // The fallback is only tried when the SDK is initialized; otherwise the show failure ends here.
        if (TornetraAdapter.getInstance().isInitialized()) {
            TornetraAdapter.getInstance().loadAdForActivity(activity, "hi_full_screen_video_close", new FullScreenCloseAdListener(activity));
        }
    }
}
