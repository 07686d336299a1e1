/*
 * Stand-in for Google Mobile Ads (play-services-ads): the served 19.0.1 predates this API and the
 * newer versions are served without their API classes. No ads are served in this build: every
 * load fails at once with LoadAdError.NO_FILL, so the app's ad flows go on without an ad.
 */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    /** The id of the ad response; null, as no ad response arrives in this build. */
    public String getResponseId() {
        return null;
    }
}
