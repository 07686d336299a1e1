/*
 * Binds a page layout whose root is itself a GiftGroupView, so the one view is exposed both as the
 * root and as secondGroup. inflate builds the view unattached and adds it to the parent only when
 * asked.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galviza.gift.widght.GiftGroupView;
import com.galviza.britenex.R;

import java.util.Objects;

public final class LayoutGiftPageBinding implements ViewBinding {
    @NonNull
    public final GiftGroupView rootView;

    @NonNull
    public final GiftGroupView secondGroup;

    public LayoutGiftPageBinding(@NonNull GiftGroupView rootView,
            @NonNull GiftGroupView secondGroup) {
        this.rootView = rootView;
        this.secondGroup = secondGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root rather than the parent,
        // which is what lets the casts below treat it as the GiftGroupView.
        View root = inflater.inflate(R.layout.layout_gift_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        Objects.requireNonNull(root, "rootView");

        // The root view is itself the gift group
        GiftGroupView secondGroup = (GiftGroupView) root;

        // Both fields get the same object, so code that changes secondGroup is changing the root
        // view.
        return new LayoutGiftPageBinding((GiftGroupView) root, secondGroup);
    }
}
