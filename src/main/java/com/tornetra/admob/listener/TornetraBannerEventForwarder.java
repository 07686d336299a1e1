/*
 * Passes a Tornetra banner's events (the ad SDK banner view's listener) to Google Mobile Ads'
 * custom event banner listener: a failed or timed-out load is a no fill.
 */
package com.tornetra.admob.listener;

import android.view.View;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.tornetra.admob.util.TornetraCustomEventError;

import app.ads2.AdView2;
import listener.AdListener2;

public class TornetraBannerEventForwarder extends AdListener2 {
    private final CustomEventBannerListener listener;
    private final View bannerView;

    public TornetraBannerEventForwarder(CustomEventBannerListener listener, View bannerView) {
        this.listener = listener;
        this.bannerView = bannerView;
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
        listener.onAdLoaded(bannerView);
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
    public void onAdClosed(AdView2 adView) {
        listener.onAdClosed();
    }
}
