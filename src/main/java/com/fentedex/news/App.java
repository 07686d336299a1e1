/*
 * The application class the manifest names. Everything the start needs comes from BaseApp and the
 * applications it extends; this class keeps the time the process was launched, which the splash
 * screen reports once as the cold start time, and the static fields that other classes read.
 */
package com.fentedex.news;

import android.content.Context;

import com.fentedex.common.BaseApp;

public class App extends BaseApp {
    public static long launchTimeMillis;
    public static int defaultFlag, initFlag, DEFAULT_VALUE, Companion, state, appState, runtimeFlag,
            defaultValue, mode, launchMode, appMode, DEFAULT_ZERO, DEFAULT_FLAG;

    @Override
    public void attachBaseContext(Context base) {
        launchTimeMillis = System.currentTimeMillis();
        super.attachBaseContext(base);
    }
}
