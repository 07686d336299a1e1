/*
 * Edit field that shows a clear icon in the end drawable slot while it has focus and holds text.
 * Releasing a touch on that icon empties the field. Focus changes and text changes both feed
 * setClearIconVisible. Losing focus also hides the keyboard. setErrorView must be called before
 * setError, because error text and its visibility go to that separate TextView. An optional
 * listener receives every text change.
 */
package com.fentedex.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fentedex.common.utils.ClickSpans;
import com.galviza.britenex.R;

import app.util9.KeyboardHelper;

import skin.support.widget.SkinCompatEditText;

public class ClearEditText extends SkinCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {
    /**
     * Taken from the end drawable given in the layout, or a tinted default when none was given. It
     * is kept even while hidden, so it can be shown again.
     */
    public Drawable clearIcon;
    public TextView errorView;
    /**
     * Mirrors the focus state so onTextChanged shows the icon only while the field is focused.
     */
    public boolean focused;
    public OnTextChangedListener textChangedListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);

        // Index 2 of the relative drawables is the end slot: start, top, end, bottom.
        clearIcon = getCompoundDrawablesRelative()[2];
        if (clearIcon == null) {
            clearIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cancel_black_24dp);
            DrawableCompat.setTint(clearIcon, ContextCompat.getColor(getContext(), R.color.account_gray));
        }
        // Bounds must be set because setCompoundDrawablesRelative draws with each drawable's own
        // bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        // Starts hidden. Focus and typing reveal it later.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
            KeyboardHelper.hideKeyboard(this);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }

        if (textChangedListener != null) {
            textChangedListener.onTextChanged2(s, start, before, count);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final MotionEvent copy;
        // Runs only when a touch is released and the clear icon is currently shown in the end
        // slot.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // border is the total end padding, icon included, and eventX is the plain end padding.
            // eventY holds the touch x. In LTR with width 300, border 60 and eventX 12, a release
            // between x 240 and 288 hits the icon. In RTL the band is mirrored to between 12 and
            // 60.
            int border = getTotalPaddingEnd();
            int eventX = getPaddingEnd();
            float eventY = event.getX();

            // Touch released on the clear icon: clear the text and cancel the gesture
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? eventY > eventX && eventY < border :
                    eventY > getWidth() - border && eventY < getWidth() - eventX) {
                setText("");
                // The base class still has an open gesture, so a cancel copy is dispatched after
                // this event returns and then recycled.
                copy = MotionEvent.obtain(event);
                copy.setAction(MotionEvent.ACTION_CANCEL);
                post(new Runnable() {
                    @Override
                    public void run() {
                        ClearEditText.this.dispatchTouchEvent(copy);
                        copy.recycle();
                    }
                });
                // Consumes the release so the base class does not also treat it as a tap.
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable rightIcon = visible ? clearIcon : null;
        // Only the end slot changes. The start, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], getCompoundDrawablesRelative()[1],
                rightIcon, getCompoundDrawablesRelative()[3]);
    }

    @Override
    public void setError(CharSequence error) {
        if (error == null) {
            // The activated state lets background selectors show the error look. errorView must
            // already be set, or this call fails.
            setActivated(false);
            errorView.setVisibility(View.GONE);
        } else {
            setActivated(true);
            errorView.setText(error);
            errorView.setVisibility(View.VISIBLE);
            // ClickSpans text needs LinkMovementMethod for its spans to receive clicks. Plain text
            // clears it so the error view does not intercept touches.
            if (error instanceof ClickSpans) {
                errorView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                errorView.setMovementMethod(null);
            }
        }
    }

    public void setErrorView(TextView view) {
        this.errorView = view;
    }

    public void setMaxLength(int length) {
        // Replaces every existing input filter, not just an earlier length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setTextChangedListener(OnTextChangedListener l) {
        textChangedListener = l;
    }

    public interface OnTextChangedListener {

        /**
         * Called after the clear icon's visibility has been updated, with the same arguments as
         * onTextChanged.
         */
        void onTextChanged2(CharSequence text, int start, int before, int count);

    }
}
