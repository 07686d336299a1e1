/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: a video template (a folder) with the replaceable
 * content and the render options set on it. Its output size is not read from the folder here: it
 * is the engine's default portrait 720 x 1280.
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

    /** Asks the engine to prepare the template's sources before rendering; no engine runs here. */
    public void enableSourcePrepare() {
    }

    /** The folder where the engine caches the drawn texts; no engine draws here. */
    public void setDrawTextCacheDir(String dir) {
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
