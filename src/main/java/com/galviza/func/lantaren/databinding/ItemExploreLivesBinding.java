/*
 * Binds the live-rooms row of the explore list: three included room cards, the more arrow and
 * the row title.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemExploreLivesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ItemExploreLiveBinding card1;

    @NonNull
    public final ItemExploreLiveBinding card2;

    @NonNull
    public final ItemExploreLiveBinding card3;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView title;

    public ItemExploreLivesBinding(@NonNull ConstraintLayout root,
            @NonNull ItemExploreLiveBinding card1, @NonNull ItemExploreLiveBinding card2,
            @NonNull ItemExploreLiveBinding card3, @NonNull AppCompatImageView ivArrow,
            @NonNull TextView title) {
        this.root = root;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.imageView = ivArrow;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
