/*
 * Stand-in for Google Mobile Ads (the served 19.0.1 lacks this API and the newer versions serve no API classes), which no registry serves.
 */
package com.google.android.gms.ads.mediation;

public class MediationAdLoadCallback<T, U> {
    public void onFailure(Object p0) {
    }

    public Object onSuccess(Object p0) {
        return null;
    }
}
