/*
 * Stand-in for TUIKit (com.tencent.qcloud), the chat UI kit over the IM SDK, which no registry
 * serves. The chat UI is not rebuilt: the title bar of the chat screen.
 */
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;

public class TitleBarLayout extends android.widget.LinearLayout {
    public TitleBarLayout(Context context) {
        super(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
