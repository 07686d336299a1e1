/*
 * Whether the app is being driven by a monkey test run, so that taps can be ignored.
 */
package app.device;

import android.app.ActivityManager;

public class MonkeyCheck {

    public static boolean isUserAMonkey() {
        return ActivityManager.isUserAMonkey();
    }
}
