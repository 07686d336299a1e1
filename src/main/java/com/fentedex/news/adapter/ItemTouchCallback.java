/*
 * Lets the user reorder channels in ChannelListAdapter by dragging vertically. onMove swaps
 * entries in the adapter's channelList, tells the adapter the row moved and saves the new order
 * through ChannelItem. It then finds the chosen channel's new index by id, so the selection
 * follows the channel and not its old slot. Swiping is switched off, and drags never start on long
 * press.
 */
package com.fentedex.news.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;

import java.util.Collections;
import java.util.List;

import callbacks.ItemTouchAdapter;

/**
 * The callback to control dragging of channel items
 */

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed; swipe flags are 0, so onSwiped is never reached.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // Rows of different view types never change places.
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            return false;
        }
        int fromPosition = srcHolder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();
        // The cast holds only when the ItemTouchAdapter passed in is a ChannelListAdapter.
        ChannelListAdapter channelAdapter = (ChannelListAdapter) adapter;
        List<ChannelData> channels = channelAdapter.channelList;
        // adapter positions are offset by one against the channel list
        int targetIndex = toPosition - 1;
        // A locked target is never swapped into. For example, dragging adapter position 3 onto 2
        // swaps channels 2 and 1 only when channel 1 is unlocked.
        if (!channels.get(targetIndex).lock) {
            // The chosen channel's id is read before the swap, because chosenChannelIndex is only
            // an index and the swap may move that channel.
            String chosenChannelId = channelAdapter.channelList.get(channelAdapter.chosenChannelIndex).channelId;
            Collections.swap(channelAdapter.channelList, fromPosition - 1, targetIndex);
            channelAdapter.notifyItemMoved(fromPosition, toPosition);
            ChannelItem.setChannelItems(channelAdapter.channelList);
            // keep the previously chosen channel selected after the move
            boolean found = false;
            for (int index = 0; index < channelAdapter.shownCount; index++) {
                if (channelAdapter.channelList.get(index).channelId.equals(chosenChannelId)) {
                    channelAdapter.chosenChannelIndex = index;
                    ChannelItem.setChosenChannel(index);
                    found = true;
                    break;
                }
            }
            // If the id is not among the first shownCount entries, the selection falls back to
            // the first channel.
            if (!found) {
                channelAdapter.chosenChannelIndex = 0;
                ChannelItem.setChosenChannel(0);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start a drag, so drags must be started explicitly, for example
        // through ItemTouchHelper.startDrag.
        return false;
    }
}
