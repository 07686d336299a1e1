/*
 * Scroll listener that keeps the owning view model's atBottom and showScrollButton flags in step
 * with the message list. A drag always clears atBottom. When scrolling stops, it compares the last
 * visible row with the last adapter row. Settling changes nothing, so the flags keep their
 * drag-time values until the list goes idle.
 */
package com.galviza.func.lantaren.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.func.lantaren.ui.room.adapter.MsgListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MsgRVHelperViewModel$initRV$2 extends RecyclerView.OnScrollListener {
    /**
     * Set once by the constructor; every flag this listener writes belongs to this view model.
     */
    public final MsgRVHelperViewModel viewModel;

    public MsgRVHelperViewModel$initRV$2(MsgRVHelperViewModel $receiver) {
        this.viewModel = $receiver;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (layoutManager instanceof LinearLayoutManager && adapter instanceof MsgListAdapter) {
                    LinearLayoutManager layoutManager1 = (LinearLayoutManager) layoutManager;
                    MsgListAdapter adapter1 = (MsgListAdapter) adapter;
                    int lastVisibleItemPos = layoutManager1.findLastVisibleItemPosition();
                    // Example: with 20 items, last visible row 19 sets atBottom true, while row 15
                    // clears both flags. An empty list also counts as at the bottom, since
                    // NO_POSITION (-1) equals 0 - 1.
                    if (lastVisibleItemPos == adapter1.getItemCount() - 1) {
                        viewModel.atBottom.setValue(true);
                    } else {
                        viewModel.atBottom.setValue(false);
                        viewModel.showScrollButton.setValue(false);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                viewModel.atBottom.setValue(false);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
        }
    }
}
