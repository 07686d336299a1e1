/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

public class InputView extends android.widget.FrameLayout {
    public InputView(android.content.Context context) {
        super(context);
    }

    public InputView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
