/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

public class SXTemplate {
    public void commit() {
    }

    public Object getOutputHeight() {
        return null;
    }

    public Object getOutputWidth() {
        return null;
    }

    public void setReplaceableJson(String p0) {
    }

    public static Object TemplateUsage;
}
