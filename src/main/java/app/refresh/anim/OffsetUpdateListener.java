/*
 * Reports each frame's animated int as the offset through F0's b with false, without translating
 * any view.
 */
package app.refresh.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmartRefreshLayout refreshLayout;

    public OffsetUpdateListener(SmartRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Unboxes through Integer, so a float animator makes this line throw ClassCastException.
        int offset = (int) (animation.getAnimatedValue());
        ((SmartRefreshLayout.k_2) refreshLayout.F0).b(offset, false);
    }
}
