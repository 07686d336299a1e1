/*
 * Starts Google Analytics for Firebase (app measurement) for the application once the home screen
 * is up.
 */
package measurement;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class MeasurementHelper {

    private MeasurementHelper() {
    }

    public static void init(Context context) {
        FirebaseAnalytics.getInstance(context.getApplicationContext());
    }
}
