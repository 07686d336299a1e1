/*
 * Whether the app holds the permissions the IM SDK needs to work (network access and network
 * state). ImSessionManager initialises the SDK at start only then; it restores the signatures and
 * registers its listeners either way.
 */
package com.fentedex.news.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.fentedex.common.BaseApp;

public final class PermissionUtils {

    public static boolean isGranted() {
        Context context = BaseApp.getAppContext();
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
