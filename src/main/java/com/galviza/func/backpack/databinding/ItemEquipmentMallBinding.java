/*
 * Binds an equipment item made of a card, picture, name and time under a ConstraintLayout root.
 * Only the root is exposed, but bind still looks up the four children and refuses to build the
 * binding if any of them is absent.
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

public final class ItemEquipmentMallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Child views passed here are accepted, but only rootView is assigned, so callers reach the
     * children through the root.
     */
    public ItemEquipmentMallBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemEquipmentMallBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order card_view, iv_pic, tv_name, tv_time. The first null breaks out
        // with id left on that resource, and the error path below turns it into a name.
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

            // Reached only when all four lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ItemEquipmentMallBinding((ConstraintLayout) rootView, cardView, ivPic, tvName,
                    tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
