package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galviza.britenex.R;

import skin.SkinButton;

/**
 * Implements a button that swaps its label for a white spinner and a loading text while work is in
 * progress. The click listener is remembered so it can be detached during loading and restored
 * afterwards. setText only records the normal label while loading, and the label is shown again
 * when loading ends.
 */
public class ProgressButtonNew extends SkinButton {
    public final TextView textView;
    public final ProgressBar progressBar;
    public CharSequence loadingText;
    /**
     * Last listener set through setOnClickListener, kept so loading can detach it and restore it
     * later.
     */
    public OnClickListener clickListener;

    public boolean loading;

    /**
     * Normal label, remembered so it can be restored when loading ends.
     */
    public String text;

    public ProgressButtonNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.more_progress_button_new, this);
        setClickable(true);
        textView = findViewById(com.appsflyer.R.id.text);
        progressBar = findViewById(R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // Tints the spinner white so it shows on the button's background.
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        setBackgroundResource(R.drawable.progress_btn_bg);
        loadingText = getResources().getText(R.string.loading);
    }

    public void setLoading(boolean loading) {
        // Repeated calls with the same state do nothing, so the stored text and listener are not
        // re-applied needlessly.
        if (this.loading == loading) return;
        this.loading = loading;
        if (loading) {
            progressBar.setVisibility(VISIBLE);
            textView.setText(loadingText);
            // Calls super directly so that clickListener is kept for restoring. Going through this
            // class's setOnClickListener would overwrite it with null.
            super.setOnClickListener(null);
            setClickable(false);
            setActivated(true);
        } else {
            setActivated(false);
            progressBar.setVisibility(GONE);
            textView.setText(text);
            // Restores the label set during loading and the saved listener.
            super.setOnClickListener(clickListener);
        }
    }

    public void setLoadingText(String text) {
        this.loadingText = text;
        // A new loading text appears immediately only while loading. Otherwise it is used at the
        // next setLoading(true).
        if (loading) {
            textView.setText(loadingText);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        this.clickListener = l;
    }

    public void setText(String text) {
        this.text = text;
        if (!loading) {
            textView.setText(text);
        }
    }

    public void setText(@StringRes int text) {
        setText(getResources().getString(text));
    }
}
