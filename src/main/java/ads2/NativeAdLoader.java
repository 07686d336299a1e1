/*
 * Requests native ads from the Facebook Audience Network SDK and the Google Mobile Ads SDK through
 * one shared loader instance. Each load method does nothing when AdSwitch reports ads disabled or
 * the ad id is empty. Otherwise it starts an asynchronous request whose callbacks report each
 * lifecycle event through AdReporter and AnalyticsReporter. A failed request retries once on the
 * other network with the backup id, and a Facebook ad that loads is stored in the AdManager cache.
 * Clicks and opens reach the splash screen through the shared listener field.
 */
package ads2;

import android.text.TextUtils;
import android.util.Log;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.util9.AdSwitch;

/**
 * 广告加载器
 */
public class NativeAdLoader {
    /**
     * Volatile so that a thread reading this field without the lock sees a fully constructed
     * loader under the double-checked locking in getInstance.
     */
    public static volatile NativeAdLoader instance;
    /**
     * When non-null it is cast to SplashActivity on click or open, so only a SplashActivity may be
     * stored here; with null, those events are only reported.
     */
    public AdClickListener listener;

    /**
     * Has no methods, so the ad callbacks reach the activity by casting the listener rather than
     * by calling through this interface.
     */
    public interface AdClickListener {

    }

    public NativeAdLoader() {
        // Touches the AdManager singleton so that it exists before any ad callback adds to its
        // cache.
        AdManager.getInstance();
    }

    public static NativeAdLoader getInstance() {
        // The unsynchronized first check skips the lock once the loader exists; the second check,
        // inside the lock, stops two threads that both saw null from building two loaders.
        if (instance == null) {
            synchronized (NativeAdLoader.class) {
                if (instance == null) {
                    instance = new NativeAdLoader();
                }
            }
        }
        return instance;
    }

    public final void loadFacebookNativeAd(String adId, String backupId) {
        if (AdSwitch.isDisabled()) {
            return;
        }
        // A null or empty id sends no request, no report and no fallback.
        if (TextUtils.isEmpty(adId)) return;
        // Captured before the request so onAdLoaded can report the load time in milliseconds.
        final long start = System.currentTimeMillis();
        NativeAd nativeAd = new NativeAd(BaseApp.getAppContext2(), adId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                AdReporter.reportAdAction(adId, "onMediaDownloaded", "facebook");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e("i", "FB onError: " + error.getErrorMessage());
                AdReporter.reportAdAction(adId, "onError", "facebook");
                AnalyticsReporter.report(new Report.Builder().
                        actionParam("fb_ad_request")
                        .progress("preload")
                        .refer(adId)
                        .action("failed")
                        .itemId(error.getErrorCode() + "")
                        .channelId(error.getErrorMessage())
                        .build());
                // The fallback passes null as its own backup, so the chain stops after one retry:
                // Facebook id A fails with backup B, Admob B is tried with no backup, and if that
                // fails nothing more is requested.
                if (!TextUtils.isEmpty(backupId)) {
                    loadAdmobNativeAd(backupId, null);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdReporter.reportAdAction(adId, "onAdLoaded", "facebook");
                long interval = System.currentTimeMillis() - start;
                AnalyticsReporter.report(new Report.Builder().
                        actionParam("fb_ad_request")
                        .progress("preload")
                        .refer(adId)
                        .intervalTime(interval)
                        .action("success")
                        .build());
                // Removing first leaves only the newest ad cached for this id; note that backupId
                // + "" turns a null backup into the text "null".
                AdManager.getInstance().removeAd(adId);
                AdManager.getInstance().addCachedAd(adId, backupId + "", null, adId, nativeAd, true);
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null) {
                    // Sets the activity's click flag before asking it to navigate, so
                    // tryNavigateToMain sees the click.
                    SplashActivity activity = (SplashActivity) listener;
                    activity.adClicked = true;
                    activity.tryNavigateToMain();
                }
                AdReporter.reportAdAction(adId, "onAdClicked", "facebook");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdReporter.reportAdAction(adId, "onLoggingImpression", "facebook");
            }
        };
        // The listener is attached through the load config, and callbacks can arrive only after
        // this call starts the request.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().
                withAdListener(nativeAdListener)
                .build());
    }


    /**
     * Mirrors loadFacebookNativeAd with the networks swapped: Admob is tried first and Facebook is
     * the one-time fallback.
     */
    public final void loadAdmobNativeAd(String adId, String backupId) {
        if (AdSwitch.isDisabled()) {
            return;
        }
        if (TextUtils.isEmpty(adId)) return;
        long start = System.currentTimeMillis();
        // The loaded native ad goes to o9.NativeAdLoadedListener, which receives the id, start
        // time and backup id; the AdListener below handles only lifecycle events.
        AdLoader adLoader = new AdLoader.Builder(BaseApp.getAppContext2(), adId)
                .forNativeAd(new o9.NativeAdLoadedListener(adId, start, backupId))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AdReporter.reportAdAction(adId, "onAdClicked", "Admob");
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AdReporter.reportAdAction(adId, "onAdClosed", "Admob");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("i", "GOOGLE onAdFailedToLoad " + loadAdError.getMessage());
                        AdReporter.reportAdAction(adId, "onAdFailedToLoad", "Admob");
                        AnalyticsReporter.report(new Report.Builder().
                                actionParam("admob_request")
                                .progress("preload")
                                .refer(adId)
                                .action("failed")
                                .itemId(loadAdError.getCode() + "")
                                .channelId(loadAdError.getMessage())
                                .build());
                        // As with the Facebook path, the null backup ends the chain after one
                        // retry.
                        if (!TextUtils.isEmpty(backupId)) {
                            loadFacebookNativeAd(backupId, null);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        AdReporter.reportAdAction(adId, "onAdImpression", "Admob");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        AdReporter.reportAdAction(adId, "onAdLoaded", "Admob");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        // An Admob open is treated the same way as a Facebook click and notifies
                        // the splash screen.
                        if (listener != null) {
                            SplashActivity activity = (SplashActivity) listener;
                            activity.adClicked = true;
                            activity.tryNavigateToMain();
                        }
                        AdReporter.reportAdAction(adId, "onAdOpened", "Admob");
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        // Starts the asynchronous request with a default AdRequest; the outcome arrives only
        // through the listeners set above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
