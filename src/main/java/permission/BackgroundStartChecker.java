/*
 * Reads whether the app may start screens from the background: MIUI keeps this as app operation
 * 10021, which AppOpsManager answers through its hidden checkOpNoThrow. Where the operation can't
 * be read, the start counts as allowed.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;

public final class BackgroundStartChecker {
    public static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    private BackgroundStartChecker() {
    }

    public static boolean isAllowed(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = checkOp.invoke(manager, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), context.getPackageName());
            return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }
}
