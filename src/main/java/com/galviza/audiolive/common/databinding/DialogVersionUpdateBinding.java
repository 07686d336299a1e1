/*
 * Binds the version update dialog: the top image, title, message and description, the update
 * button, and the skip and do-not-ask actions.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class DialogVersionUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final FrameLayout llActions;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressButton ok;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDoNotAsk;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final View viewTopGuide;

    public DialogVersionUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivTop, @NonNull FrameLayout llActions,
            @NonNull TextView message, @NonNull ProgressButton ok, @NonNull TextView title,
            @NonNull TextView tvDes, @NonNull TextView tvDoNotAsk, @NonNull TextView tvSkip,
            @NonNull View viewTopGuide) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.llActions = llActions;
        this.message = message;
        this.ok = ok;
        this.title = title;
        this.tvDes = tvDes;
        this.tvDoNotAsk = tvDoNotAsk;
        this.tvSkip = tvSkip;
        this.viewTopGuide = viewTopGuide;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
