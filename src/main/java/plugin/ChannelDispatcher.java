/*
 * Routes a LayoutProvider to a parent EventSink and a queue EventSink, and only the library, its
 * library group and subclasses may call it.
 */
package plugin;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import widget.LayoutProvider;
import level.EventSink;

public interface ChannelDispatcher {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void dispatch(@NonNull final LayoutProvider feed, @NonNull final EventSink parent, @NonNull final EventSink queue);
}
