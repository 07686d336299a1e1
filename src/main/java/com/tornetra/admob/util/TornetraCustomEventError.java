/*
 * The errors the Tornetra mediation adapter reports to Google Mobile Ads.
 */
package com.tornetra.admob.util;

import com.google.android.gms.ads.AdError;

public final class TornetraCustomEventError {
    public static final int ERROR_NO_AD_UNIT_ID = 101;
    public static final int ERROR_NO_FILL = 102;

    private TornetraCustomEventError() {
    }

    /** The server parameters name no ad unit id. */
    public static AdError createCustomEventNoAdIdError() {
        return new AdError(ERROR_NO_AD_UNIT_ID, "Ad unit id is empty");
    }

    /** The Tornetra SDK loaded no ad. */
    public static AdError createNoFillError() {
        return new AdError(ERROR_NO_FILL, "No ad from the Tornetra SDK");
    }
}
