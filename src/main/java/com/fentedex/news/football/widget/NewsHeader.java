/*
 * Pull-to-refresh header that inflates its own layout with a title line and a
 * PullRefreshLoadingImage. Its overridden callbacks set the title text from the refresh state
 * ordinal and fade and scale the image with the pull percent. The image's loading animation starts
 * in onReleased and stops in onFinish. loadingText starts as the refresh string and can be replaced with
 * setLoadingText, which later title updates then show.
 */
package com.fentedex.news.football.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import com.fentedex.news.widget.PullRefreshLoadingImage;
import com.galviza.britenex.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class NewsHeader extends FrameLayout implements RefreshHeader {

    public PullRefreshLoadingImage imageView;

    public TextView titleView;
    public String loadingText;

    public NewsHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        FrameLayout.inflate(context, R.layout.more_general_news_header, this);
        loadingText = getContext().getString(R.string.refresh);
        titleView = findViewById(R.id.header_title);
        imageView = findViewById(R.id.header_img);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // onStartAnimator resets the title to the current loadingText.
        titleView.setText(loadingText);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        imageView.startLoading();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // percent can be negative, so its absolute value is used. Alpha reaches 1 four times
        // faster than scale: at 0.25 the image is fully opaque but a quarter of its size, and past
        // 1 both values are clamped.
        float PERCENT = Math.abs(percent);
        imageView.setAlpha(MathUtils.clamp(4 * PERCENT, 0, 1));
        imageView.setScaleX(MathUtils.clamp(PERCENT, 0, 1));
        imageView.setScaleY(MathUtils.clamp(PERCENT, 0, 1));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only ordinals 0, 1, 5, 9, 11 and 12 of the new state change the title; every other state
        // keeps the current text.
        switch (newState.ordinal()) {
            case 0:
            case 1:
                titleView.setText(getContext().getString(R.string.pull_down_to_refresh));
                break;
            case 5:
                titleView.setText(getContext().getString(R.string.release_to_refresh));
                break;
            case 9:
            case 11:
                titleView.setText(loadingText);
                break;
            case 12:
                titleView.setText(loadingText);
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Shows the finish text and stops the image animation whatever the value of success.
        titleView.setText(R.string.loading_finish);
        imageView.stopLoading();
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears any animation still set on the image when the header leaves the window.
        imageView.clearAnimation();
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }
}
