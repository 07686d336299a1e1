/*
 * Binds the title bar holder: a FrameLayout that the title bar fragment is put into. The
 * root is the container itself, so callers pass the same frame twice.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTitleBarHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout titleBarContainer;

    public LayoutTitleBarHolderBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout titleBarContainer) {
        this.rootView = rootView;
        this.titleBarContainer = titleBarContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarHolderBinding bind(@NonNull View rootView) {
        return new LayoutTitleBarHolderBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
