/*
 * The boxed verification-code input of the login and room-password screens: the news app's
 * SmsInputView (drawing, measuring, key and soft-keyboard input) with its own listener, told of
 * every change in count, of a full code and of an emptied input.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SmsInputView extends com.fentedex.news.widget.SmsInputView {
    /** The typed code, the same builder the view draws from. */
    public final StringBuilder code = digits;
    private InputListener listener;

    public interface InputListener {
        void onInputCleared();

        void onCodeChanged(CharSequence code);

        void onInputChanged(int curCount);
    }

    public SmsInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    public void setCurrentNumber(String number) {
        digits.setLength(0);
        digits.append(number);
        invalidate();
        notifyChanged(-1);
    }

    @Override
    public void clear() {
        int before = digits.length();
        super.clear();
        notifyChanged(before);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int before = digits.length();
        boolean handled = super.onKeyUp(keyCode, event);
        notifyChanged(before);
        return handled;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                int before = digits.length();
                boolean done = super.deleteSurroundingText(beforeLength, afterLength);
                notifyChanged(before);
                return done;
            }
        };
    }

    private void notifyChanged(int before) {
        int count = digits.length();
        if (listener == null || count == before) {
            return;
        }
        listener.onInputChanged(count);
        if (count == 0) {
            listener.onInputCleared();
        } else if (count == codeLength) {
            listener.onCodeChanged(digits);
        }
    }
}
