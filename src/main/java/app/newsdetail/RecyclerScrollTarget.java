/*
 * AutoScrollTarget backed by a RecyclerView. The index lives in the shared AutoScrollController,
 * the item count comes from the adapter, and the loop task is read from the controller each time
 * ScrollRunnable reposts.
 */
package app.newsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerScrollTarget implements AutoScrollTarget {

    public final RecyclerView recyclerView;
    public final AutoScrollController controller;
    public final long intervalMillis;

    public RecyclerScrollTarget(RecyclerView recyclerView, AutoScrollController controller, long intervalMillis) {
        this.recyclerView = recyclerView;
        this.controller = controller;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void setCurrentIndex(int index) {
        controller.index = index;
        // Index 0 jumps instead of animating, so wrapping from the last item back to the start
        // does not smooth-scroll across the whole list.
        if (index == 0) {
            recyclerView.scrollToPosition(0);
        } else {
            recyclerView.smoothScrollToPosition(index);
        }
    }

    @Override
    public View getView() {
        return recyclerView;
    }

    @Override
    public int getCurrentIndex() {
        return controller.index;
    }

    @Override
    public long getIntervalMillis() {
        return intervalMillis;
    }

    @Override
    public AutoScrollController.ScrollRunnable getLoopTask() {
        if (controller.loopTask != null) {
            return controller.loopTask;
        }
        // The controller's loopTask must be set before the loop first reposts; otherwise this path
        // ends in a throw.
        Intrinsics.throwUninitializedPropertyAccessException("loopTask");
        throw null;
    }

    @Override
    public int getItemCount() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // No adapter counts as zero items, which makes ScrollRunnable stop the loop.
        if (adapter == null) {
            return 0;
        }
        return adapter.getItemCount();
    }
}
