/*
 * The short name that the code gives one of ExoPlayer's (served 2.14.2) media periods where
 * ExoPlayer's own code, merged into app classes, releases c_2.b, a sample queue. The served player
 * runs its own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2.source;

public abstract class u_2 {
    public static final class c_2 {
        public SampleQueue b;
    }
}
