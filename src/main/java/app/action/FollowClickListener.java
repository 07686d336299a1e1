/*
 * The "follow" button of the chat's not-following dialog: follows the message's recipient through
 * app.chat.ui.DialogClickListener, which handles a ChatMessage that way.
 */
package app.action;

import android.content.DialogInterface;

import com.fentedex.news.chat.data.ChatMessage;

import app.chat.ui.DialogClickListener;

public class FollowClickListener implements DialogInterface.OnClickListener {

    private final DialogClickListener delegate;

    public FollowClickListener(ChatMessage chatMessage) {
        this.delegate = new DialogClickListener(chatMessage);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        delegate.onClick(dialog, which);
    }
}
