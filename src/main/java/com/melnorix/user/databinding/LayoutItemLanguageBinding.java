/*
 * Holds an icon and a text view under a ConstraintLayout root. No lookup method exists here, so an
 * instance exists only when a caller passes all three views to the constructor. The constructor
 * stores them without any check.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView text;

    public LayoutItemLanguageBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon,
                                      @NonNull TextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    /**
     * Returns the ConstraintLayout root passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
