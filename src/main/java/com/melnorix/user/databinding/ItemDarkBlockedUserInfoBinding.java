/*
 * Holds typed references to an item's views under a FrameLayout root: an EffectsHeaderView, five
 * image icons and two TextViews. No lookup method exists here, so the instance is only as complete
 * as the views its caller passes in. It stores them unchanged and returns the root from getRoot.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

public final class ItemDarkBlockedUserInfoBinding implements ViewBinding {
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
    public final AppCompatImageView icon4;

    @NonNull
    public final AppCompatImageView icon5;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Assigns each argument to the field of the same name. No lookup or null check happens, so the
     * NonNull annotations describe a caller obligation rather than a checked condition.
     */
    public ItemDarkBlockedUserInfoBinding(@NonNull FrameLayout root, @NonNull EffectsHeaderView header,
                                           @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
                                           @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
                                           @NonNull AppCompatImageView icon5, @NonNull TextView nameText,
                                           @NonNull TextView idText) {
        this.root = root;
        this.header = header;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.nameText = nameText;
        this.idText = idText;
        this.rootView = root;
    }

    /**
     * Returns the stored FrameLayout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
