/*
 * Shared state for an auto-advancing list: the current index, the target and the loop task that
 * ScrollRunnable reposts on the target's view at the target's interval.
 */
package app.newsdetail;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AutoScrollController {

    public AutoScrollTarget target;
    public int index;
    public ScrollRunnable loopTask;

    public static final class ScrollRunnable implements Runnable {

        /**
         * The weak reference means a pending post does not keep the target alive; once the target
         * is collected, run does nothing and the loop stops.
         */
        public final WeakReference<AutoScrollTarget> targetRef;

        public ScrollRunnable(AutoScrollTarget target) {
            targetRef = new WeakReference<>(target);
        }

        @Override
        public void run() {
            AutoScrollTarget target = targetRef.get();
            if (target != null) {
                View view = target.getView();
                int itemCount = target.getItemCount();
                // An empty target ends the loop because nothing is reposted. With 3 items, index 2
                // wraps to 0.
                if (itemCount == 0) {
                    return;
                }
                // 更新索引
                target.setCurrentIndex(((target.getCurrentIndex() + 1) % itemCount));
                // 重新设置循环
                view.postDelayed(target.getLoopTask(), target.getIntervalMillis());
            }
        }
    }
}
