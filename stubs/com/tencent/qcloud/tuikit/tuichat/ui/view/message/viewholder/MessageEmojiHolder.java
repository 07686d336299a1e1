/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the row of an emoji message; its tap handler does nothing
 * here.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MessageEmojiHolder extends RecyclerView.ViewHolder {
    public MessageEmojiHolder(View itemView) {
        super(itemView);
    }

    /** The emoji's animation ended. */
    public static void M(MessageEmojiHolder holder) {
    }
}
