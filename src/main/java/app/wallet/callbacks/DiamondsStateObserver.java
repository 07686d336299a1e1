/*
 * Drives the diamonds screen's refresh spin and its load-state tasks, chosen by mode. Mode 0 spins
 * the refresh icon while the value is true and resets it on false. Any other mode posts a
 * TaskRunnable built from the received class onto the container.
 */
package app.wallet.callbacks;

import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import com.galviza.wallet.fragment.DiamondsFragment;

import app.dispatch5.TaskRunnable;

public final class DiamondsStateObserver implements Observer {
    public final int mode;
    public final DiamondsFragment fragment;

    public DiamondsStateObserver(DiamondsFragment diamondsFragment, int i) {
        this.mode = i;
        this.fragment = diamondsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                DiamondsFragment diamondsFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex = DiamondsFragment.DEFAULT_INDEX;
                if (bool.booleanValue()) {
                    // a very long rotation keeps the icon spinning until it is cancelled
                    ViewPropertyAnimator animator = diamondsFragment.getBinding().refreshIcon.animate().rotation(360000.0F).setInterpolator(new LinearInterpolator()).setDuration(800000L);
                    // 360000 degrees over 800000 ms is 1000 turns at 800 ms each, so the icon
                    // keeps spinning for about 13 minutes unless a false value arrives first.
                    animator.start();
                    return;
                }
                // cancel leaves the icon at its current angle, which is why the rotation is then
                // reset to 0.
                diamondsFragment.getBinding().refreshIcon.animate().cancel();
                diamondsFragment.getBinding().refreshIcon.setRotation(0.0F);
                return;
            }
            default: {
                DiamondsFragment diamondsFragment = this.fragment;
                Class cls = (Class) obj;
                int defaultIndex = DiamondsFragment.DEFAULT_INDEX;
                // Posting queues the task on the container's message queue, so it runs after this
                // callback has returned.
                diamondsFragment.getBinding().container.post(new TaskRunnable(diamondsFragment, cls));
                return;
            }
        }
    }
}
