/*
 * Shows a text label and a spinner side by side and switches between a normal state and a loading
 * state. setLoading swaps the label between text and loadingText, shows or hides the spinner, and
 * removes or restores the click listener. setText and setLoadingText always store their value, but
 * they only push it to the TextView when it belongs to the current state. The overridden
 * setOnClickListener records the listener in clickListener so it can be attached again when
 * loading ends.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galviza.britenex.R;

public class ProgressButtonStroke extends LinearLayout {
    public final TextView textView;
    public final ProgressBar progressBar;
    public boolean loading;

    /**
     * Last listener passed to setOnClickListener, kept so setLoading(false) can attach it again
     * after loading removed it.
     */
    public OnClickListener clickListener;

    public CharSequence loadingText;
    public String text;

    public ProgressButtonStroke(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.more_progress_button_new, this);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);

        textView = findViewById(com.appsflyer.R.id.text);
        textView.setTextColor(getResources().getColorStateList(R.color.p_btn_t_stroke));

        progressBar = findViewById(R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_IN);
        setBackgroundResource(R.drawable.progress_btn_bg_stroke);

        loadingText = "";
    }

    public void setBackgroundDrawableResource(int resId) {
        setBackgroundResource(resId);
    }

    public void setLoading(boolean l) {
        // Calling with the current value returns early, so the label and listener are not reset
        // twice.
        if (loading == l) {
            return;
        }

        loading = l;
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);

            textView.setText(loadingText);

            // Calls super rather than this class's override, so clickListener keeps the saved
            // listener while the view holds none.
            super.setOnClickListener(null);
            setClickable(false);
            setActivated(true);
        } else {
            setActivated(false);

            progressBar.setVisibility(View.GONE);

            textView.setText(text);

            // View.setOnClickListener makes the view clickable again for a non-null listener; if
            // clickListener is null, the view stays non-clickable after loading.
            super.setOnClickListener(clickListener);
        }
    }

    public void setLoadingText(String text) {
        loadingText = text;
        if (loading) {
            textView.setText(loadingText);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        clickListener = l;
    }

    public void setText(String text) {
        // Stored even while loading, so setLoading(false) shows the latest label instead of the
        // old one.
        this.text = text;
        if (!loading) {
            textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setText(@StringRes int id) {
        setText(getResources().getString(id));
    }
}
