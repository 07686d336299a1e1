/*
 * Consumer for MainActivity that runs one of two reactions, chosen by the type fixed at
 * construction. Type 0 takes an EnabledEvent. When the event is enabled, it posts a
 * UserFollowsLoader as a daemon task, and for a logged-in user with a home fragment it calls
 * updateMeLogo. Any other type takes a NoopPayloadB and may show a full-screen ad, limited by an
 * interval read from remote config.
 */
package com.fentedex.news.activity;

import com.fentedex.news.fragment.BriteNexHomeFragment;

import ad.mediation.AdSdkManager;
import app.event.EnabledEvent;
import io.reactivex.functions.Consumer;
import app.payload.NoopPayloadB;
import app.storage.ImageLoader;
import app.util9.AccountManagerHolder;
import app.util9.AppUtilHolder;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;

import java.util.Objects;

public final class MainActivityRxHandler implements Consumer {
    public final int type;

    public final MainActivity activity;

    public MainActivityRxHandler(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The type fixes the expected payload class, so an object of the other class fails the
        // cast.
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                EnabledEvent enabledEvent = (EnabledEvent) obj;
                int createCount = MainActivity.createCount;
                Objects.requireNonNull(mainActivity);
                if (!enabledEvent.enabled) {
                    return;
                }
                AppUtilHolder.postDaemon(new UserFollowsLoader(mainActivity));
                if (!ImageLoader.isLoggedIn()) {
                    return;
                }
                BriteNexHomeFragment briteNexHomeFragment = mainActivity.briteNexHomeFragment;
                if (briteNexHomeFragment == null) {
                    return;
                }
                briteNexHomeFragment.updateMeLogo();
                return;
            default:
                NoopPayloadB noopPayloadB = (NoopPayloadB) obj;
                MainActivity mainActivity2 = this.activity;
                int createCount2 = MainActivity.createCount;
                // The ad is shown only while the activity is not finishing, is the top activity,
                // and the ad SDK is initialized with a loader.
                if (!mainActivity2.isFinishing()) {
                    if (AccountManagerHolder.getInstance().getTopActivity() instanceof MainActivity) {
                        // The interval is in seconds, and zero or negative becomes 1. For example,
                        // f = 30 requires at least 30000 ms since
                        // fullscreen_close_ad_last_show_time; its default of 0 lets the first show
                        // through.
                        long f = com.google.firebase.remoteconfig.a_2.e().f("fullscreen_close_ad_interval_time");
                        if (f <= 0) {
                            f = 1;
                        }
                        if (System.currentTimeMillis() - (f * 1000) >= PrefsCache.getKeyValuePrefs().getLong("fullscreen_close_ad_last_show_time", 0L)) {
                            NetworkUtils.isNetworkConnected(mainActivity2);
                            if (AdSdkManager.getInstance().isInitialized() && AdSdkManager.getInstance().adController != null) {
                                AdSdkManager.getInstance().adController.loadAdForActivity(mainActivity2, "full_screen_video_close", new MainFullScreenAdListener(mainActivity2));
                            }
                        }
                    }
                }
                return;
        }
    }
}
