/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

public class SXTextCanvas {
    public void saveToPath(String p0) {
    }
}
