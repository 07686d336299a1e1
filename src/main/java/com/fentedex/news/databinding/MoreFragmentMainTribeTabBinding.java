/*
 * Implements ViewBinding around one public, non-final FrameLayout field; getRoot returns whatever
 * rootFrameLayout currently holds, as callers assign it.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreFragmentMainTribeTabBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootFrameLayout;

    @Override
    @NonNull
    public View getRoot() {
        return rootFrameLayout;
    }
}
