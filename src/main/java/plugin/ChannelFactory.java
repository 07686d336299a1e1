/*
 * Builds a non-null ExpandableView from a Context and a LayoutProvider feed, both of which are
 * required.
 */
package plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import widget.ExpandableView;
import widget.LayoutProvider;

public interface ChannelFactory {
    @NonNull
    ExpandableView createProvider(@NonNull final Context context, @NonNull final LayoutProvider feed);
}
