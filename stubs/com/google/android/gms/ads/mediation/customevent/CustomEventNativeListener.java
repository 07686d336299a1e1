/*
 * Stand-in for Google Mobile Ads' mediation API (play-services-ads), whose served versions lack
 * it or its API classes: the types through which an adapter hands its ads to the SDK. No mediation
 * runs in this build (every load fails with no fill before an adapter is asked).
 */
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public interface CustomEventNativeListener {
    void onAdLoaded(UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(AdError error);

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdImpression();

    void onAdLeftApplication();
}
