/*
 * Receives the result of an app-open ad load. Success stores the ad in the AppOpenAdHolder, which
 * then reports isStatic true and becomes available to showAdForActivity, and notifies the
 * dispatcher. Failure forwards the SDK error code and message as an AdError2. With a null
 * dispatcher, only the ad is stored.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdHolder owner;
    public final AdEventDispatcher listener;
    public final AdInfo slot;

    public AppOpenLoadCallback(AppOpenAdHolder placement, AdEventDispatcher callback, AdInfo mediationAd) {
        owner = placement;
        listener = callback;
        slot = mediationAd;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        super.onAdLoaded(ad);
        owner.ad = ad;
        if (listener != null) {
            listener.dispatchLoaded(slot);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        if (listener != null) {
            listener.dispatchLoadFailed(slot, new AdError2(p0.getCode(), p0.getMessage()));
        }
    }
}
