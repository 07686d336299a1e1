/*
 * Records the window position of each tagged seat view and of the bottom view in the gift view
 * model's rectCache map, keyed by view tag. One class covers two steps chosen by mode. Mode 0
 * empties the map and posts a mode 1 instance to the seat RecyclerView. Any other mode does the
 * measuring. Posting moves the measurement to a later turn of the UI thread's message queue rather
 * than running it inside the caller.
 */
package app.observer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SeatRectUpdater implements Runnable {

    /**
     * 0 clears and reschedules; any other value measures.
     */
    public final int mode;
    public final BaseSeatListFragment fragment;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BaseSeatListFragment fragment = this.fragment;
                int i = BaseSeatListFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getGiftViewModel().rectCache.clear();
                fragment.getSeatListBinding().seatRecyclerView.post(new SeatRectUpdater(fragment, 1));
                return;
            }
            default: {
                BaseSeatListFragment fragment = this.fragment;
                int i = BaseSeatListFragment.NO_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RecyclerView.LayoutManager layoutManager = fragment.getSeatListBinding().seatRecyclerView.getLayoutManager();
                String bottomTag = null;
                if (layoutManager != null) {
                    int childCount = layoutManager.getChildCount();
                    // Only children currently attached to the layout manager are measured, so
                    // seats scrolled out of view get no entry.
                    for (int index = 0; index < childCount; index++) {
                        View childAt = layoutManager.getChildAt(index);
                        if (childAt != null) {
                            Object tag = childAt.getTag();
                            // A child without a String tag is skipped, because the tag is the map
                            // key.
                            String childTag = tag instanceof String ? (String) tag : null;
                            if (childTag != null) {
                                int[] location = new int[2];
                                childAt.getLocationInWindow(location);
                                // Built from window coordinates: a child at (40, 300) sized 100 by
                                // 120 gives Rect(40, 300, 140, 420); a later view with the same
                                // tag overwrites the earlier entry.
                                Rect rect = new Rect(location[0], location[1], location[0] + childAt.getWidth(), location[1] + childAt.getHeight());
                                fragment.getGiftViewModel().rectCache.put(childTag, rect);
                            }
                        }
                    }
                }
                View bottomView = fragment.getSeatListBinding().mainSeat.avatarContainer;
                Object tag = bottomView.getTag();
                if (tag instanceof String) {
                    bottomTag = (String) tag;
                }
                // The bottom view follows the same tag rule, and since it is stored last, its rect
                // replaces a seat entry that has the same tag.
                if (bottomTag != null) {
                    int[] location = new int[2];
                    bottomView.getLocationInWindow(location);
                    Rect rect = new Rect(location[0], location[1], location[0] + bottomView.getWidth(), location[1] + bottomView.getHeight());
                    fragment.getGiftViewModel().rectCache.put(bottomTag, rect);
                }
                return;
            }
        }
    }

    public SeatRectUpdater(BaseSeatListFragment baseSeatListFragment, int i) {
        mode = i;
        fragment = baseSeatListFragment;
    }
}
