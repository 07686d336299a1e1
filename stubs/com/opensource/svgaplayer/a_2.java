/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: its file
 * cache, which keeps downloaded SVGA files in the app's cache folder.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;

public final class a_2 {
    private static File cacheDir;

    private a_2() {
    }

    /** Sets up the cache in the context's cache folder. */
    public static synchronized void g(Context context) {
        if (cacheDir == null && context != null) {
            cacheDir = new File(context.getCacheDir(), "svga");
            cacheDir.mkdirs();
        }
    }
}
