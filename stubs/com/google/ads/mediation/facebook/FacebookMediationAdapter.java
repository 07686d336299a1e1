/*
 * Stand-in for Google Mobile Ads' Facebook mediation adapter, which no registry serves.
 */
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
    public static void getAdError(Object p0) {
    }
}
