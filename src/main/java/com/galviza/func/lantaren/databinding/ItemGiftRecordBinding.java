/*
 * Binds a gift record item: sender and receiver with their avatars, the gift and its count.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemGiftRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final CircleImageView ivReceive;

    @NonNull
    public final CircleImageView ivSend;

    @NonNull
    public final FrameLayout lyBg;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final GradientTextView tvGive;

    @NonNull
    public final TextView tvReceiver;

    @NonNull
    public final TextView tvSender;

    public ItemGiftRecordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView ivGift, @NonNull CircleImageView ivReceive,
            @NonNull CircleImageView ivSend, @NonNull FrameLayout lyBg, @NonNull TextView tvCount,
            @NonNull GradientTextView tvGive, @NonNull TextView tvReceiver,
            @NonNull TextView tvSender) {
        this.rootLayout = rootLayout;
        this.ivGift = ivGift;
        this.ivReceive = ivReceive;
        this.ivSend = ivSend;
        this.lyBg = lyBg;
        this.tvCount = tvCount;
        this.tvGive = tvGive;
        this.tvReceiver = tvReceiver;
        this.tvSender = tvSender;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
