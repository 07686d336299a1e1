/*
 * Provides one process-wide SharedPreferences file, created on the first getInstance call. On
 * Android 7.0 and later, each getPrefs call picks the file's location according to whether the
 * user has unlocked the device.
 */
package security.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.UserManager;

public class SecurePrefs {
    public static SecurePrefs instance;

    public static Context appContext;

    public SharedPreferences prefs;

    public SecurePrefs(Context context) {
        SecurePrefs.appContext = context.getApplicationContext();
        getPrefs(context);
    }

    /**
     * Synchronized so concurrent first calls create a single instance. The context matters only on
     * that first call; later calls ignore it.
     */
    public static synchronized SecurePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new SecurePrefs(context);
        }
        return instance;
    }

    public final SharedPreferences getPrefs(Context context) {
        // Before API 24 the prefs are opened once and reused.
        if (Build.VERSION.SDK_INT < 24) {
            if (prefs != null) {
                return prefs;
            }
            // With no cached prefs, a null context yields null instead of throwing.
            if (context == null) {
                return null;
            }
            try {
                prefs = context.getSharedPreferences("tcrypto", Context.MODE_PRIVATE);
            } catch (Exception ignored) {
            }
            return prefs;
        }
        // From API 24 onward nothing is cached across calls: the storage is chosen again every
        // time, so it follows the lock state.
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        boolean unlocked = userManager.isUserUnlocked();
        try {
            // Until the user unlocks the device only device-protected storage can be used.
            if (unlocked)
                prefs = context.getSharedPreferences("tcrypto", Context.MODE_PRIVATE);
            else
                prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("tcrypto", Context.MODE_PRIVATE);
            return prefs;
        } catch (Exception ignored) {
            // A failure returns null, though the field keeps any prefs opened earlier.
            return null;
        }
    }
}
