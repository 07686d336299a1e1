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
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.download.floating.view.CircularProgressView;
import com.galviza.britenex.R;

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

    @NonNull
    public static MoreRewardProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_image_view;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.second_image_view;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.progress_view;
            CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new MoreRewardProgressBinding((ConstraintLayout) rootView, firstImageView, secondImageView, progressView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
