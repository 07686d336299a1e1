/*
 * Starts an automatic pull-down, but only while H0 is Refreshing. It replaces any running U0 with
 * an int animation from the current offset b to targetPercent of q0 and feeds every frame to F0's
 * offset method. When the animation completes, it moves the state to ReleaseToRefresh and calls
 * setStateRefreshing.
 */
package app.refresh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshStartRunnable implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public final float targetPercent;
    public final int duration;
    public final boolean resetRefreshing;

    public RefreshStartRunnable(SmartRefreshLayout layout, float percent, int duration, boolean resetRefreshing) {
        this.refreshLayout = layout;
        this.targetPercent = percent;
        this.duration = duration;
        this.resetRefreshing = resetRefreshing;
    }

    @Override
    public void run() {
        if (refreshLayout.H0 != RefreshState.Refreshing) {
            return;
        }
        // Cancel the previous animator first, so two animators never write the offset at the same
        // time.
        if (refreshLayout.U0 != null) {
            refreshLayout.U0.cancel();
        }
        refreshLayout.j = (float) refreshLayout.getMeasuredWidth() / 2.0f;
        ((SmartRefreshLayout.k_2) refreshLayout.F0).c(RefreshState.PullDownToRefresh);
        // Example: q0 of 300 and targetPercent 0.5 animate b to 150; the float product is
        // truncated toward zero before it becomes the end value.
        refreshLayout.U0 = ValueAnimator.ofInt(refreshLayout.b, (int) ((float) refreshLayout.q0 * targetPercent));
        refreshLayout.U0.setDuration((long) duration);
        refreshLayout.U0.setInterpolator(new yh.b_2(0));
        refreshLayout.U0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames that arrive after U0 has been set to null are ignored.
                if (refreshLayout.U0 != null) {
                    ((SmartRefreshLayout.k_2) refreshLayout.F0).b((Integer) animation.getAnimatedValue(), true);
                }
            }
        });
        refreshLayout.U0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the first end callback acts, because it nulls U0 before doing anything
                // else.
                if (refreshLayout.U0 != null) {
                    refreshLayout.U0 = null;
                    if (refreshLayout.G0 != RefreshState.ReleaseToRefresh) {
                        ((SmartRefreshLayout.k_2) refreshLayout.F0).c(RefreshState.ReleaseToRefresh);
                    }
                    // Passes the inverse of resetRefreshing, so true here gives false.
                    refreshLayout.setStateRefreshing(!resetRefreshing);
                }
            }
        });
        refreshLayout.U0.start();
    }
}
