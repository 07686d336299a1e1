/*
 * Sizes the cells in the two-column grid used for live rooms, asking the fragment's adapter for
 * its item count on each call.
 */
package com.galviza.func.lantaren.ui.roomlist;

import androidx.recyclerview.widget.GridLayoutManager;

public final class RoomListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RoomListFragment fragment;

    public RoomListSpanSizeLookup(RoomListFragment roomListFragment) {
        this.fragment = roomListFragment;
    }

    @Override
    public int getSpanSize(int position) {
        int defaultInt = RoomListFragment.DEFAULT_INT;
        // Rows past the adapter's items (the load-state footer) span both columns.
        return position >= this.fragment.getAdapter().getItemCount() ? 2 : 1;
    }
}
