/*
 * Stand-in for the SXVideo template engine, which no registry serves.
 */
package com.quaveren.sxvideoengine;

public interface SXTemplatePlayer {
    public static class PlayStateListener {
    }

    boolean isPlaying();

    void pause();

    void start();

    void stop();
}
