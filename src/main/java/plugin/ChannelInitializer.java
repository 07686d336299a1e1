/*
 * Sets up a LayoutProvider feed with a Context, and both arguments are required.
 */
package plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import widget.LayoutProvider;

public interface ChannelInitializer {
    void initialize(@NonNull final Context context, @NonNull final LayoutProvider feed);
}
