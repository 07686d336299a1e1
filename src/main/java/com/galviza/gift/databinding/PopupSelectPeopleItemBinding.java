/*
 * Holds one entry's views: a ConstraintLayout root, a CircleImageView avatar and a TextView name,
 * all given through the constructor, with getRoot returning that root.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class PopupSelectPeopleItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView nameView;

    /**
     * There is no inflate method here, so whoever builds this binding must find the three views
     * itself and pass them in.
     */
    public PopupSelectPeopleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatarView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
