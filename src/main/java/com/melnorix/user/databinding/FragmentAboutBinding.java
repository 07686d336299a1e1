/*
 * Holds typed references for an about screen: the root LinearLayout, a content LinearLayout and a
 * title TextView, with getRoot returning the root.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Views are stored exactly as passed, with no lookups or checks here.
     */
    public FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull WidgetTitleBarContainerBinding titleLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
