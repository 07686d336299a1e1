/*
 * When the animation ends, clears U0 and settles the state: with offset b at zero and a G0 other
 * than None whose isOpening and isDragging flags are both false, u resets the state to None; otherwise the vice
 * state is synced to G0 if it differs from H0.
 */
package app.refresh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnimEndStateListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    public AnimEndStateListener(SmartRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        refreshLayout.U0 = null;
        if (refreshLayout.b == 0
                && refreshLayout.G0 != RefreshState.None
                && !refreshLayout.G0.isOpening
                && !refreshLayout.G0.isDragging) {
            refreshLayout.u(RefreshState.None);
        } else if (refreshLayout.G0 != refreshLayout.H0) {
            refreshLayout.setViceState(refreshLayout.G0);
        }
    }
}
