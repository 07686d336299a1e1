/*
 * Forwards a named analytics event with optional parameters to Firebase Analytics, using the
 * application context held in FwApp.appContext.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galviza.framework.base.FwApp;

public class EventLogger {

    public static void logEvent(
            @NonNull @Size(min = 1L, max = 40L) String eventName, @Nullable Bundle params) {
        FirebaseAnalytics.getInstance(FwApp.appContext).logEvent(eventName, params);
    }
}
