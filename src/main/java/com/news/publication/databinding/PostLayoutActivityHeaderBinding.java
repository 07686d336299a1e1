/*
 * Binding for a header layout that holds only a root relative layout and a logo image, both passed
 * in at construction; getRoot returns that root.
 */
package com.news.publication.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class PostLayoutActivityHeaderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView logoImage;
    /**
     * The root comes first and the logo second.
     */
    public PostLayoutActivityHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView logoImage) {
        this.root = rootView;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
