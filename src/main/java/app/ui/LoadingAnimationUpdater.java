/*
 * Animator listener that sets a LoadingAnimationImage's scale and alpha from the animated value,
 * then invalidates it so the new values are drawn.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.fentedex.common.widget.LoadingAnimationImage;

public class LoadingAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingAnimationImage image;
    public LoadingAnimationUpdater(LoadingAnimationImage image) {
        this.image = image;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float animatedValue = (Float)animator.getAnimatedValue();
        // Below 400 the image grows at full opacity: 200 gives scale 0.5. From 400 it stays full
        // size and fades: 750 gives alpha (1100-750)/700 = 0.5.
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
