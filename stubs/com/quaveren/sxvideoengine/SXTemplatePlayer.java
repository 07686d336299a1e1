/*
 * Stand-in for the SXVideo template engine (com.quaveren.sxvideoengine), a native engine that no
 * registry serves. The engine is not rebuilt: the preview player of a template, which never plays.
 */
package com.quaveren.sxvideoengine;

public class SXTemplatePlayer {
    public interface PlayStateListener {
        void onProgressChanged(int progress);

        void onFinish();
    }

    public boolean isPlaying() {
        return false;
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }
}
