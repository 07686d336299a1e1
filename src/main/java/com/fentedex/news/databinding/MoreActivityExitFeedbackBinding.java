/*
 * Groups fixed references to a close icon, a content container, a title text, a content text and a
 * divider, all under a ConstraintLayout root. The constructor copies the views it is given into
 * final fields, and getRoot hands back that root so it can be attached to a window or parent.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MoreActivityExitFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Fields are public and final, so code reads them directly, and they cannot be swapped after
     * construction.
     */
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * Callers pass views that already exist, in this fixed order, and the binding itself creates
     * or looks up none of them.
     */
    public MoreActivityExitFeedbackBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatImageView closeTv, @NonNull LinearLayout contentContainer,
                                           @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout layoutContainer,
                                           @NonNull TextView titleTv, @NonNull TextView contentTv,
                                           @NonNull View divider) {
        this.rootView = rootView;
        this.closeIcon = closeTv;
        this.contentContainer = contentContainer;
        this.titleText = titleTv;
        this.messageText = contentTv;
        this.divider = divider;
        this.rootLayout = rootView;
        this.containerLayout = layoutContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the ConstraintLayout passed in, so repeated calls give the same instance.
        return rootView;
    }
}
