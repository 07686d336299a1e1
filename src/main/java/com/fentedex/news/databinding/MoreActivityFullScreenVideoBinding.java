/*
 * Holds final references to the views of a full-screen video layout: back, share and find icons, a
 * RecyclerView and two split views, all under a ConstraintLayout root. The constructor stores the
 * given views as they are, and getRoot returns that root.
 */
package com.fentedex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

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

    @NonNull
    public static MoreActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_activity_full_screen_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreActivityFullScreenVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv_sound;
            AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            AppCompatImageView find = ViewBindings.findChildViewById(rootView, id);
            if (find == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reward_progress;
            View rewardProgressView = ViewBindings.findChildViewById(rootView, id);
            if (rewardProgressView == null) {
                break missingId;
            }
            MoreRewardProgressBinding rewardProgress = MoreRewardProgressBinding.bind(rewardProgressView);

            id = R.id.status_bar;
            View splitLeft = ViewBindings.findChildViewById(rootView, id);
            if (splitLeft == null) {
                break missingId;
            }

            id = R.id.split_right;
            View splitRight = ViewBindings.findChildViewById(rootView, id);
            if (splitRight == null) {
                break missingId;
            }

            return new MoreActivityFullScreenVideoBinding((ConstraintLayout) rootView, back, share, find, recyclerView, rewardProgress, splitLeft, splitRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
