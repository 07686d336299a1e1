/*
 * Passes a Tornetra native ad's events (the ad SDK loader's listener) to Google Mobile Ads' custom
 * event native listener. No native ad mapper is built from the SDK's ad data here, so a finished
 * load is reported as no fill, as is a failed or timed-out one; shows, clicks and closes are
 * passed on.
 */
package com.tornetra.admob.listener;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tornetra.admob.util.TornetraCustomEventError;

import java.util.List;

import app.ads2.AdRequest2;
import listener.AdListener2;
import nativead.NativeAdData;

public class TornetraNativeEventForwarder extends AdListener2 {
    private final CustomEventNativeListener listener;

    public TornetraNativeEventForwarder(CustomEventNativeListener listener, NativeAdOptions options, AdRequest2 request) {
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
        listener.onAdFailedToLoad(TornetraCustomEventError.createNoFillError());
    }

    @Override
    public void onAdLoaded(List<NativeAdData> ads) {
        listener.onAdFailedToLoad(TornetraCustomEventError.createNoFillError());
    }

    @Override
    public void onAdShow() {
        listener.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
        listener.onAdOpened();
        listener.onAdLeftApplication();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onAdClosed(NativeAdData adData) {
        listener.onAdClosed();
    }
}
