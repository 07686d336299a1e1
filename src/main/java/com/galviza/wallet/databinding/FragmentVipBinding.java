/*
 * Binds the VIP page: the member card with header, name and level marks, the experience to the
 * next level, the recharge button, and the privileges under it. iv is the scrolling content,
 * which the load states cover.
 */
package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.FlowLayout;

public final class FragmentVipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final FlowLayout flContent;

    @NonNull
    public final AppCompatImageView ivCard;

    @NonNull
    public final EffectsHeaderView ivHeader;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView ivQus;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final AppCompatImageView ivVip;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final NestedScrollView nsContent;

    @NonNull
    public final TextView tvExp;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNextExp;

    @NonNull
    public final TextView tvReCharge;

    @NonNull
    public final TextView tvRightTitle;

    @NonNull
    public final NestedScrollView iv;

    public FragmentVipBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout clCard,
            @NonNull FlowLayout flContent, @NonNull AppCompatImageView ivCard,
            @NonNull EffectsHeaderView ivHeader, @NonNull AppCompatImageView ivLeft,
            @NonNull AppCompatImageView ivQus, @NonNull AppCompatImageView ivRight,
            @NonNull AppCompatImageView ivVip, @NonNull LinearLayout llContainer,
            @NonNull NestedScrollView nsContent, @NonNull TextView tvExp, @NonNull TextView tvName,
            @NonNull TextView tvNextExp, @NonNull TextView tvReCharge,
            @NonNull TextView tvRightTitle) {
        this.root = root;
        this.clCard = clCard;
        this.flContent = flContent;
        this.ivCard = ivCard;
        this.ivHeader = ivHeader;
        this.ivLeft = ivLeft;
        this.ivQus = ivQus;
        this.ivRight = ivRight;
        this.ivVip = ivVip;
        this.llContainer = llContainer;
        this.nsContent = nsContent;
        this.tvExp = tvExp;
        this.tvName = tvName;
        this.tvNextExp = tvNextExp;
        this.tvReCharge = tvReCharge;
        this.tvRightTitle = tvRightTitle;
        this.iv = nsContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
