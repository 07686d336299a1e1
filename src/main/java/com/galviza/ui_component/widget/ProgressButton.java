/*
 * Button-like container with a label and an indeterminate progress bar that switches between a
 * normal state and a loading state. The constructor reads styled attributes for text, color, size
 * and bold. Both the click listener and the normal text are stored in fields. This lets loading
 * remove the listener and replace the label, then restore both when loading ends.
 */
package com.galviza.ui_component.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.ProgressButtonBinding;

import app.widget.ViewBinder;

import kotlin.Lazy;
import ps.g_2;

public class ProgressButton extends FrameLayout {
    /**
     * Label shown while loading. It may be null, which shows empty text.
     */
    public CharSequence loadingText;
    public boolean loading;
    public View.OnClickListener clickListener;
    public CharSequence text;
    public final Lazy binding = g_2.b(new ViewBinder(this));

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.progress_button, this);
        setClickable(true);
        getBinding().progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0,
                0);
        // Indices follow the usage here: 0 text color, 1 text size, 2 text, 3 bold.
        text = a.getString(2);

        ColorStateList textColorStateList = a.getColorStateList(0);
        // The default of 16 is converted with unit 2 (COMPLEX_UNIT_SP) using system metrics, then
        // truncated to int. For example, a scaled density of 3.0 gives 48 pixels.
        Number number = 16;
        float textSize = a.getDimension(1,
                (int) TypedValue.applyDimension(2,
                        number.floatValue(),
                        Resources.getSystem().getDisplayMetrics()));
        boolean bold = a.getBoolean(3,
                true);

        getBinding().textView.setText(text);
        if (bold) {
            getBinding().textView.setTypeface(null, Typeface.BOLD);
        } else {
            getBinding().textView.setTypeface(null, Typeface.NORMAL);
        }
        // The dimension is already in pixels, so PX avoids scaling it a second time.
        getBinding().textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textColorStateList != null) {
            getBinding().textView.setTextColor(textColorStateList);
        }
        // Called only after every attribute has been read.
        a.recycle();
    }

    private ProgressButtonBinding getBinding() {
        return (ProgressButtonBinding) this.binding.getValue();
    }

    /**
     * Repeating the current state does nothing. Leaving loading never calls setClickable(true);
     * View.setOnClickListener makes the view clickable again only when clickListener is non-null.
     */
    public final void setLoading(boolean z) {
        if (this.loading == z) {
            return;
        }
        this.loading = z;
        if (z) {
            getBinding().progressBar.setVisibility(0);
            getBinding().textView.setText(this.loadingText);
            // Calls super so the clickListener field keeps the listener for later restoration.
            super.setOnClickListener(null);
            setClickable(false);
            setActivated(true);
            return;
        }
        setActivated(false);
        getBinding().progressBar.setVisibility(8);
        getBinding().textView.setText(this.text);
        super.setOnClickListener(this.clickListener);
    }

    /**
     * The label changes at once only while loading. Otherwise the new text waits until the next
     * setLoading(true).
     */
    public final void setLoadingText(String str) {
        this.loadingText = str;
        if (this.loading) {
            getBinding().textView.setText(this.loadingText);
        }
    }

    /**
     * Records the listener so setLoading(false) can reattach it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (!this.loading) {
            super.setOnClickListener(onClickListener);
        }
        this.clickListener = onClickListener;
    }

    /**
     * While loading, the text is only stored. setLoading(false) displays it later.
     */
    public final void setText(CharSequence charSequence) {
        this.text = charSequence;
        if (this.loading) {
            return;
        }
        getBinding().textView.setText(this.text);
    }

    public void setText(@StringRes int i) {
        setText(getResources().getString(i));
    }
}
