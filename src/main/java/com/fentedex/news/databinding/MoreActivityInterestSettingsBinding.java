/*
 * Binds a ScrollView root and one FrameLayout, storing both exactly as given.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreActivityInterestSettingsBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    /**
     * The only child view exposed besides the root; getRoot returns the ScrollView root widened to
     * View.
     */
    @NonNull
    public final FrameLayout layoutContent;

    public MoreActivityInterestSettingsBinding(@NonNull ScrollView rootView,
                                               @NonNull FrameLayout layoutContent) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
