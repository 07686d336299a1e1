/*
 * Keeps the views of an emoji dialog: a FrameLayout root, an inner FrameLayout that holds emoji
 * content, and a circular avatar image.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    public FragmentEmojiDialogBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout emojiContainer, @NonNull CircleImageView avatarImage) {
        this.rootLayout = rootLayout;

        this.emojiContainer = emojiContainer;
        this.avatarImage = avatarImage;
    }
}
