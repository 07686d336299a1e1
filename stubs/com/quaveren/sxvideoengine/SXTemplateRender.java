/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

public class SXTemplateRender {
    public void cancel() {
    }

    public Object getErrorCode() {
        return null;
    }

    public void setRenderListener(Object p0) {
    }

    public void start() {
    }
}
