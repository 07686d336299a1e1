/*
 * Forwards a tap on the message list's load-more footer to its holder's loadMessages; the adapter
 * argument is not kept.
 */
package com.fentedex.news.adapter;

import android.view.View;

public class MessageFooterClickListener implements View.OnClickListener {
    public final MessageAdapter.LoadMoreViewHolder holder;

    public MessageFooterClickListener(MessageAdapter.LoadMoreViewHolder holder, MessageAdapter adapter) {
        this.holder = holder;

    }

    @Override
    public void onClick(View v) {
        holder.loadMessages();
    }
}
