/*
 * Opens the replies detail screen from a reply footer, using the MessageDetail stored as the
 * view's tag. The post and first comment ids go into a morebuzz URI handled by UIBusService; the
 * constructor arguments are ignored.
 */
package com.fentedex.news.adapter;

import android.view.View;

import com.fentedex.news.data.MessageDetail;
import com.netease.tech.uibus.UIBusService;

import unnamed.StringBuilders;
import app.util9.ServiceLocator;

public class MessageRepliesFooterClickListener implements View.OnClickListener {

    public MessageRepliesFooterClickListener(MessageAdapter.ReplyViewHolder holder, MessageAdapter adapter) {

    }

    @Override
    public void onClick(View v) {
        // A missing tag makes the id reads below fail; ids are appended unencoded.
        MessageDetail item = (MessageDetail) v.getTag();
        ServiceLocator.getService(UIBusService.class)
                .openUri(StringBuilders.newBuilder("morebuzz://replies_detail?postId=").append(item.postId).append("&commentId=").append(item.firstCommentId).toString(), null);
    }
}
