/*
 * Binds the children that progress_button merges into a ProgressButton: the spinner and the
 * label. The button itself is the root.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class ProgressButtonBinding implements ViewBinding {
    @NonNull
    public final ProgressButton rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    public ProgressButtonBinding(@NonNull ProgressButton rootView, @NonNull ProgressBar progressBar,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
