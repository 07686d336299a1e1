/*
 * Keeps the views of an emoji dialog: a FrameLayout root, an inner FrameLayout that holds emoji
 * content, and a circular avatar image.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentEmojiDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * A separate FrameLayout from rootLayout; getRoot never returns this one.
     */
    @NonNull
    public final FrameLayout emojiContainer;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView cv;

    public FragmentEmojiDialogBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout emojiContainer, @NonNull CircleImageView avatarImage) {
        this.rootLayout = rootLayout;

        this.emojiContainer = emojiContainer;
        this.avatarImage = avatarImage;
        this.cv = rootLayout.findViewById(R.id.cv);
    }

    @NonNull
    public static FragmentEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmojiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_emoji_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmojiDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emoji_container;
            FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
            if (emojiContainer == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            return new FragmentEmojiDialogBinding((FrameLayout) rootView, emojiContainer, avatarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
