/*
 * A resend-code button that counts down once per second and re-enables itself at zero.
 * startCountdown shows the first count and posts this Runnable on the inner button. Each run
 * decrements remainingSeconds, updates the text and reposts until the count reaches zero.
 * Detaching removes any pending post.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galviza.britenex.R;

import app.util4.FormatUtils;

public class CountdownButton extends LinearLayout implements Runnable {

    public ProgressButtonStroke countdownButton;
    public int remainingSeconds;

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.inflate(getContext(), R.layout.more_resend_button, this);
        countdownButton = findViewById(R.id.countdown);
        countdownButton.setBackgroundDrawableResource(R.drawable.bg_join_button);
        countdownButton.setTextColor(Color.WHITE);
    }

    /**
     * Starting with 3 shows 3 and disables the button, then shows 2 after one second, 1 after two
     * and the resend text, enabled, after three. Passing 0 skips the countdown and just clears
     * loading and enables the button without changing its text.
     */
    public void startCountdown(int remainingSeconds) {
        if (remainingSeconds == 0) {
            countdownButton.setLoading(false);
            countdownButton.setEnabled(true);
        } else {
            String text = FormatUtils.formatResString(getContext(), R.string.countdown, remainingSeconds);
            countdownButton.setText(text);
            countdownButton.setEnabled(false);
            this.remainingSeconds = remainingSeconds;
            countdownButton.postDelayed(this, 1000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending tick so run does not fire once the view has left the window.
        countdownButton.removeCallbacks(this);
    }

    @Override
    public void run() {
        remainingSeconds--;
        if (remainingSeconds == 0) {
            countdownButton.setText(getResources().getString(R.string.resend_code));
            countdownButton.setEnabled(true);
        } else {
            String text = FormatUtils.formatResString(getContext(), R.string.countdown, remainingSeconds);
            countdownButton.setText(text);
            countdownButton.postDelayed(this, 1000);
        }
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        countdownButton.setOnClickListener(onClickListener);
    }

    public void setText(int resId) {
        countdownButton.setText(resId);
    }
}
