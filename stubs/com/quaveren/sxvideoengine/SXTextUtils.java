/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

public class SXTextUtils {
    public static void drawText(String p0, String p1, float[] p2) {
    }
}
