/*
 * Holds a language screen's root LinearLayout and the content LinearLayout inside it; getRoot
 * returns the root.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Only the root and content layouts are stored as fields.
     */
    public FragmentLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull WidgetTitleBarContainerBinding titleLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
