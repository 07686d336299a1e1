/*
 * The short name that the code gives one of ExoPlayer's (served 2.14.2) internal components where
 * ExoPlayer's own code, merged into app classes, runs its d(). The served player runs its own
 * copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2;

public abstract class x_2 {
    public abstract void d();
}
