/*
 * The name that the code gives Google Analytics' event-name table of play-services-measurement-base
 * (served; in version 21.3.0 it is zzhc): zza(name) turns an internal event name such as "_e"
 * into its public name ("user_engagement"), or null when the name is not in the table.
 */
package com.google.android.gms.measurement.internal;

public final class zzhb {
    private zzhb() {
    }

    public static String zza(String name) {
        return zzhc.zza(name);
    }
}
