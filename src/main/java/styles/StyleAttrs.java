/*
 * The attribute arrays that the player views read their XML attributes through (their
 * declare-styleables): gestureOverlay (brightness, progress and volume layouts), hintOverlay (the
 * replay hint layout), playingHint (the playing hint layout), preview (the preview layout),
 * ASPECT_RATIO_ATTRS (the resize mode) and VIDEO_VIEW_ATTRS (whose fifth attribute locks playback).
 */
package styles;

import com.galviza.britenex.R;

public final class StyleAttrs {
    public static final int[] gestureOverlay = R.styleable.GestureOverlayView;
    public static final int[] hintOverlay = R.styleable.HintOverlayView;
    public static final int[] playingHint = R.styleable.PlaybackProgressView;
    public static final int[] preview = R.styleable.VideoPreviewView;
    public static final int[] ASPECT_RATIO_ATTRS = R.styleable.AspectRatioFrameLayout;
    public static final int[] VIDEO_VIEW_ATTRS = R.styleable.FullScreenVideoView;

    private StyleAttrs() {
    }
}
