/*
 * Holds a ConstraintLayout root and four CircleImageView badge slots, all supplied by the caller
 * through the constructor. Callers reach the badge images through the four public final fields and
 * the root through getRoot. No lookup happens here, so whoever constructs it must already hold
 * every view.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.CircleImageView;

public final class MoreLayoutUserBadgeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The badge fields keep the constructor's argument order: firstBadge comes from badgeImg1 and
     * fourthBadge from badgeImg4, so swapping arguments swaps which image view each slot drives.
     */
    @NonNull
    public final CircleImageView badge1;

    @NonNull
    public final CircleImageView badge2;

    @NonNull
    public final CircleImageView badge3;

    @NonNull
    public final CircleImageView badge4;


    @NonNull

    public final CircleImageView ivAvatar1;


    @NonNull

    public final CircleImageView ivAvatar2;


    @NonNull

    public final CircleImageView ivAvatar3;


    @NonNull

    public final CircleImageView ivAvatar4;


    @NonNull

    public final ConstraintLayout avatarEntry;

    /**
     * Each stored reference is assigned exactly once. The fields are final, so a binding can never
     * be repointed at other views after construction.
     */
    public MoreLayoutUserBadgeBinding(
            @NonNull ConstraintLayout rootView, @NonNull CircleImageView badgeImg1,
            @NonNull CircleImageView badgeImg2, @NonNull CircleImageView badgeImg3, @NonNull CircleImageView badgeImg4,
            @NonNull TextView badgeName, @NonNull ConstraintLayout imagesContainer
    ) {
        this.rootLayout = rootView;
        this.badge1 = badgeImg1;
        this.badge2 = badgeImg2;
        this.badge3 = badgeImg3;
        this.badge4 = badgeImg4;

    
    this.ivAvatar1 = badgeImg1;

    
    this.ivAvatar2 = badgeImg2;

    
    this.ivAvatar3 = badgeImg3;

    
    this.ivAvatar4 = badgeImg4;

    
    this.avatarEntry = imagesContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the rootView given to the constructor, the same object exposed as rootLayout.
        return rootLayout;
    }

}
