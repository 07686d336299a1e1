/*
 * Which part of the app a page belongs to: the BriteNex live-audio part (com.galviza) or the More
 * news part (com.fentedex).
 */
package com.netease.caipiao.dcsdk.utils;

import android.app.Activity;

public final class Utils {
    private Utils() {
    }

    public static boolean isBriteNex(Activity activity) {
        return activity != null && activity.getClass().getName().startsWith("com.galviza.");
    }

    public static boolean isMoreActivity(String className) {
        return className != null && className.startsWith("com.fentedex.");
    }
}
