/*
 * Stand-in for the YouTube Android Player API, which no registry serves.
 */
package com.google.android.youtube.player;

public class YouTubePlayerViewX {
    public void setVisibility(int p0) {
    }

    public Object c;
}
