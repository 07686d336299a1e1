/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

import android.content.Context;
import android.graphics.Bitmap;

public class SXVideo {
    public static void initAssetManager(Context p0, String p1) {
    }

    public static void portraitMatting(Bitmap p0) {
    }
}
