/*
 * A binding for one equipment item, with a FrameLayout root. The constructor receives avatarImage
 * but stores no field for it. The stored fields are container, equipmentImage, giftImage and img.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class GiftItemEquipmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout container;

    /**
     * equipmentImage and img are both CircleImageView, and their type alone does not tell them
     * apart, so assign images to each by field name.
     */
    @NonNull
    public final CircleImageView from;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final CircleImageView img;


    @NonNull

    public final ImageView iconView;


    @NonNull

    public final CircleImageView to;


    @NonNull

    public final ImageView image;


    @NonNull

    public final ConstraintLayout card;

    /**
     * The argument order differs from the field order. avatarImage is the second argument and is
     * not kept.
     */
    public GiftItemEquipmentBinding(@NonNull FrameLayout rootLayout,
            @NonNull CircleImageView avatarImage, @NonNull ConstraintLayout container,
            @NonNull CircleImageView equipmentImage, @NonNull ImageView giftImage,
            @NonNull CircleImageView img) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.from = equipmentImage;
        this.giftImage = giftImage;
        this.img = img;

    
    this.iconView = giftImage;

    
    this.to = img;

    
    this.image = giftImage;

    
    this.card = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
