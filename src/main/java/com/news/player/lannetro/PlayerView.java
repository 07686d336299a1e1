/*
 * The video surface of the short-video (lannetro) pages: ExoPlayer's PlayerView under the name
 * the layouts and view holders use.
 */
package com.news.player.lannetro;

import android.content.Context;
import android.util.AttributeSet;

public class PlayerView extends com.google.android.exoplayer2.ui.PlayerView {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
