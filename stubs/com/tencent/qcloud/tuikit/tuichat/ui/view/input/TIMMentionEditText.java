/*
 * Stand-in for TUIKit (TUIChat), which no registry serves.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

public class TIMMentionEditText extends android.widget.EditText {
    public TIMMentionEditText(android.content.Context context) {
        super(context);
    }

    public TIMMentionEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
