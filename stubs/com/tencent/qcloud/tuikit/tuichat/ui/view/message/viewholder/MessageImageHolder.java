/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

public class MessageImageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public MessageImageHolder(android.view.View itemView) {
        super(itemView);
    }
}
