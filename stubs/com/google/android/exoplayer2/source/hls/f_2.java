/*
 * The short name that the code gives ExoPlayer's HLS sample stream wrapper (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, sets B and calls D(). The served player runs its
 * own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2.source.hls;

public abstract class f_2 {
    public boolean B;

    public abstract void D();
}
