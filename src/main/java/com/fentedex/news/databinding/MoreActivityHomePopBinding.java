/*
 * Binds a ConstraintLayout root holding a background ImageView and a CircleImageView, copying the
 * three given views into final fields.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.CircleImageView;

public final class MoreActivityHomePopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView bgHome;
    /**
     * Typed as the app's own CircleImageView, so callers can use its members without a cast.
     */
    @NonNull
    public final CircleImageView tribesUserImage;

    public MoreActivityHomePopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgHome,
                                      @NonNull CircleImageView tribesUserImage) {
        this.rootView = rootView;
        this.bgHome = bgHome;
        this.tribesUserImage = tribesUserImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Gives back the root passed in.
        return rootView;
    }
}
