/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the row of a picture message; its tap handler does nothing
 * here.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MessageImageHolder extends RecyclerView.ViewHolder {
    public MessageImageHolder(View itemView) {
        super(itemView);
    }

    /** A tap on the picture of the message. */
    public static void M(Object message, View view) {
    }
}
