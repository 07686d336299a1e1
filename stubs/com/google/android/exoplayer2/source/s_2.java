/*
 * The short name that the code gives ExoPlayer's ProgressiveMediaSource (served 2.14.2, final,
 * package-private constructor) where ExoPlayer's own code, merged into app classes, tells it the
 * period's source info: z(durationUs, isSeekable, isLive). The app's own code builds progressive
 * sources with ProgressiveMediaSource.Factory; nothing in the app builds one of these.
 */
package com.google.android.exoplayer2.source;

public abstract class s_2 {
    public abstract void z(long durationUs, boolean isSeekable, boolean isLive);
}
