/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves: the short name that the code gives its YouTubePlayer (which extends this), and
 * b_3 the player's full-screen listener, e(fullscreen) telling whether the player went full screen.
 */
package com.google.android.youtube.player;

public interface b_2 {
    interface b_3 {
        void e(boolean fullscreen);
    }
}
