/*
 * Implements ViewBinding around one public, non-final LinearLayout field; getRoot returns whatever
 * rootLayout holds at the time, as callers assign it.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreFragmentHomeArticleListBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
