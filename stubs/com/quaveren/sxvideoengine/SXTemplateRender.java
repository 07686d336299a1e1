/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: the render of
 * a template to a video file fails.
 */
package com.quaveren.sxvideoengine;

public class SXTemplateRender {
    private SXRenderListener listener;
    private int errorCode;

    public SXTemplateRender(SXTemplate template, String musicPath, String outputPath) {
    }

    public void setRenderListener(SXRenderListener listener) {
        this.listener = listener;
    }

    public void start() {
        errorCode = Engine.NOT_AVAILABLE;
        Engine.fail(listener);
    }

    public void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }
}
