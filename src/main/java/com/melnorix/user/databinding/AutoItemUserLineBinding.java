/*
 * Binds the auto_item_user_line layout: its FrameLayout root and a child AppCompatImageView with
 * id iv_badge. inflate creates a detached view tree, finds the image, and returns the binding or
 * throws.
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

public final class AutoItemUserLineBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivBadge;
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout root;

    public AutoItemUserLineBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivBadge) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.icon = ivBadge;
        this.root = rootView;
    }

    @NonNull
    public static AutoItemUserLineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment here; adding getRoot to a container is left to the caller.
        View root = inflater.inflate(R.layout.auto_item_user_line, null, false);

        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(root, R.id.iv_badge);
        int id = R.id.iv_badge;
        // When iv_badge is absent the NullPointerException message carries its resource name; a
        // non-FrameLayout root fails the cast.
        if (appCompatImageView == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new AutoItemUserLineBinding((FrameLayout) root, appCompatImageView);
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
