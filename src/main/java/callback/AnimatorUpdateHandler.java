/*
 * The double-tap tip's scale step: each animated value becomes the tip's progress, then the tip
 * is drawn again.
 */
package callback;

import android.animation.ValueAnimator;

import com.fentedex.news.widget.DoubleClickTipView;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final DoubleClickTipView view;

    public AnimatorUpdateHandler(DoubleClickTipView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
