/*
 * Listens for measurement SDK events and, for event names in the configured allowed set, sends
 * only the name to the configured sink as a new bundle under code 2; the origin, parameters and
 * timestamp are dropped.
 */
package app.analytics;

import android.os.Bundle;

import app.measurement.EventTarget;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhb;

import java.util.Set;

public final class EventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventConfig settings;

    public EventForwarder(EventConfig config) {
        this.settings = config;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        if (!this.settings.allowedEvents.contains(str2)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        Set set = EventNames.excludedEvents;
        // Keeps the original name whenever the lookup returns null.
        String mappedName = zzhb.zza(str2);
        if (mappedName != null) {
            str2 = mappedName;
        }
        bundle2.putString("events", str2);
        ((EventTarget) this.settings.sink).send(2, bundle2);
    }
}
