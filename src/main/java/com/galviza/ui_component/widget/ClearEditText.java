/*
 * Text field that shows a clear icon at its end while it is focused and not empty, and empties
 * itself when that icon is tapped. It can also show an error message in a separate TextView. It
 * registers itself as its own focus listener and text watcher, so focus changes and text edits
 * recompute the icon's visibility. Text edits are also forwarded to an optional
 * TextChangeListener. The icon is shown or hidden by replacing only the end compound drawable and
 * keeping the other three.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.appsflyer.R;

import app.dispatch5.TaskRunnable;

import app.support.SoftInputUtils;

public final class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public static final int DEFAULT_FLAG = 0;
    public Drawable clearIcon;
    public TextView errorView;
    public boolean hasFocus;
    public TextChangeListener textChangeListener;

    public interface TextChangeListener {
        void onTextChange(CharSequence charSequence, int start, int before, int count);
    }

    public ClearEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.editTextStyle);
        // Uses an end drawable given in the layout as the clear icon, and otherwise one from
        // resources. Its bounds are set to its intrinsic size because setCompoundDrawablesRelative
        // expects drawables whose bounds are already set.
        this.clearIcon = getCompoundDrawablesRelative()[2];
        if (this.clearIcon == null) {
            this.clearIcon = AppCompatResources.getDrawable(getContext(),
                    com.galviza.britenex.R.drawable.ic_cancel_black_24dp);
        }
        Drawable icon = this.clearIcon;
        Drawable iconForWidth = this.clearIcon;
        int intrinsicWidth = iconForWidth.getIntrinsicWidth();
        Drawable iconForHeight = this.clearIcon;
        icon.setBounds(0, 0, intrinsicWidth, iconForHeight.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public final void setClearIconVisible(boolean visible) {
        Drawable drawable = visible ? this.clearIcon : null;
        Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable, compoundDrawablesRelative[3]);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final boolean getHasFoucs() {
        return this.hasFocus;
    }

    @Override
    public void onFocusChange(View v, boolean focused) {
        boolean visible = false;
        // The focus state is stored here because onTextChanged checks it before touching the icon.
        this.hasFocus = focused;
        if (focused) {
            Editable text = getText();
            if (text.length() > 0) {
                visible = true;
            }
            setClearIconVisible(visible);
            return;
        }
        // Losing focus always hides the icon, whatever the text.
        setClearIconVisible(false);
        SoftInputUtils.hideSoftInput(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon is left as it is. The listener is still told of every change,
        // including the clear done in onTouchEvent.
        if (this.hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
        TextChangeListener textChangeListener = this.textChangeListener;
        if (textChangeListener != null) {
            textChangeListener.onTextChange(s, start, before, count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touchedClearIcon = false;
        // Only ACTION_UP is checked, so the clear happens when the finger lifts over the icon.
        if (event.getAction() == 1) {
            Drawable[] compoundDrawables = getCompoundDrawablesRelative();
            Drawable drawable = compoundDrawables[2];
            if (drawable != null) {
                int totalPaddingEnd = getTotalPaddingEnd();
                int paddingEnd = getPaddingEnd();
                float x = event.getX();
                // The icon covers the strip between paddingEnd and totalPaddingEnd, measured from
                // the end edge. In RTL that edge is the left one: with paddingEnd 12 and
                // totalPaddingEnd 60, a hit is 12 < x < 60. In LTR with width 300, the hit range
                // is 240 < x < 288.
                if (getLayoutDirection() == 1) {
                    if (x > paddingEnd && x < totalPaddingEnd) {
                        touchedClearIcon = true;
                    }
                } else if (x > getWidth() - totalPaddingEnd && x < getWidth() - paddingEnd) {
                    touchedClearIcon = true;
                }
                if (touchedClearIcon) {
                    setText("");
                    // A copy of the up event, with its action changed to ACTION_CANCEL, is posted
                    // in a TaskRunnable. Returning true keeps the original up from reaching the
                    // superclass.
                    MotionEvent obtain = MotionEvent.obtain(event);
                    obtain.setAction(3);
                    post(new TaskRunnable(this, obtain));
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setError(CharSequence charSequence) {
        // errorView must be set through setErrorView first, because it is used without a null
        // check. A null message clears the activated state and hides the view.
        if (charSequence == null) {
            setActivated(false);
            TextView textView = this.errorView;
            textView.setVisibility(8);
            return;
        }
        setActivated(true);
        TextView textView2 = this.errorView;
        textView2.setText(charSequence);
        TextView textView3 = this.errorView;
        textView3.setVisibility(0);
        // Spannable messages get LinkMovementMethod so their spans can react to taps. Plain text
        // removes any earlier movement method.
        if (charSequence instanceof Spannable) {
            TextView textView4 = this.errorView;
            textView4.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        TextView textView5 = this.errorView;
        textView5.setMovementMethod(null);
    }

    public final void setErrorView(TextView textView) {
        this.errorView = textView;
    }

    public final void setHasFoucs(boolean focused) {
        this.hasFocus = focused;
    }

    public final void setMaxLength(int maxLength) {
        // Replaces every existing input filter with a single length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public final void setTextChangedListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }
}
