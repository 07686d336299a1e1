/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

public class MessageRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public MessageRecyclerView(android.content.Context context) {
        super(context);
    }

    public MessageRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
