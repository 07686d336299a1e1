/*
 * Moves view N0 vertically to each frame's value of a float animation, leaving the offset reported
 * through F0 unchanged, unlike RefreshOffsetListener.
 */
package app.refresh.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FooterTranslationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartRefreshLayout refreshLayout;

    public FooterTranslationListener(SmartRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float translation = (float) (animation.getAnimatedValue());
        refreshLayout.N0.setTranslationY(translation);
    }
}
