/*
 * Holds typed references to the views of the mall screen layout, so callers reach each view
 * through a field instead of looking it up by ID. The constructor stores the views once, and
 * getRoot returns the top-level ConstraintLayout, which is the view to set as content.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageView bagButton;

    @NonNull
    public final ViewPager2 contentView;

    @NonNull
    public final AppBarLayout appbarLayout;

    /**
     * All fields are final, so a binding always points at the views given here; inflating the
     * layout again needs a new binding.
     */
    public ActivityMallBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull View spacerView,
                               @NonNull TextView titleText,
                               @NonNull ProgressBar progressBar,
                               @NonNull CustomTabLayout tabLayout,
                               @NonNull LayoutTitleBarHolderBinding titleBar,
                               @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.spacerView = spacerView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bagButton = rootLayout.findViewById(R.id.bag_button);
        this.contentView = viewPager;
        this.appbarLayout = rootLayout.findViewById(R.id.appbar_layout);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spacer_view;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            LayoutTitleBarHolderBinding titleBar = LayoutTitleBarHolderBinding.bind(titleBarView);

            id = R.id.content_view;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMallBinding((ConstraintLayout) rootView, spacerView, titleText, progressBar, tabLayout, titleBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
