/*
 * Wraps a ConstraintLayout root; the constructor takes it plus two AppCompatImageViews, a
 * CircularProgressView and a TextView, but stores only the root as a field.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.download.floating.view.CircularProgressView;

public final class MoreRewardProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public MoreRewardProgressBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
            @NonNull CircularProgressView progressView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given to the constructor, unchanged and without any lookup.
        return rootLayout;
    }
}
