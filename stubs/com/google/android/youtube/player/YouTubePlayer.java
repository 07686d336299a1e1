/*
 * Stand-in for the YouTube Android Player API, which no registry serves.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {
    public static class ErrorReason {
    }

    public static class OnInitializedListener {
    }

    public static class PlaybackEventListener {
    }

    public static class PlayerStateChangeListener {
    }

    public static class Provider {
    }
}
