/*
 * Stand-in: ExoPlayer's PlaylistTimeline (package-private in the served 2.14.2), the timeline of a
 * playlist made of one timeline per media source, under the name that ExoPlayer's own code,
 * merged into app classes, casts the playback timeline to: timelines holds the parts in order.
 */
package playerstate;

import com.google.android.exoplayer2.y_2;

public abstract class CompositeTimeline extends y_2 {
    public final y_2[] timelines;

    protected CompositeTimeline(y_2[] timelines) {
        this.timelines = timelines;
    }
}
