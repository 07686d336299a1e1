/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: its set-up and picture helpers; with no engine they
 * do nothing.
 */
package com.quaveren.sxvideoengine;

import android.content.Context;
import android.graphics.Bitmap;

public final class SXVideo {
    private SXVideo() {
    }

    public static void initAssetManager(Context context, String cacheDir) {
    }

    /** Would cut the person out of the picture; the picture stays as it is. */
    public static void portraitMatting(Bitmap bitmap) {
    }
}
