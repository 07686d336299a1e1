/*
 * On each frame of a float animation, moves view N0 vertically and reports the same value,
 * truncated to int, as the offset passed to F0's b with false.
 */
package app.refresh.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartRefreshLayout refreshLayout;

    public RefreshOffsetListener(SmartRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Unboxes through Float, so an animator built with ofInt makes this line throw
        // ClassCastException.
        float translation = (float) (animation.getAnimatedValue());
        refreshLayout.N0.setTranslationY(translation);
        ((SmartRefreshLayout.k_2) refreshLayout.F0).b((int) translation, false);
    }
}
