/*
 * Binds a share-item layout with a LinearLayout root that holds an app icon and a name label. bind
 * looks up each child by resource ID in order, then either builds the binding or throws, naming
 * the first view that was absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class LayoutShareItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView appName;

    @NonNull
    public final AppCompatImageView appIcon;

    @NonNull
    public final LinearLayout rootLayout;

    public LayoutShareItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.appName = tvName;
        this.appIcon = ivIcon;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareItemBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block works as an early exit: each failed lookup records its ID and breaks
        // out past the return, so control reaches the throw only when a view is missing.
        missingId:
        {
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_app_icon);
            if (ivIcon == null) {
                id = R.id.iv_app_icon;
                break missingId;
            }

            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_app_name);
            if (tvName == null) {
                id = R.id.tv_app_name;
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new LayoutShareItemBinding((LinearLayout) rootView, ivIcon, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
