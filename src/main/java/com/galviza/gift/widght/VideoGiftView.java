/*
 * Frame layout that inflates the video gift layout into itself on construction and exposes a
 * PlayerView2 field for callers to hold.
 */
package com.galviza.gift.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.galviza.britenex.R;

import player.alpha.PlayerView2;

public final class VideoGiftView extends FrameLayout {

    public VideoGiftView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as root attaches the inflated content directly as children of this view.
        LayoutInflater.from(context).inflate(getResourceLayout(), this);
    }
    public PlayerView2 binding;

    private int getResourceLayout() {
        return R.layout.view_video_gift;
    }
}
