/*
 * Stand-in: ExoPlayer's PlaybackInfo (package-private in the served 2.14.2) under the name that
 * ExoPlayer's own code, merged into app classes, gives it (androidx.constraintlayout.motion.widget
 * a_2, case 26, and the player internals com.google.android.exoplayer2.i_2/k_2): the timeline, the
 * playing period's id, the requested and the current position. The served player keeps its own.
 */
package playerstate;

import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.y_2;

public final class PlayerSnapshot {
    public final y_2 timeline;
    public final MediaPeriodId periodId;
    public final long requestedPosition;
    public final long position;

    public PlayerSnapshot(y_2 timeline, MediaPeriodId periodId, long requestedPosition, long position) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPosition = requestedPosition;
        this.position = position;
    }
}
