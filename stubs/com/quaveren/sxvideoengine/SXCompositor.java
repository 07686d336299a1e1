/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: the composition of a video or picture into an MP4
 * fails.
 */
package com.quaveren.sxvideoengine;

import android.graphics.Matrix;

public class SXCompositor {
    private SXRenderListener listener;

    public SXCompositor(String sourcePath, String outputPath, Matrix matrix, boolean keepAudio) {
    }

    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }

    public void setStartTime(float seconds) {
    }

    public void setDuration(float seconds) {
    }

    public void setBitrateFactor(float factor) {
    }

    public void setRenderListener(SXRenderListener listener) {
        this.listener = listener;
    }

    public void run() {
        Engine.fail(listener);
    }
}
