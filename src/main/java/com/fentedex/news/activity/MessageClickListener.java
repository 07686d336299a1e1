/*
 * Calls loadMessages on the owning MessageActivity each time the view is clicked.
 */
package com.fentedex.news.activity;

import android.view.View;

public class MessageClickListener implements View.OnClickListener {
    public final MessageActivity activity;

    public MessageClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMessages();
    }
}
