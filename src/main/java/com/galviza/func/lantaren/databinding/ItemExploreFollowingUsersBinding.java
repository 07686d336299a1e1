/*
 * Binds the followed-users row of the explore list: four included user cards, the more arrow
 * and the row title.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreFollowingUsersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ItemExploreFollowingUserBinding userOne;

    @NonNull
    public final ItemExploreFollowingUserBinding userTwo;

    @NonNull
    public final ItemExploreFollowingUserBinding userThree;

    @NonNull
    public final ItemExploreFollowingUserBinding userFour;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView title;

    public ItemExploreFollowingUsersBinding(@NonNull ConstraintLayout root,
            @NonNull ItemExploreFollowingUserBinding card1,
            @NonNull ItemExploreFollowingUserBinding card2,
            @NonNull ItemExploreFollowingUserBinding card3,
            @NonNull ItemExploreFollowingUserBinding card4, @NonNull AppCompatImageView ivArrow,
            @NonNull TextView title) {
        this.root = root;
        this.userOne = card1;
        this.userTwo = card2;
        this.userThree = card3;
        this.userFour = card4;
        this.imageView = ivArrow;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
