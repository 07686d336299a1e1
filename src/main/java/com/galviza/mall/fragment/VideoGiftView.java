/*
 * A frame layout that fills itself from the view_mail_video_gift layout when it is built with XML
 * attributes.
 */
package com.galviza.mall.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galviza.britenex.R;

import player.alpha.PlayerView2;

public final class VideoGiftView extends FrameLayout {

    public static final int DEFAULT_STYLE = 0;

    public PlayerView2 binding;

    public VideoGiftView(Context context, AttributeSet attrs) {
        // A default style attribute of 0 leaves only attrs and the theme to style the frame.
        super(context, attrs, 0);
        // Passing this as root adds the inflated views as children of this frame; the binding
        // field is not set here and stays null.
        LayoutInflater.from(context).inflate(getResourceLayout(), /*root */this);
    }

    private int getResourceLayout() {
        return R.layout.view_mail_video_gift;
    }
}
