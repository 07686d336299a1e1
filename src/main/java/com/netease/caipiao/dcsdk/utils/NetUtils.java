/*
 * The kind of network the device is on, as events report it: WIFI, MOBILE, another type name,
 * or NONE.
 */
package com.netease.caipiao.dcsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.caipiao.dcsdk.Sprite;

public final class NetUtils {
    private NetUtils() {
    }

    public static String getNetworkName() {
        Context context = Sprite.getInstance().getApplicationContext();
        if (context == null) {
            return "NONE";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }
}
