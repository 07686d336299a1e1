/*
 * Applies each animated value to both scale axes of the share icon, so it grows and shrinks
 * evenly.
 */
package com.fentedex.news.lannetro.adapter;

import android.animation.ValueAnimator;

public class ShareScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final LannetroDetailsViewHolder viewHolder;

    public ShareScaleListener(LannetroDetailsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other type fails this cast.
        float value = (float) animation.getAnimatedValue();
        viewHolder.shareIcon.setScaleX(value);
        viewHolder.shareIcon.setScaleY(value);
    }
}
