/*
 * Feeds a Glide bitmap load into a HeaderImageView's decorationBitmap. A new load first drops the
 * old bitmap and redraws. A finished load stores the bitmap and schedules a redraw with
 * postInvalidate, which may be called off the main thread.
 */
package com.fentedex.news.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderImageTarget extends CustomTarget {
    public final HeaderImageView view;

    /**
     * Clearing the load leaves the last bitmap in place.
     */
    @Override
    public void onLoadCleared(final Drawable drawable) {
    }

    @Override
    public void onLoadStarted(final Drawable drawable) {
        this.view.decorationBitmap = null;
        this.view.invalidate();
    }

    public HeaderImageTarget(final HeaderImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(final Object o, final Transition transition) {
        final Bitmap bitmap = (Bitmap)o;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.view.decorationBitmap = bitmap;
        this.view.postInvalidate();
    }
}
