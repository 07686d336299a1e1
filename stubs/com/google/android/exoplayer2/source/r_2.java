/*
 * The short name that the code gives ExoPlayer's ProgressiveMediaPeriod (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, reads L (released) and q (its callback). The
 * served player runs its own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2.source;

public abstract class r_2 {
    public boolean L;
    public w_2.a_2 q;
}
