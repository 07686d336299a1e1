/*
 * The short name that the code gives ExoPlayer's ExoPlayerImpl (served 2.14.2, package-private
 * there) where ExoPlayer's own code, merged into app classes (androidx.constraintlayout.motion.
 * widget.a_2, case 26: handling a playback-info update), reads its state: u pending operation
 * acks, v the pending discontinuity reason, w whether a discontinuity is pending, x the pending
 * play-when-ready change reason, B the playback info, C/D the masking window index and position,
 * l the media source holders (a uid, b timeline), R(timeline, period, position) the period
 * position, W(...) publishes the new playback info. The served player runs its own copy; nothing
 * in the app builds one.
 */
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

public abstract class i_2 {
    public int u;
    public int v;
    public boolean w;
    public int x;
    public playerstate.PlayerSnapshot B;
    public int C;
    public long D;
    public final List<a_2> l = new ArrayList<>();

    public abstract long R(y_2 timeline, Object periodId, long positionUs);

    public abstract void W(playerstate.PlayerSnapshot playbackInfo, int timelineChangeReason, int ignored, boolean positionDiscontinuity, boolean seekProcessed, int discontinuityReason, long discontinuityWindowStartPositionUs, int mediaItemTransitionReason);

    /** One media source holder: a its uid, b its timeline. */
    public static final class a_2 {
        public Object a;
        public y_2 b;
    }
}
