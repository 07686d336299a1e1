/*
 * Handles a tap on a shown channel row: outside edit mode it records the tapped channel as chosen
 * and asks the activity to check changes and finish.
 */
package com.fentedex.news.adapter;

import android.view.View;

import com.fentedex.news.data.ChannelItem;

public class ChannelClickListener implements View.OnClickListener {
    public final ChannelListAdapter.ChannelViewHolder holder;

    public ChannelClickListener(ChannelListAdapter.ChannelViewHolder holder, ChannelListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!holder.adapter.editMode) {
            if (holder.getAdapterPosition() == -1) {
                return;
            }
            // Adapter positions run one ahead of channel indices, so position 3 selects channel 2.
            ChannelItem.setChosenChannel(holder.getAdapterPosition() - 1);
            holder.adapter.activity.checkChangesAndFinish();
        }
    }
}
