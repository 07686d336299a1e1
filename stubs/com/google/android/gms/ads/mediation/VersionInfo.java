/*
 * Stand-in for Google Mobile Ads' mediation API (play-services-ads), whose served versions lack
 * it or its API classes: the types through which an adapter hands its ads to the SDK. No mediation
 * runs in this build (every load fails with no fill before an adapter is asked).
 */
package com.google.android.gms.ads.mediation;

public final class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public int getMajorVersion() {
        return major;
    }

    public int getMinorVersion() {
        return minor;
    }

    public int getMicroVersion() {
        return micro;
    }
}
