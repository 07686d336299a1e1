/*
 * Holds typed references to an item's views under a FrameLayout root: an EffectsHeaderView, three
 * image icons, a GradientTextView and two TextViews. No inflate or bind method exists here, so a
 * caller must locate the views and pass them to the constructor. After that, the instance only
 * stores them and returns the root from getRoot.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.GradientTextView;

public final class ItemBlockedUserInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EffectsHeaderView header;

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final GradientTextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EffectsHeaderView ivHeader;

    @NonNull
    public final AppCompatImageView ivLevel;

    @NonNull
    public final AppCompatImageView ivTitle;

    @NonNull
    public final AppCompatImageView ivSex;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final GradientTextView tvBlock;

    /**
     * Stores the references exactly as passed. Nothing is looked up or checked at run time, so the
     * NonNull contract rests entirely on the caller.
     */
    public ItemBlockedUserInfoBinding(@NonNull FrameLayout root, @NonNull EffectsHeaderView header,
                                       @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
                                       @NonNull AppCompatImageView icon3, @NonNull GradientTextView nameText,
                                       @NonNull TextView idText, @NonNull TextView subText) {
        this.root = root;
        this.header = header;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.nameText = nameText;
        this.idText = idText;
        this.tvSub = subText;
        this.rootView = root;
        this.ivHeader = header;
        this.ivLevel = icon1;
        this.ivTitle = icon3;
        this.ivSex = icon2;
        this.tvName = idText;
        this.tvBlock = nameText;
    }

    /**
     * Returns the FrameLayout root given to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
