/*
 * Binds the photo clip screen: the container that holds the clip view, the done button and
 * the included title bar.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPhotoClipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView done;

    @NonNull
    public final LayoutTitleBarHolderBinding titleBar;

    public ActivityPhotoClipBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull TextView done,
            @NonNull LayoutTitleBarHolderBinding titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.done = done;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
