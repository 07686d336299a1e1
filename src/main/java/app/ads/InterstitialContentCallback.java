/*
 * Forwards full-screen lifecycle events of a shown interstitial to the AdEventDispatcher for its
 * AdInfo slot: shown, impression, click, dismissal and show failure. When the dispatcher is null,
 * every handler does nothing beyond the superclass call. The holder passed to the constructor is
 * not kept.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import ad.mediation.AdReporter;

public class InterstitialContentCallback extends FullScreenContentCallback {

    public final AdEventDispatcher listener;
    public final AdInfo slot;

    public InterstitialContentCallback(InterstitialAdHolder placement, AdEventDispatcher callback, AdInfo adInfo) {
        listener = callback;
        slot = adInfo;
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
            // Impressions go to AdReporter under the "onImpression" tag with a null third
            // argument, rather than through a dispatch method.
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
            // SDK errors become an AdError2 with the same code and message, so callers see the
            // SDK's numeric code unchanged.
            listener.dispatchShowFailed(slot, new AdError2(adError.getCode(), adError.getMessage()));
        }
    }
}
