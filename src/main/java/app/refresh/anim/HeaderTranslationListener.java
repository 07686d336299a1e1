/*
 * Sets N0's vertical translation to the animated float on every frame; nothing is passed to F0, so
 * only the view moves.
 */
package app.refresh.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HeaderTranslationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartRefreshLayout refreshLayout;

    public HeaderTranslationListener(SmartRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float translation = (float) (animation.getAnimatedValue());
        refreshLayout.N0.setTranslationY(translation);
    }
}
