/*
 * The set of event kinds that one round of a player's listener events held (ExoPlayer's
 * ExoFlags).
 */
package listeners;

import com.google.android.exoplayer2.util.ExoFlags;

public final class EventFlags {
    public final ExoFlags flags;

    public EventFlags(ExoFlags flags) {
        this.flags = flags;
    }

    public boolean contains(int event) {
        return flags.contains(event);
    }
}
