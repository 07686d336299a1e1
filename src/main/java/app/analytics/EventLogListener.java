/*
 * Listens for measurement SDK events and sends each kept event to the sink under code 3, with its
 * name, timestamp and the original parameter bundle nested in a new bundle.
 */
package app.analytics;

import android.os.Bundle;

import app.measurement.EventTarget;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class EventLogListener implements AppMeasurementSdk.OnEventListener {
    public final EventSink target;

    public EventLogListener(EventSink eventTarget) {
        this.target = eventTarget;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        // Events with no origin, with origin "crash" or with an excluded name are skipped; the
        // null check must stay first.
        if (str == null || str.equals("crash") || ((HashSet) EventNames.excludedEvents).contains(str2)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("name", str2);
        bundle2.putLong("timestampInMillis", j);
        bundle2.putBundle("params", bundle);
        ((EventTarget) this.target.sink).send(3, bundle2);
    }
}
