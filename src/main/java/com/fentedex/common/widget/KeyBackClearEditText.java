/*
 * Handles Back before the input method sees it by dropping focus and hiding the cursor, then
 * passes the key on as a normal key event.
 */
package com.fentedex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class KeyBackClearEditText extends ClearEditText {
    public KeyBackClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_BACK) {
            clearFocus();
            setCursorVisible(false);
        }
        return super.dispatchKeyEvent(event);
    }
}
