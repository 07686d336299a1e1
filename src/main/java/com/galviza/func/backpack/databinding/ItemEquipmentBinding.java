/*
 * Binds one equipment list item: its picture, a selected-state frame, a play frame, and name,
 * time, active-time and top-left labels under a ConstraintLayout root. The static bind method
 * looks up each child by resource id in a fixed order. It either returns a binding with every
 * child present or throws, naming the first id it could not find.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.NumTextView;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * 装饰item
 */
public final class ItemEquipmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerSelected;

    @NonNull
    public final CircleImageView ivPic;

    @NonNull
    public final FrameLayout ivPlay;

    @NonNull
    public final NumTextView activeTimeText;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final AppCompatTextView newBadge;

    @NonNull
    public final CircleImageView equipmentIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final CardView itemContainer;

    @NonNull
    public final FrameLayout selectedMark;

    @NonNull
    public final AppCompatTextView tagText;

    public ItemEquipmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull FrameLayout containerSelected,
            @NonNull CircleImageView ivPic, @NonNull FrameLayout ivPlay,
            @NonNull NumTextView tvActiveTime, @NonNull TextView tvName, @NonNull TextView tvTime,
            @NonNull AppCompatTextView tvTopLeft) {
        this.rootView = rootView;
        this.containerSelected = containerSelected;
        this.ivPic = ivPic;
        this.ivPlay = ivPlay;
        this.activeTimeText = tvActiveTime;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.newBadge = tvTopLeft;
        this.equipmentIcon = ivPic;
        this.nameText = tvName;
        this.timeText = tvTime;
        this.itemContainer = cardView;
        this.selectedMark = containerSelected;
        this.tagText = tvTopLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the
        // resource id whose lookup failed.
        int id;
        // Each failed lookup breaks out of this labeled block. That skips the remaining lookups
        // and the return, and falls through to the error path below.
        missingId: {
            id = R.id.card_view;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view has that id.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.container_selected;
            FrameLayout containerSelected = ViewBindings.findChildViewById(rootView, id);
            if (containerSelected == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_play;
            FrameLayout ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            NumTextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_top_left;
            AppCompatTextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTopLeft == null) {
                break missingId;
            }

            // The cast requires the item layout's root to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ItemEquipmentBinding((ConstraintLayout) rootView, cardView,
                    containerSelected, ivPic, ivPlay, tvActiveTime, tvName, tvTime, tvTopLeft);
        }
        // Example: if card_view and container_selected resolve but iv_pic does not, id still
        // equals R.id.iv_pic. The message then names that id in package:type/entry form, and no
        // later view is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
