/*
 * Stand-in for TUIKit (TUICore), which no registry serves.
 */
package com.tencent.qcloud.tuicore.component;

public class NoticeLayout extends android.widget.FrameLayout {
    public NoticeLayout(android.content.Context context) {
        super(context);
    }

    public NoticeLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
