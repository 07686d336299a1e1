/*
 * Stand-in for Google Mobile Ads (play-services-ads): the served 19.0.1 predates this API and the
 * newer versions are served without their API classes. No ads are served in this build: every
 * load fails at once with LoadAdError.NO_FILL, so the app's ad flows go on without an ad.
 */
package com.google.android.gms.ads;

public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
