/*
 * Sends an exception that the app caught to Firebase Analytics as a "report_error" event with the
 * exception's class and message, for the cases where the error upload switch is on, and sets the
 * properties (the session id) that every event carries.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import core.AppContext;

public final class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** Attaches a value, such as the session id, to every later analytics event as a property. */
    public void setParam(String key, String value) {
        FirebaseAnalytics.getInstance(AppContext.getContext()).setUserProperty(key, value);
    }

    public void reportError(Exception e) {
        Bundle params = new Bundle();
        params.putString("type", e.getClass().getName());
        params.putString("message", String.valueOf(e.getMessage()));
        FirebaseAnalytics.getInstance(AppContext.getContext()).logEvent("report_error", params);
    }
}
