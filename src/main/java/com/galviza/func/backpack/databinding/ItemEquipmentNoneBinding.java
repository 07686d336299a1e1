/*
 * Binds an equipment item layout with the same four child ids as the mall item (card, picture,
 * name, time) under a ConstraintLayout root. Only the root is kept; bind checks that the four
 * children are present before wrapping the root.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class ItemEquipmentNoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Every argument except rootView is dropped.
     */
    public ItemEquipmentNoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView, @NonNull AppCompatImageView ivPic, @NonNull TextView tvName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquipmentNoneBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id on the view that was not found. For example, a layout lacking
        // tv_name fails after card_view and iv_pic succeed, and tv_time is never looked up.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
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

            return new ItemEquipmentNoneBinding((ConstraintLayout) rootView, cardView, ivPic, tvName,
                    tvTime);
        }
        // getResourceName turns the failing id into its full resource name for the
        // NullPointerException message. It throws Resources.NotFoundException itself if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
