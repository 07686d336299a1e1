/*
 * The app's Firebase setup: init starts FirebaseApp for the application; enabled is Firebase's
 * default data collection switch, which the home screen turns on.
 */
package options;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppOptions {
    private static final AppOptions INSTANCE = new AppOptions();

    private AppOptions() {
    }

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
    }

    public static AppOptions getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return FirebaseApp.getInstance().isDataCollectionDefaultEnabled();
    }

    public void setEnabled(boolean enabled) {
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(enabled);
    }
}
