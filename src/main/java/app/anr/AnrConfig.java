/*
 * Holds the listener and the last handled ANR time; each construction resets the static trace
 * directory used by all observers.
 */
package app.anr;

import android.content.Context;

public class AnrConfig {
    public static String tracePath = "";
    public boolean enabled;
    public AnrCallback listener = null;
    public long anrTime = 0;

    public AnrConfig(Context context, AnrCallback listener) {
        this.listener = listener;
        tracePath = xcrash.i_2.c;
    }
}
