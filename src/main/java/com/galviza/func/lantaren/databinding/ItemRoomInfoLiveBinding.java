/*
 * Binds a live room item of the room list: cover with its status mark, tags, certification,
 * online icon and count, country, topic and room name.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FlowLayout;
import com.galviza.ui_component.widget.RatioLayout;

public final class ItemRoomInfoLiveBinding implements ViewBinding {
    @NonNull
    public final RatioLayout root;

    @NonNull
    public final ConstraintLayout containerItem;

    @NonNull
    public final CardView cv;

    @NonNull
    public final FlowLayout tagContainer;

    @NonNull
    public final AppCompatImageView ivCertification;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView statusView;

    @NonNull
    public final AppCompatImageView onlineIcon;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView onlineNumText;

    @NonNull
    public final TextView topicText;

    @NonNull
    public final TextView roomNameText;

    public ItemRoomInfoLiveBinding(@NonNull RatioLayout root,
            @NonNull ConstraintLayout containerItem, @NonNull CardView cardView,
            @NonNull FlowLayout flTags, @NonNull AppCompatImageView ivCertification,
            @NonNull ImageView ivCover, @NonNull ImageView ivFg,
            @NonNull AppCompatImageView ivOnline, @NonNull TextView tvCountry,
            @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomDes,
            @NonNull TextView tvRoomName) {
        this.root = root;
        this.containerItem = containerItem;
        this.cv = cardView;
        this.tagContainer = flTags;
        this.ivCertification = ivCertification;
        this.coverImage = ivCover;
        this.statusView = ivFg;
        this.onlineIcon = ivOnline;
        this.countryText = tvCountry;
        this.onlineNumText = tvOnlineNum;
        this.topicText = tvRoomDes;
        this.roomNameText = tvRoomName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
