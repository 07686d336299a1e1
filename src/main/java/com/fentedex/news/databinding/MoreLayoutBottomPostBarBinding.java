/*
 * Holds a ConstraintLayout root, a separator view and a text view for a bottom post bar. It has no
 * bind factory, so callers pass already resolved views to the constructor, and getRoot returns
 * that ConstraintLayout.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MoreLayoutBottomPostBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView textView;

    /**
     * No lookup or null check happens here; each argument is stored as given.
     */
    public MoreLayoutBottomPostBarBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
            @NonNull AppCompatImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.separator = separator;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
