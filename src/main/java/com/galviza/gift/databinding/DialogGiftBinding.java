/*
 * Holds typed references to the views of the gift dialog layout. The constructor takes every view
 * in the layout but stores fields for only eighteen of them. All fields are final, so one binding
 * matches exactly one inflated view tree, and getRoot returns the ConstraintLayout root.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

public final class DialogGiftBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final TextView countText;

    /**
     * avatarImage and seriesAvatarImage are both CircleImageView. They are separate views, so
     * setting an image on one leaves the other unchanged.
     */
    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final LinearLayout bottomContainer;

    /**
     * divider, and separator below, are typed only as View. A cast is needed to use anything
     * beyond the base View methods.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View separator;

    @NonNull
    public final CircleImageView logo;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * A ProgressButton, not a plain Button. Any progress display comes from that widget's own API.
     */
    @NonNull
    public final ProgressButton sendButton;

    /**
     * tabLayout and viewPager are only stored next to each other. Nothing in the binding links tab
     * selection to the current page, so the code that uses the binding must do that.
     */
    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ImageView tipImage;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final ViewPager2 viewPager;


    @NonNull

    public final TextView profile;


    @NonNull

    public final ImageView closeImage;


    @NonNull

    public final TextView userNameText;


    @NonNull

    public final FrameLayout llRoomName;


    @NonNull

    public final LinearLayout numLl;


    @NonNull

    public final TextView diamondText;

    /**
     * The parameters follow the layout's view order. guideline, closeImg and playerImg are
     * accepted but not stored, so code that needs them has to find them through rootLayout.
     */
    public DialogGiftBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView buyDiamondText,
            @NonNull TextView countText, @NonNull CircleImageView avatarImage,
            @NonNull LinearLayout bottomContainer, @NonNull View divider, @NonNull Guideline guideline,
            @NonNull ImageView closeImg, @NonNull ImageView playerImg, @NonNull FrameLayout frameContainer,
            @NonNull View separator, @NonNull CircleImageView seriesAvatarImage,
            @NonNull TextView nameText, @NonNull LinearLayout infoContainer,
            @NonNull TextView priceText, @NonNull TextView titleText,
            @NonNull ProgressButton sendButton, @NonNull CustomTabLayout tabLayout,
            @NonNull ImageView selectedImage, @NonNull LinearLayout priceContainer,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.coinText = buyDiamondText;
        this.countText = countText;
        this.avatarImage = avatarImage;
        this.bottomContainer = bottomContainer;
        this.divider = divider;
        this.frameContainer = frameContainer;
        this.separator = separator;
        this.logo = seriesAvatarImage;
        this.nameText = nameText;
        this.infoContainer = infoContainer;
        this.priceText = priceText;
        this.titleText = titleText;
        this.sendButton = sendButton;
        this.tabLayout = tabLayout;
        this.tipImage = selectedImage;
        this.priceContainer = priceContainer;
        this.viewPager = viewPager;

    
    this.profile = priceText;

    
    this.closeImage = closeImg;

    
    this.userNameText = titleText;

    
    this.llRoomName = frameContainer;

    
    this.numLl = infoContainer;

    
    this.diamondText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
