/*
 * The context the keep-alive service is started from: the application's.
 */
package app.keepalive.core;

import android.content.Context;

import com.galviza.framework.base.FwApp;

public final class AppContextHolder {
    public static Context appContext = FwApp.appContext;

    private AppContextHolder() {
    }
}
