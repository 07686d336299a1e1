/*
 * Interface for any object that can hand back a ViewGroup to host content.
 */
package widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface LayoutProvider {
    @NonNull
    ViewGroup getLayout();
}
