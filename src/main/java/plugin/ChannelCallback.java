/*
 * Is told that a given non-null LayoutProvider has changed.
 */
package plugin;

import androidx.annotation.NonNull;

import widget.LayoutProvider;

public interface ChannelCallback {
    void notifyChanged(@NonNull final LayoutProvider feed);
}
