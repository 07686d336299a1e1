/*
 * Stand-in for TUIKit (TUICore), which no registry serves.
 */
package com.tencent.qcloud.tuicore.component;

public class TitleBarLayout extends android.widget.FrameLayout {
    public TitleBarLayout(android.content.Context context) {
        super(context);
    }

    public TitleBarLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
