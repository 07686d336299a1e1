/*
 * Holds the views of a ConstraintLayout-rooted screen with a RecyclerView, an AppCompatTextView
 * and a FrameLayout. The constructor sets each one once, and they stay final afterwards. getRoot
 * returns the ConstraintLayout passed in, so the root is whatever view the caller supplied.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class MoreFragmentUserAlbumChooseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView rcImageView;

    @NonNull
    public final AppCompatTextView tvNext;

    public MoreFragmentUserAlbumChooseBinding(
            @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textView, @NonNull LinearLayout buttonLayout,
            @NonNull FrameLayout frameLayout
    ) {
        this.rootLayout = rootLayout;
        // Arguments go by position into the fields of the same name. The fourth argument, a
        // LinearLayout, sits between textView and frameLayout, so call sites must keep that exact
        // order.
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.rcImageView = recyclerView;
        this.tvNext = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MoreFragmentUserAlbumChooseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rc_image_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_next;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            return new MoreFragmentUserAlbumChooseBinding((ConstraintLayout) rootView, recyclerView, textView, buttonLayout, frameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
