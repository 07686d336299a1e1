/*
 * Extends ClearEditText so key events are intercepted before the input method sees them, letting a
 * host react to back presses while the keyboard is open.
 */
package com.fentedex.news.detailmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.fentedex.news.widget.ClearEditText;

public class BackClearEditText extends ClearEditText {
    public BackClickListener backClickListener;

    public interface BackClickListener {
        void onClick();
    }

    public BackClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // On back, dropping focus and hiding the cursor leaves the field looking inactive.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK) {
            clearFocus();
            setCursorVisible(false);
        }

        // When a listener is set, it runs once per back press, on key up,
        // and returning true stops further dispatch of the back key.
        if (backClickListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                backClickListener.onClick();
            }
            return true;
        }

        return super.dispatchKeyEventPreIme(event);
    }

    public void setBackClickListener(BackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }
}
