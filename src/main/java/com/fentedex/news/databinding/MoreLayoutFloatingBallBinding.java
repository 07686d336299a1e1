/*
 * Holds direct references to the views of a floating ball layout: the outer ConstraintLayout root,
 * an inner ballLayout, two AppCompatImageViews, a CircularProgressView and a progress TextView.
 * Every field is final and set once by the constructor, so a binding always points at the same
 * views for its whole life.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.download.floating.view.CircularProgressView;

public final class MoreLayoutFloatingBallBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout ballLayout;

    @NonNull
    public final AppCompatImageView ivBall;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final CircularProgressView progressBar;

    @NonNull
    public final TextView tvProgress;

    /**
     * Assigns each argument to the field of the same name; no lookups happen here, so callers must
     * supply views they have already found.
     */
    public MoreLayoutFloatingBallBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ballLayout, @NonNull AppCompatImageView ivBall, @NonNull AppCompatImageView ivLogo, @NonNull CircularProgressView progressBar, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.ballLayout = ballLayout;
        this.ivBall = ivBall;
        this.ivLogo = ivLogo;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
