/*
 * Starts a drag of a shown channel row through the activity's ItemTouchHelper on long press,
 * unless that channel is locked.
 */
package com.fentedex.news.adapter;

import android.view.View;

import com.fentedex.news.activity.TabAdjustActivity;

public class ChannelLongClickListener implements View.OnLongClickListener {
    public final ChannelListAdapter.ChannelViewHolder holder;

    public ChannelLongClickListener(ChannelListAdapter.ChannelViewHolder holder, ChannelListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {

        // Always returns true, so the long press is consumed even when no drag starts for an
        // unbound holder or a locked channel.
        if (holder.getAdapterPosition() == -1) {
            return true;
        }

        if (holder.adapter.channelList.get(holder.getAdapterPosition() - 1).lock) {
            return true;
        }

        ((TabAdjustActivity) holder.adapter.dragListener).itemTouchHelper.startDrag(holder.self);

        return true;
    }
}
