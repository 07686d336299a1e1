/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: a video
 * template (a folder) with the replaceable content set on it. Its output size is not read from
 * the folder here: it is the engine'"'"'s default portrait 720 x 1280.
 */
package com.quaveren.sxvideoengine;

public class SXTemplate {
    public enum TemplateUsage {
        kForPreview,
        kForRender
    }

    public SXTemplate(String folder, TemplateUsage usage) {
    }

    /** The content that replaces the template's placeholders; no engine applies it here. */
    public SXTemplate setReplaceableJson(String json) {
        return this;
    }

    public void commit() {
    }

    public int getOutputWidth() {
        return 720;
    }

    public int getOutputHeight() {
        return 1280;
    }
}
