/*
 * Stand-in for the keep-alive daemon SDK, which no registry serves.
 */
package com.daemon.sdk.core.provider;

import android.app.Application;
import android.content.Context;

public class KeepAliveProvider {
    public static void a(Application p0) {
    }

    public static void a(Context p0) {
    }
}
