/*
 * Whether the app may draw over other apps (the floating room window needs it); below
 * Android 6 it always may.
 */
package floatwindow;

import android.os.Build;
import android.provider.Settings;

import com.galviza.framework.base.FwApp;

public final class FloatPermission {
    private static final FloatPermission instance = new FloatPermission();

    public static FloatPermission getInstance() {
        return instance;
    }

    public boolean isGranted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(FwApp.appContext);
    }
}
