/*
 * Receives the result of an interstitial ad load. On success it stores the loaded ad in the
 * InterstitialAdHolder, where later show calls look for it, and tells the dispatcher the slot
 * loaded. On failure it forwards the SDK's error code and message as an AdError2. A null
 * dispatcher silences both notifications, but the ad is still stored.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;

public class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public final InterstitialAdHolder owner;
    public final AdEventDispatcher listener;
    public final AdInfo slot;

    public InterstitialLoadCallback(InterstitialAdHolder interstitialAd, AdEventDispatcher callback, AdInfo adInfo) {
        owner = interstitialAd;
        listener = callback;
        slot = adInfo;
    }

    @Override
    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
        super.onAdLoaded(ad);
        // The ad is stored before dispatching, so a listener reacting to the loaded event can
        // already find it in the holder.
        owner.ad = ad;
        if (owner.ad.getResponseInfo() != null) {
            owner.ad.getResponseInfo().getMediationAdapterClassName();
        }
        if (listener != null) {
            listener.dispatchLoaded(slot);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        if (listener != null) {
            listener.dispatchLoadFailed(slot, new AdError2(p0.getCode(), p0.getMessage()));
        }
    }
}
