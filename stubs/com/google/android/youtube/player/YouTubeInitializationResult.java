/*
 * Stand-in for the YouTube Android Player API, which no registry serves.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeInitializationResult {
    public void getErrorDialog(Activity p0, int p1) {
    }

    public boolean isUserRecoverableError() {
        return false;
    }

    public Object name() {
        return null;
    }

    public static final Object ERROR_CONNECTING_TO_SERVICE = null;

    public static final Object SERVICE_MISSING = null;
}
