/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: its log.
 */
package com.quaveren.sxvideoengine;

public final class SXLog {
    private SXLog() {
    }

    public static void showInLogcat() {
    }
}
