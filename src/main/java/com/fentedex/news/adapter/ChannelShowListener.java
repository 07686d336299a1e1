/*
 * Moves a hidden channel back to the end of the shown section when it is tapped, then stores the
 * new order.
 */
package com.fentedex.news.adapter;

import android.view.View;

import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;

public class ChannelShowListener implements View.OnClickListener {
    public final ChannelListAdapter.OtherChannelViewHolder holder;

    public ChannelShowListener(ChannelListAdapter.OtherChannelViewHolder holder, ChannelListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (holder.getAdapterPosition() == -1) {
            return;
        }

        // Rows in the hidden section sit two adapter positions past their list index.
        ChannelData channelData = holder.adapter.channelList.get(holder.getAdapterPosition() - 2);
        channelData.show = true;

        holder.adapter.shownCount++;

        holder.adapter.channelList.remove(holder.getAdapterPosition() - 2);
        // Inserts at the last shown index. Starting with 4 shown, the count becomes 5, the channel
        // goes to index 4 and it appears at adapter position 5.
        holder.adapter.channelList.add(holder.adapter.shownCount - 1, channelData);

        holder.adapter.notifyItemRemoved(holder.getAdapterPosition());
        holder.adapter.notifyItemInserted(holder.adapter.shownCount);
        // Once every channel is shown, the row just after the shown block is removed as well.
        if (holder.adapter.shownCount == holder.adapter.channelList.size()) {
            holder.adapter.notifyItemRemoved(holder.adapter.shownCount + 1);
        }

        ChannelItem.setChannelItems(holder.adapter.channelList);

    }
}
