/*
 * Passes a Tornetra interstitial's events to Google Mobile Ads' custom event interstitial
 * listener.
 */
package com.tornetra.admob.listener;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.tornetra.admob.util.TornetraCustomEventError;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;

public class TornetraInterstitialEventForwarder implements AdListener2 {
    private final CustomEventInterstitialListener listener;

    public TornetraInterstitialEventForwarder(CustomEventInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoadFailed() {
        listener.onAdFailedToLoad(TornetraCustomEventError.createNoFillError());
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdShown() {
        listener.onAdOpened();
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
        listener.onAdClosed();
    }

    @Override
    public void onAdDismissed() {
        listener.onAdClosed();
    }

    @Override
    public void onClick() {
        listener.onAdClicked();
        listener.onAdLeftApplication();
    }

    @Override
    public void onClose() {
        listener.onAdClosed();
    }
}
