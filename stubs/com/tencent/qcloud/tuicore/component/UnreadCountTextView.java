/*
 * Stand-in for TUIKit (TUICore), which no registry serves.
 */
package com.tencent.qcloud.tuicore.component;

public class UnreadCountTextView extends android.widget.TextView {
    public UnreadCountTextView(android.content.Context context) {
        super(context);
    }

    public UnreadCountTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
