/*
 * Holds final references to the views of a fame section rooted in a ConstraintLayout: three
 * HeaderImageView images, three subtitle texts and three mask views that are numbered to match,
 * plus an avatar, a name, an icon and a divider. The constructor only stores each argument in the
 * field of the same name. MoreHeaderTribeBinding keeps an instance of this class as its
 * fameLayout, and getRoot here returns the ConstraintLayout for that nested section.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.HeaderImageView;

public final class MoreHeaderTribeFameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * fameImage1 to fameImage3 are numbered alongside subTitleText1 to subTitleText3 and mask1 to
     * mask3, so code that updates entry n touches the fields sharing that number.
     */
    @NonNull
    public final HeaderImageView ivAvatar1;

    @NonNull
    public final HeaderImageView ivAvatar2;

    @NonNull
    public final HeaderImageView ivAvatar3;

    @NonNull
    public final CircleImageView ivAvatar4;

    /**
     * Plain TextView, while the three subtitle fields use AppCompatTextView.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatTextView tvRank1;

    @NonNull
    public final AppCompatTextView tvRank2;

    @NonNull
    public final AppCompatTextView tvRank3;

    @NonNull
    public final AppCompatImageView tvRank4;

    @NonNull
    public final View mask1;

    @NonNull
    public final View mask2;

    @NonNull
    public final View mask3;

    @NonNull
    public final View vDivider;

    /**
     * Each numbered trio shares one type, so passing fameImage2 where fameImage1 belongs compiles
     * but shows entries in the wrong place.
     */
    public MoreHeaderTribeFameBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderImageView fameImage1,
                                      @NonNull HeaderImageView fameImage2, @NonNull HeaderImageView fameImage3,
                                      @NonNull CircleImageView famousAvatar, @NonNull TextView famousName,
                                      @NonNull AppCompatTextView subTitleText1, @NonNull AppCompatTextView subTitleText2,
                                      @NonNull AppCompatTextView subTitleText3, @NonNull AppCompatImageView fameIcon,
                                      @NonNull View mask1, @NonNull View mask2, @NonNull View mask3,
                                      @NonNull View vDivider) {
        this.rootView = rootView;
        this.ivAvatar1 = fameImage1;
        this.ivAvatar2 = fameImage2;
        this.ivAvatar3 = fameImage3;
        this.ivAvatar4 = famousAvatar;
        this.title = famousName;
        this.tvRank1 = subTitleText1;
        this.tvRank2 = subTitleText2;
        this.tvRank3 = subTitleText3;
        this.tvRank4 = fameIcon;
        this.mask1 = mask1;
        this.mask2 = mask2;
        this.mask3 = mask3;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
