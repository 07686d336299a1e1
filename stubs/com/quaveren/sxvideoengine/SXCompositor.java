/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

public class SXCompositor {
    public void run() {
    }

    public void setBitrateFactor(float p0) {
    }

    public void setHeight(int p0) {
    }

    public void setRenderListener(Object p0) {
    }

    public void setStartTime(float p0) {
    }

    public void setWidth(int p0) {
    }
}
