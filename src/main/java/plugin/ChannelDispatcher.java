/*
 * Routes a LayoutProvider to a parent and a queue refresh state, and only the library, its
 * library group and subclasses may call it.
 */
package plugin;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import widget.LayoutProvider;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface ChannelDispatcher {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void dispatch(@NonNull final LayoutProvider feed, @NonNull final RefreshState parent, @NonNull final RefreshState queue);
}
