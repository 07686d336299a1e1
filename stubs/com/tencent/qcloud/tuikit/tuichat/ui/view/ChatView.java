/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.view.View;

public class ChatView extends android.widget.FrameLayout {
    public ChatView(android.content.Context context) {
        super(context);
    }

    public ChatView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(Object p0, Object p1, Object p2, int p3) {
    }

    public static void c(Object p0, Object p1, View p2) {
    }
}
