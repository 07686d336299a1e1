/*
 * Brings up the system screen where the user lets this app draw its floating room window over
 * other apps, when that is not yet allowed. show(true) opens it even when allowed.
 */
package floatwindow;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.galviza.framework.base.FwApp;

public final class FloatWindowManager {
    private static final FloatWindowManager instance = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public void show(boolean always) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || (!always && FloatPermission.getInstance().isGranted())) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + FwApp.appContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FwApp.appContext.startActivity(intent);
    }
}
