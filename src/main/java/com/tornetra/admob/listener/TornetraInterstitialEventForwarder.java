/*
 * Passes a Tornetra interstitial's events (the ad SDK loader's listener) to Google Mobile Ads'
 * custom event interstitial listener: a failed or timed-out load is a no fill.
 */
package com.tornetra.admob.listener;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.tornetra.admob.util.TornetraCustomEventError;

import listener.AdListener2;

public class TornetraInterstitialEventForwarder extends AdListener2 {
    private final CustomEventInterstitialListener listener;

    public TornetraInterstitialEventForwarder(CustomEventInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(TaErrorCode errorCode) {
        listener.onAdFailedToLoad(TornetraCustomEventError.createNoFillError());
    }

    @Override
    public void onTimeOut() {
        listener.onAdFailedToLoad(TornetraCustomEventError.createNoFillError());
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdShow() {
        listener.onAdOpened();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
        listener.onAdLeftApplication();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }
}
