/*
 * Forwards full-screen events of a shown app-open ad to the AdEventDispatcher for its slot, the
 * same way the interstitial content callback does. Show, click, dismissal and show failure map to
 * dispatch methods. A null dispatcher makes every handler a no-op after the superclass call.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import ad.mediation.AdReporter;

public class AppOpenContentCallback extends FullScreenContentCallback {

    public final AppOpenAdHolder owner;
    public final AdEventDispatcher listener;
    public final AdInfo slot;

    public AppOpenContentCallback(AppOpenAdHolder placement, AdEventDispatcher callback, AdInfo mediationAd) {
        owner = placement;
        listener = callback;
        slot = mediationAd;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (listener != null) {
            listener.dispatchShow(slot);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (listener != null) {
            // Impressions skip the dispatch methods and are reported through AdReporter under the
            // "onImpression" tag with a null third argument.
            AdReporter.reportResult(slot, "onImpression", null);
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (listener != null) {
            listener.dispatchClick(slot);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (listener != null) {
            listener.dispatchClose(slot);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        if (listener != null) {
            // The SDK's error code and message are copied into an AdError2 unchanged, so the
            // dispatcher sees the SDK's own numbers.
            listener.dispatchShowFailed(slot, new AdError2(adError.getCode(), adError.getMessage()));
        }
    }
}
