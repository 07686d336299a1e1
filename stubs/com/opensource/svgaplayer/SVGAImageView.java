/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves: the view
 * that plays an SVGA animation. The animation renderer is not rebuilt here: the view keeps the
 * video item it is given, and a started animation ends at once, on the next frame, where the
 * callback hears onFinished; b is true while an animation is "playing".
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import svga.SvgaCallback;
import vg.n_2;

public class SVGAImageView extends ImageView {
    /** An animation is playing. */
    public boolean b;
    /** The range of frames to play; null plays them all. */
    public Object d;

    private n_2 videoItem;
    private SvgaCallback callback;
    private int loops;
    private boolean clearsAfterDetached = true;
    private final Runnable finish = this::finishAnimation;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(n_2 videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(SvgaCallback callback) {
        this.callback = callback;
    }

    /** How many times to play; 0 forever. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    /** Starts the whole animation. */
    public void e() {
        f(null);
    }

    /** Starts the animation over the range (null: all frames). */
    public void f(Object range) {
        d = range;
        b = true;
        removeCallbacks(finish);
        post(finish);
    }

    /** Stops the animation and clears the picture. */
    public void d() {
        removeCallbacks(finish);
        b = false;
        setImageDrawable(null);
    }

    private void finishAnimation() {
        if (!b) {
            return;
        }
        b = false;
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(finish);
        b = false;
        if (clearsAfterDetached) {
            setImageDrawable(null);
        }
    }
}
