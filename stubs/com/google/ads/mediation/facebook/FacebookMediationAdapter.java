/*
 * Stand-in for Google Mobile Ads' Facebook mediation adapter (com.google.ads.mediation.facebook),
 * which no registry serves: the Audience Network error as a Google Mobile Ads error.
 */
package com.google.ads.mediation.facebook;

import com.google.android.gms.ads.AdError;

public final class FacebookMediationAdapter {
    private FacebookMediationAdapter() {
    }

    public static AdError getAdError(com.facebook.ads.AdError error) {
        return new AdError(error.getErrorCode(), error.getErrorMessage());
    }
}
