/*
 * Holds the views of a lucky-number chat message: a FrameLayout root, an SVGAImageView animation
 * and a NumTextView. All three come from the constructor in that order and are kept in public
 * final fields. getRoot returns the root.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.NumTextView;

public final class RoomMsgChatLuckyNumberBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SVGAImageView luckyAnim;

    @NonNull
    public final NumTextView numberText;

    public RoomMsgChatLuckyNumberBinding(@NonNull FrameLayout rootView,
            @NonNull SVGAImageView luckyAnim, @NonNull NumTextView numberText) {
        this.rootView = rootView;
        this.luckyAnim = luckyAnim;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
