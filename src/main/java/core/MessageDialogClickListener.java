/*
 * Confirm button of a user message's pop-up: opens the message's page through the UI bus router
 * and reports the click on the message's row.
 */
package core;

import android.content.DialogInterface;

import com.fentedex.news.adapter.UserMessageAdapter;
import com.fentedex.news.data.Message;
import com.netease.tech.uibus.UIBusService;

import app.util5.ServiceLocator;

public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public final Message message;
    public final UserMessageAdapter.UserMessageViewHolder viewHolder;

    public MessageDialogClickListener(Message message, UserMessageAdapter.UserMessageViewHolder viewHolder) {
        this.message = message;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UIBusService router = ServiceLocator.getService(UIBusService.class);
        if (router != null) {
            router.openUri(message.detail.info.directUrl, null);
        }
        viewHolder.reportClick(message);
    }
}
