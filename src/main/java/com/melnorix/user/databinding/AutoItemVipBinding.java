/*
 * Binds the auto_item_vip layout, a FrameLayout root wrapping an AppCompatImageView with id
 * iv_badge. inflate builds the detached tree, resolves the badge, and either returns the binding
 * or throws.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class AutoItemVipBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivBadge;
    @NonNull
    public final FrameLayout rootView;

    public AutoItemVipBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBadge) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
    }

    @NonNull
    public static AutoItemVipBinding inflate(@NonNull LayoutInflater inflater) {
        // The view tree is not attached anywhere; the caller places getRoot into its own parent.
        View root = inflater.inflate(R.layout.auto_item_vip, null, false);

        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(root, R.id.iv_badge);
        int id = R.id.iv_badge;
        // If iv_badge cannot be found, a NullPointerException names the resource; the root must be
        // a FrameLayout for the cast.
        if (appCompatImageView == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new AutoItemVipBinding((FrameLayout) root, appCompatImageView);
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
