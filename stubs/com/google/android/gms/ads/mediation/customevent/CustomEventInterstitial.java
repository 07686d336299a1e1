/*
 * Stand-in for Google Mobile Ads' mediation API (play-services-ads), whose served versions lack
 * it or its API classes: the types through which an adapter hands its ads to the SDK. No mediation
 * runs in this build (every load fails with no fill before an adapter is asked).
 */
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial {
    void requestInterstitialAd(Context context, CustomEventInterstitialListener listener,
            String serverParameter, MediationAdRequest mediationAdRequest, Bundle customEventExtras);

    void showInterstitial();

    void onDestroy();

    void onPause();

    void onResume();
}
