/*
 * Wraps a cloned Bundle so that later changes to the caller's Bundle mappings don't reach it.
 * hasKey returns false for a null key.
 */
package perf;

import android.os.Bundle;

import logging.PerfLogger;

public final class SafeBundle {
    public static final PerfLogger logger = PerfLogger.getInstance();
    public final Bundle bundle;

    public SafeBundle() {
        Bundle bundle = new Bundle();
        this.bundle = (Bundle) bundle.clone();
    }

    public SafeBundle(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }

    public boolean hasKey(String str) {
        if (str == null || !this.bundle.containsKey(str)) {
            return false;
        }
        return true;
    }
}
