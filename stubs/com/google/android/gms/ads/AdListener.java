/*
 * Stand-in for Google Mobile Ads (play-services-ads): the served 19.0.1 predates this API and the
 * newer versions are served without their API classes. No ads are served in this build: every
 * load fails at once with LoadAdError.NO_FILL, so the app's ad flows go on without an ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
