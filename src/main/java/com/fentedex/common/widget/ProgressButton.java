/*
 * A button made of a text view and a progress bar that switches into a loading state. text and
 * clickListener hold the normal label and listener, so setLoading can swap in loadingText and a
 * null listener and later put both back.
 */
package com.fentedex.common.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galviza.britenex.R;

public class ProgressButton extends LinearLayout {

    public final TextView textView;
    public final ProgressBar progressBar;
    public String text;
    public CharSequence loadingText;
    public View.OnClickListener clickListener;

    public boolean loading;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.more_progress_button, this);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);

        textView = findViewById(com.appsflyer.R.id.text);
        progressBar = findViewById(R.id.progress);
        // Tints the spinner opaque white, keeping only the drawable's shape.
        progressBar.getIndeterminateDrawable().setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);
        setBackgroundResource(R.drawable.progress_btn_bg);
        loadingText = getResources().getText(R.string.loading);
    }

    public void setBackgroundDrawableResource(int resId) {
        setBackgroundResource(resId);
    }

    public void setLoading(boolean loading) {
        // Repeated calls with the same state do nothing.
        if (this.loading == loading) return;
        this.loading = loading;
        if (loading) {
            progressBar.setVisibility(VISIBLE);
            textView.setText(loadingText);
            // Calling the superclass setter clears the live listener, while clickListener keeps
            // the saved one.
            super.setOnClickListener(null);
            setClickable(false);
            setActivated(true);
        } else {
            setActivated(false);
            progressBar.setVisibility(GONE);
            textView.setText(text);
            // Restoring a non-null listener through setOnClickListener also makes the view
            // clickable again.
            super.setOnClickListener(clickListener);
        }
    }

    /**
     * The new text is shown at once only while loading; otherwise it waits for the next
     * setLoading(true).
     */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        if (loading) {
            textView.setText(loadingText);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
        // Stored so setLoading(false) can restore it.
        this.clickListener = l;
    }

    public void setText(String text) {
        this.text = text;
        // While loading, the text is only stored and appears when loading ends.
        if (!loading) {
            textView.setText(text);
        }
    }

    public void setText(@StringRes int text) {
        setText(getResources().getString(text));
    }

    public void setTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }
}
