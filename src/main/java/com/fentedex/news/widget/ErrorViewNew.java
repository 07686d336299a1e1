/*
 * An error placeholder with a message and a retry button. setTitle shows the given or default
 * network text with no icon, and showNetworkError shows the default text with a picture above it.
 * Click listeners set on this view go to the retry button.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.galviza.britenex.R;

import display.DensityUtils;

public class ErrorViewNew extends LinearLayout {

    public final TextView titleView;
    public final ProgressButtonStroke retryButton;

    public ErrorViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Applies 60dp of padding, converted to pixels, on the left and right.
        setPadding(DensityUtils.dpToPx(getContext(), 60), 0, DensityUtils.dpToPx(getContext(), 60), 0);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LayoutInflater.from(getContext()).inflate(R.layout.more_error_view_new, this);
        retryButton = findViewById(R.id.retry);
        retryButton.setText(R.string.retry);

        titleView = findViewById(com.appsflyer.R.id.title);
    }


    public void setTitle(String textStr) {
        // A null or empty title falls back to the network error hint; compound drawables are
        // always cleared, so an icon left by showNetworkError disappears.
        if (!TextUtils.isEmpty(textStr)) {
            titleView.setText(textStr);
        } else {
            titleView.setText(getContext().getString(R.string.network_error_hint));
        }
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    public void showNetworkError(){
        titleView.setText(getContext().getString(R.string.network_error_hint));
        // The drawable goes in the top slot, so the picture sits above the text.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_no_picture_video), null,null);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onRetryClickListener) {
        retryButton.setOnClickListener(onRetryClickListener);
    }
}
