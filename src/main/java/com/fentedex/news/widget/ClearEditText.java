/*
 * An EditText with a clear button in the end compound-drawable slot, shown only while the field is
 * focused and non-empty; tapping it empties the field. The view listens to its own focus and text
 * changes and hides the soft keyboard when focus is lost. When a listener is set, each edit
 * updates a character counter on the activity behind it. Errors appear in a separate TextView
 * supplied through setErrorView rather than in the built-in error popup.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.util4.KeyboardUtils;

import com.fentedex.news.user.ChangeUserInfoActivity;
import com.fentedex.news.util.ColoredTextBuilder;
import com.galviza.britenex.R;

import java.util.Locale;

import skin.support.widget.SkinCompatEditText;

public class ClearEditText extends SkinCompatEditText implements
        OnFocusChangeListener, TextWatcher {
    /**
     * Kept even while hidden, so it can be put back into the end slot without reloading.
     */
    public Drawable clearIcon;
    public boolean hasFocus;
    public TextView errorView;
    public InputChangeListener textChangedListener;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);

        // An end drawable given in XML becomes the clear icon; otherwise the default icon is
        // loaded and tinted.
        this.clearIcon = getCompoundDrawablesRelative()[2];
        if (clearIcon == null) {
            clearIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_cancel_black_24dp);
            DrawableCompat.setTint(clearIcon, ContextCompat.getColor(getContext(), R.color.account_gray));
        }
        // setCompoundDrawablesRelative uses the drawable's existing bounds, so they must be set
        // here for the icon to have a size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // The view registers itself; a later external setOnFocusChangeListener would replace this
        // one and stop the icon and keyboard handling.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // The icon follows the text only while focused, so text set on an unfocused field leaves
        // the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
        if (textChangedListener != null) {
            // The listener must be a ChangeUserInfoActivity, or this cast throws
            // ClassCastException.
            ChangeUserInfoActivity activity = (ChangeUserInfoActivity) textChangedListener;
            int titleProperty = activity.titleProperty;
            // titleProperty picks the limit shown in the counter; for example, 12 characters with
            // titleProperty 1 show 12/30. Other values leave the counter untouched.
            if (titleProperty == 1) {
                activity.leftNumberView.setText(String.format(Locale.US, "%d/30", s.length()));
            } else if (titleProperty == 2) {
                activity.leftNumberView.setText(String.format(Locale.US, "%d/160", s.length()));
            } else if (titleProperty == 4) {
                activity.leftNumberView.setText(String.format(Locale.US, "%d/15", s.length()));
            }
            // Any edit clears the activity's current error.
            activity.editText.setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Handled only while the clear icon is actually in the end slot.
            if (getCompoundDrawablesRelative()[2] != null) {
                int endPadding = getTotalPaddingEnd();
                int padding = getPaddingEnd();
                float touchDrawableStart, touchDrawableEnd;
                float x = event.getX();
                // The hit zone covers the end drawable plus its drawable padding, between
                // paddingEnd and the total end padding; in RTL it is measured from the left edge.
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    touchDrawableStart = padding;
                    touchDrawableEnd = endPadding;
                    if (x > touchDrawableStart && x < touchDrawableEnd) {
                        // Emptying the text runs onTextChanged, which hides the icon if the field
                        // is focused.
                        setText("");
                        // The UP is consumed so the base class never sees it. A copy posted as
                        // ACTION_CANCEL later resets any press or selection the base class
                        // started, and it is recycled after dispatch because obtain takes it from
                        // a pool.
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        this.post(new Runnable() {
                            @Override
                            public void run() {
                                dispatchTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                        });
                        return true;
                    }
                } else {
                    // For example, width 300, total end padding 60 and end padding 12 make taps
                    // with 240 < x < 288 clear the text.
                    touchDrawableStart = getWidth() - endPadding;
                    touchDrawableEnd = getWidth() - padding;
                    if (x > touchDrawableStart && x < touchDrawableEnd) {
                        setText("");
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                        this.post(new Runnable() {
                            @Override
                            public void run() {
                                dispatchTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                        });
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        // Only the end slot changes; the start, top and bottom drawables are read back and kept.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawablesRelative(
                getCompoundDrawablesRelative()[0],
                getCompoundDrawablesRelative()[1],
                right,
                getCompoundDrawablesRelative()[3]);
    }

    public void setErrorView(TextView errorView) {
        this.errorView = errorView;
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter with a single length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setTextChangedListener(InputChangeListener listener) {
        textChangedListener = listener;
    }

    @Override
    public void setError(CharSequence text) {
        // errorView must be set through setErrorView before this runs. Null text hides it and
        // clears the activated state, and any other text sets that state.
        if (text == null) {
            setActivated(false);
            errorView.setVisibility(GONE);
        } else {
            setActivated(true);
            errorView.setText(text);
            errorView.setVisibility(VISIBLE);
            // ColoredTextBuilder text gets LinkMovementMethod so its clickable spans respond to
            // taps; plain text removes the movement method.
            if (text instanceof ColoredTextBuilder) {
                errorView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                errorView.setMovementMethod(null);
            }
        }
    }

    /**
     * Empty marker type; onTextChanged expects whoever implements it to be a
     * ChangeUserInfoActivity.
     */
    public interface InputChangeListener {
    }
}
