/*
 * Opens the replies detail screen for a tapped message. The MessageDetail is read from the view's
 * tag and its post and first comment ids are built into a morebuzz URI for UIBusService. The
 * constructor arguments are ignored.
 */
package com.fentedex.news.adapter;

import android.view.View;

import com.fentedex.news.data.MessageDetail;
import com.netease.tech.uibus.UIBusService;

import unnamed.StringBuilders;
import app.util9.ServiceLocator;

public class MessageRepliesClickListener implements View.OnClickListener {

    public MessageRepliesClickListener(MessageAdapter.LikeViewHolder holder, MessageAdapter adapter) {

    }

    @Override
    public void onClick(View v) {
        MessageDetail item = (MessageDetail) v.getTag();
        ServiceLocator.getService(UIBusService.class)
                .openUri(StringBuilders.newBuilder("morebuzz://replies_detail?postId=").append(item.postId).append("&commentId=").append(item.firstCommentId).toString(), null);
    }
}
