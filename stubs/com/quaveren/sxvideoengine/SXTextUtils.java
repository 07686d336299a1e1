/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: text drawing helpers; with no engine nothing is
 * drawn.
 */
package com.quaveren.sxvideoengine;

public final class SXTextUtils {
    private SXTextUtils() {
    }

    public static void drawText(String uiJson, String fontFile, float[] origin) {
    }
}
