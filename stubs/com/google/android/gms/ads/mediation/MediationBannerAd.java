/*
 * Stand-in for Google Mobile Ads' mediation API (play-services-ads), whose served versions lack
 * it or its API classes: the types through which an adapter hands its ads to the SDK. No mediation
 * runs in this build (every load fails with no fill before an adapter is asked).
 */
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
