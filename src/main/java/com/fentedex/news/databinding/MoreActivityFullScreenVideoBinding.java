/*
 * Holds final references to the views of a full-screen video layout: back, share and find icons, a
 * RecyclerView and two split views, all under a ConstraintLayout root. The constructor stores the
 * given views as they are, and getRoot returns that root.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MoreActivityFullScreenVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatImageView share;
    @NonNull
    public final AppCompatImageView find;
    /**
     * The RecyclerView is exposed as is; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View statusBar;
    @NonNull
    public final View splitRight;

    @NonNull
    public final AppCompatImageView soundImage;

    @NonNull
    public final AppCompatImageView ivMenu;

    @NonNull
    public final AppCompatImageView ivSound;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * All arguments are taken as already built; the constructor only copies references and does no
     * inflation or lookups.
     */
    public MoreActivityFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatImageView back, @NonNull AppCompatImageView share,
                                              @NonNull AppCompatImageView find, @NonNull RecyclerView recyclerView,
                                              @NonNull MoreRewardProgressBinding rewardProgress,
                                              @NonNull View splitLeft, @NonNull View splitRight) {
        this.rootView = rootView;
        this.back = back;
        this.share = share;
        this.find = find;
        this.recyclerView = recyclerView;
        this.statusBar = splitLeft;
        this.splitRight = splitRight;
        this.soundImage = share;
        this.ivMenu = find;
        this.ivSound = share;
        this.ivBack = back;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constructor's rootView, the same instance on every call.
        return rootView;
    }
}
