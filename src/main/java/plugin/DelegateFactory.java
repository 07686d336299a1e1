/*
 * Creates a non-null ViewFactory for the given Context and LayoutProvider feed.
 */
package plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import widget.LayoutProvider;
import widget.ViewFactory;

public interface DelegateFactory {
    @NonNull
    ViewFactory createDelegate(@NonNull final Context context, @NonNull final LayoutProvider feed);
}
