/*
 * The short name that the code gives ExoPlayer's MediaPeriodQueue (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, reads c, its analytics collector. The served
 * player runs its own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2;

public abstract class p_2 {
    public com.google.android.exoplayer2.analytics.AnalyticsCollector c;
}
