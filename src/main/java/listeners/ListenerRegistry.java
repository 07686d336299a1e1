/*
 * The listener set of a player (ExoPlayer's ListenerSet) under the names its users write: a
 * FlushListener hears, per listener, that one round of queued events has been sent.
 */
package listeners;

import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    public interface FlushListener<T> extends ListenerSet.IterationFinishedEvent<T> {
        void onIterationFinished(T listener, EventFlags flags);

        @Override
        default void invoke(T listener, ExoFlags flags) {
            onIterationFinished(listener, new EventFlags(flags));
        }
    }
}
