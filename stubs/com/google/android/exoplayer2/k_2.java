/*
 * The short name that the code gives ExoPlayer's ExoPlayerImplInternal (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, reads d_2, its playback-info update: b the
 * playback info, c the operation acks, d/e whether there is a position discontinuity and its
 * reason, f/g whether there is a play-when-ready change and its reason. The served player runs its
 * own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2;

public abstract class k_2 {
    public static final class d_2 {
        public playerstate.PlayerSnapshot b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
