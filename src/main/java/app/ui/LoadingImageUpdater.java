/*
 * Animator listener that drives a LoadingImage's scale and alpha from the animated value, then
 * invalidates it to redraw.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.fentedex.common.widget.LoadingImage;

public class LoadingImageUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingImage image;
    public LoadingImageUpdater(LoadingImage image) {
        this.image = image;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float animatedValue = (Float)animator.getAnimatedValue();
        // Under 400 scale grows linearly (100 gives 0.25) with full alpha; above, alpha falls
        // linearly, reaching 0 at 1100.
        if (animatedValue < 400f) {
            image.scale = animatedValue / 400f;
            image.setAlpha(1f);
        } else {
            image.scale = 1f;
            float alpha = (1100f - animatedValue) / 700f;
            image.setAlpha(alpha);
        }

        image.invalidate();
    }
}
