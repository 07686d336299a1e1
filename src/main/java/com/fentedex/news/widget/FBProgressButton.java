/*
 * A button-like layout that swaps to a spinner while loading. setOnClickListener keeps a copy of
 * the listener so setLoading can detach it while loading and reattach it afterwards. Selected,
 * pressed and activated states mark the loading look for the background drawables.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.galviza.britenex.R;

public class FBProgressButton extends LinearLayout {

    public final ProgressBar progressBar;
    /**
     * The most recently set listener, restored when loading ends.
     */
    public View.OnClickListener clickListener;
    public boolean loading;

    public FBProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(getContext(), R.layout.more_fb_progress_button, this);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
        progressBar = findViewById(R.id.progress);
    }

    public void setLoading(boolean loading) {
        // A call with the current state does nothing, so the listener is not reattached twice.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        if (loading) {
            progressBar.setVisibility(VISIBLE);
            // Detaching the listener and clearing clickable together block taps while the spinner
            // shows.
            super.setOnClickListener(null);
            setClickable(false);
            setSelected(true);
            setPressed(true);
            setActivated(true);
        } else {
            setActivated(false);
            setSelected(false);
            setPressed(false);
            progressBar.setVisibility(GONE);
            // View.setOnClickListener makes the view clickable again when the listener is
            // non-null, undoing the earlier setClickable(false).
            super.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        clickListener = onClickListener;
    }

    public void setProgressBarColor(int color) {
        // SRC_IN keeps the spinner's shape and replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
