/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: a text layer drawn from its script; with no engine
 * nothing is drawn or saved.
 */
package com.quaveren.sxvideoengine;

public class SXTextCanvas {
    public SXTextCanvas(String scriptJson) {
    }

    public SXTextCanvas(String scriptJson, int version) {
    }

    /** With no engine there is no picture to save: no file is written. */
    public void saveToPath(String path) {
    }
}
