package app.startup2;

import android.content.IntentFilter;

/**
 * Allows to create IntentFilter with one line.
 */
public final class IntentFilters {

    public static IntentFilter createFilter(String action) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);

        return intentFilter;
    }
}
