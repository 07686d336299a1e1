/*
 * Holds process-wide static handles: appContext is captured in attachBaseContext, and onCreate
 * derives application from it, which relies on Android calling attachBaseContext first. If
 * getApplicationContext() is not an Application, application keeps its previous value, and Router.init
 * receives it either way.
 */
package com.galviza.framework.base;

import android.app.Application;
import android.content.Context;

import router.Router;

public abstract class FwApp extends Application {
    public static Application application;
    public static Context appContext;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = appContext.getApplicationContext();
        if (context instanceof Application) {
            application = (Application) context;
        }
        Router.init(application);
    }
}
