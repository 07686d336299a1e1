/*
 * Binding whose root is a non-final LinearLayout field with no constructor to set it; getRoot
 * returns whatever that field holds, so it must be assigned first.
 */
package com.news.publication.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PostActivityTemplateEditBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
