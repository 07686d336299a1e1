/*
 * When the app was first installed, as the starting point of the first-day reminders; 0 when the
 * package can't be read.
 */
package app.util9;

import android.content.Context;

public final class StartTime {

    private StartTime() {
    }

    public static long get(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }
}
