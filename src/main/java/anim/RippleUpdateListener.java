/*
 * The double-tap tip's ripple step: each animated value becomes the ripple's progress, then the
 * tip is drawn again.
 */
package anim;

import android.animation.ValueAnimator;

import com.fentedex.news.widget.DoubleClickTipView;

public final class RippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DoubleClickTipView view;

    public RippleUpdateListener(DoubleClickTipView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.rippleProgress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
