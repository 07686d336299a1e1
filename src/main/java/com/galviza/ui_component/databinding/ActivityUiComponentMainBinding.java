/*
 * Binds the component sample screen: a button, a round image, a text view and the included
 * title bar.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class ActivityUiComponentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final CircleImageView image;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LayoutTitleBarHolderBinding titleBar;

    public ActivityUiComponentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button button, @NonNull CircleImageView image, @NonNull TextView textView,
            @NonNull LayoutTitleBarHolderBinding titleBar) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.textView = textView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
