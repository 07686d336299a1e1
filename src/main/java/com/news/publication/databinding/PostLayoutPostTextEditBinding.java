/*
 * Implements ViewBinding without holding any views; getRoot always returns null, so no root view
 * is supplied.
 */
package com.news.publication.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PostLayoutPostTextEditBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
