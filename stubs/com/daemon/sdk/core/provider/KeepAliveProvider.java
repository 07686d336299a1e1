/*
 * Stand-in for the keep-alive daemon SDK (com.daemon.sdk), which no registry serves; its keep-alive
 * tricks are not rebuilt: the provider through which the host asks to be kept alive; asking does
 * nothing here.
 */
package com.daemon.sdk.core.provider;

import android.content.Context;

public final class KeepAliveProvider {
    private KeepAliveProvider() {
    }

    /** Would start the keep-alive daemon for the app. */
    public static void a(Context context) {
    }
}
