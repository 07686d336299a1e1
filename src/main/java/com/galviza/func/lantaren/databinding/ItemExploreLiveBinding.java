/*
 * Binds one live-room card of the explore list: cover, country, online icon and count, and
 * the room name.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemExploreLiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircleImageView ivCover;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final AppCompatImageView onlineIcon;

    @NonNull
    public final TextView onlineNumText;

    @NonNull
    public final TextView roomNameText;

    public ItemExploreLiveBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView ivCover,
            @NonNull TextView countryText, @NonNull AppCompatImageView onlineIcon,
            @NonNull TextView onlineNumText, @NonNull TextView roomNameText) {
        this.root = root;
        this.ivCover = ivCover;
        this.countryText = countryText;
        this.onlineIcon = onlineIcon;
        this.onlineNumText = onlineNumText;
        this.roomNameText = roomNameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemExploreLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_cover;
            CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.iv_online;
            AppCompatImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (onlineIcon == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView onlineNumText = ViewBindings.findChildViewById(rootView, id);
            if (onlineNumText == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
            if (roomNameText == null) {
                break missingId;
            }

            return new ItemExploreLiveBinding((ConstraintLayout) rootView, ivCover, countryText,
                    onlineIcon, onlineNumText, roomNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
