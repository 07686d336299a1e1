/*
 * Receives a non-null LayoutProvider when its binding changes.
 */
package plugin;

import androidx.annotation.NonNull;

import widget.LayoutProvider;

public interface BindingListener {
    void onBindingChanged(@NonNull final LayoutProvider feed);
}
