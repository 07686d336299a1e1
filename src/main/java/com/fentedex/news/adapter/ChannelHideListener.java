/*
 * Moves a shown channel into the hidden section when its hide control is tapped. It keeps the
 * chosen-channel index, the shown count and the stored channel order in step.
 */
package com.fentedex.news.adapter;

import android.view.View;

import com.fentedex.news.data.ChannelData;
import com.fentedex.news.data.ChannelItem;

public class ChannelHideListener implements View.OnClickListener {
    public final ChannelListAdapter.ChannelViewHolder holder;

    public ChannelHideListener(ChannelListAdapter.ChannelViewHolder holder, ChannelListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if (holder.getAdapterPosition() == -1) {
            return;
        }

        ChannelData channelData = holder.adapter.channelList.get(holder.getAdapterPosition() - 1);

        // Hiding the chosen channel resets the choice to index 0. Hiding one before it shifts the
        // choice down by one: chosen 3 with index 1 hidden becomes chosen 2.
        if (holder.getAdapterPosition() - 1 == holder.adapter.chosenChannelIndex) {
            holder.adapter.chosenChannelIndex = 0;
            ChannelItem.setChosenChannel(0);
        } else if (holder.getAdapterPosition() - 1 < holder.adapter.chosenChannelIndex) {
            holder.adapter.chosenChannelIndex--;
            ChannelItem.setChosenChannel(holder.adapter.chosenChannelIndex);
        }

        channelData.show = false;

        holder.adapter.shownCount--;

        holder.adapter.channelList.remove(holder.getAdapterPosition() - 1);
        // After the decrement, shownCount points just past the remaining shown block, so the
        // channel becomes the first hidden entry. For example, with 5 shown and index 1 hidden, it
        // is reinserted at index 4 and announced at adapter row 4 + 2.
        holder.adapter.channelList.add(holder.adapter.shownCount, channelData);

        holder.adapter.notifyItemChanged(holder.adapter.chosenChannelIndex + 1);
        holder.adapter.notifyItemRemoved(holder.getAdapterPosition());
        if (holder.adapter.channelList.size() == holder.adapter.shownCount + 1) {
            holder.adapter.notifyItemRangeInserted(holder.adapter.shownCount + 1, 2);
        } else {
            holder.adapter.notifyItemInserted(holder.adapter.shownCount + 2);
        }

        ChannelItem.setChannelItems(holder.adapter.channelList);

    }
}
