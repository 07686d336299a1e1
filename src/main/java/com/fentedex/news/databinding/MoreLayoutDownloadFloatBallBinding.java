/*
 * Binds the floating download ball: the ball (the root, cl_ball), its progress ring, the status
 * icon, the cover of the current download and the count badge.
 */
package com.fentedex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import floatview.BallProgressView;

public final class MoreLayoutDownloadFloatBallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBall;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final TextView badge;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final BallProgressView progressView;

    public MoreLayoutDownloadFloatBallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBall, @NonNull AppCompatImageView avatar,
            @NonNull TextView badge, @NonNull ImageView ivStatus,
            @NonNull BallProgressView progressView) {
        this.rootView = rootView;
        this.clBall = clBall;
        this.avatar = avatar;
        this.badge = badge;
        this.ivStatus = ivStatus;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreLayoutDownloadFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreLayoutDownloadFloatBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_layout_download_float_ball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreLayoutDownloadFloatBallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.badge;
            TextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.progress_view;
            BallProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            return new MoreLayoutDownloadFloatBallBinding((ConstraintLayout) rootView,
                    (ConstraintLayout) rootView, avatar, badge, ivStatus, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
