/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

public class SXLog {
    public static void showInLogcat() {
    }
}
