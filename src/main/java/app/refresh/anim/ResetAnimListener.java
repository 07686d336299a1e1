/*
 * Clears P0 when its animation ends, so the field no longer points at a finished animator. The
 * start, cancel and pause overrides only defer to the adapter's empty methods.
 */
package app.refresh.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResetAnimListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout refreshLayout;

    public ResetAnimListener(SmartRefreshLayout layout) {
        this.refreshLayout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        refreshLayout.P0 = null;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel needs no clearing of its own, because Animator.cancel() also calls
        // onAnimationEnd, which clears P0.
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationPause(Animator animation) {
        super.onAnimationPause(animation);
    }
}
