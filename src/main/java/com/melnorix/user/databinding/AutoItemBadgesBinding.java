/*
 * Binds the auto_item_badges layout: a FrameLayout root holding one AppCompatImageView badge with
 * id iv_badge. The static inflate method inflates with no parent, looks up the badge and builds
 * the binding or throws.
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

public final class AutoItemBadgesBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivBadge;
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout root;

    public AutoItemBadgesBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBadge) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.icon = ivBadge;
        this.root = rootView;
    }

    @NonNull
    public static AutoItemBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached; the caller must add getRoot to a parent itself.
        View root = inflater.inflate(R.layout.auto_item_badges, null, false);

        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(root, R.id.iv_badge);
        int id = R.id.iv_badge;
        // A missing iv_badge throws NullPointerException naming the resource; the root cast
        // expects the layout's top view to be a FrameLayout.
        if (appCompatImageView == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new AutoItemBadgesBinding((FrameLayout) root, appCompatImageView);
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
