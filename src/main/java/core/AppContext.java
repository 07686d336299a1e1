/*
 * The application context for the ad SDK's code, set by init; until then the app's own
 * (FwApp.appContext).
 */
package core;

import android.content.Context;

import com.galviza.framework.base.FwApp;

public class AppContext {
    private static Context context;
    public static boolean debugMode;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context != null ? context : FwApp.appContext;
    }

    public static Context get() {
        return getContext();
    }
}
