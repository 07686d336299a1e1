/*
 * Passes a Tornetra native ad's events to Google Mobile Ads' custom event native listener. The
 * load callback carries no ad data here, so a finished load is reported as no fill; clicks, shows
 * and closes are passed on.
 */
package com.tornetra.admob.listener;

import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tornetra.admob.util.TornetraCustomEventError;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;
import app.ads2.AdRequest2;

public class TornetraNativeEventForwarder implements AdListener2 {
    private final CustomEventNativeListener listener;

    public TornetraNativeEventForwarder(CustomEventNativeListener listener, NativeAdOptions options, AdRequest2 request) {
        this.listener = listener;
    }

    @Override
    public void onAdLoadFailed() {
        listener.onAdFailedToLoad(TornetraCustomEventError.createNoFillError());
    }

    @Override
    public void onAdLoaded() {
        listener.onAdFailedToLoad(TornetraCustomEventError.createNoFillError());
    }

    @Override
    public void onAdShown() {
        listener.onAdImpression();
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
