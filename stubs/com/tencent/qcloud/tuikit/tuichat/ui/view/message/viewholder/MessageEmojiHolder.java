/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

public class MessageEmojiHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public MessageEmojiHolder(android.view.View itemView) {
        super(itemView);
    }

    public static void M(Object p0) {
    }
}
