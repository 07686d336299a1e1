/*
 * The app's activity state: a Listener hears an activity attach and detach.
 */
package core;

import android.app.Activity;

public final class AppStateMonitor {

    public interface Listener {
        void onActivityAttached(Activity activity);

        void onActivityDetached(Activity activity);
    }

    private AppStateMonitor() {
    }
}
