/*
 * Passes a Tornetra banner's events to Google Mobile Ads' custom event banner listener.
 */
package com.tornetra.admob.listener;

import android.view.View;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.tornetra.admob.util.TornetraCustomEventError;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;

public class TornetraBannerEventForwarder implements AdListener2 {
    private final CustomEventBannerListener listener;
    private final View bannerView;

    public TornetraBannerEventForwarder(CustomEventBannerListener listener, View bannerView) {
        this.listener = listener;
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoadFailed() {
        listener.onAdFailedToLoad(TornetraCustomEventError.createNoFillError());
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(bannerView);
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
    }

    @Override
    public void onAdDismissed() {
        listener.onAdClosed();
    }

    @Override
    public void onClick() {
        listener.onAdClicked();
        listener.onAdOpened();
        listener.onAdLeftApplication();
    }

    @Override
    public void onClose() {
        listener.onAdClosed();
    }
}
