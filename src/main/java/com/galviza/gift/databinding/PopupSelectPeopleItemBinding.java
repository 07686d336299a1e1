/*
 * Holds one entry's views: a ConstraintLayout root, a CircleImageView avatar and a TextView name,
 * all given through the constructor, with getRoot returning that root.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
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


    @NonNull

    public static PopupSelectPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {

    
    return inflate(inflater, null, false);

    }


    @NonNull

    public static PopupSelectPeopleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,

    
    
    boolean attachToParent) {

    
    View root = inflater.inflate(R.layout.popup_select_people_item, parent, false);

    
    if (attachToParent) {

    
    
    parent.addView(root);

    
    }

    
    return bind(root);

    }


    @NonNull

    public static PopupSelectPeopleItemBinding bind(@NonNull View rootView) {

    
    int id;

    
    missingId: {

    
    
    id = R.id.avatar_view;

    
    
    CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (avatarView == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    id = R.id.name_view;

    
    
    TextView nameView = ViewBindings.findChildViewById(rootView, id);

    
    
    if (nameView == null) {

    
    
    
    break missingId;

    
    
    }


    
    
    return new PopupSelectPeopleItemBinding((ConstraintLayout) rootView, avatarView, nameView);

    
    }

    
    String missingId = rootView.getResources().getResourceName(id);

    
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
