/*
 * Pull-up loading footer driven by the RefreshFooter callbacks. Drag progress fades and grows the loading
 * image, the start callback spins it, and the state and release callbacks put up the loading text.
 * The noMoreData flag, set through setNoMoreData, gates the drag, start, state and finish callbacks. Once the
 * list is exhausted, the footer shows the no-more text with the image hidden.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;

import com.galviza.britenex.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 上拉加载默认加载尾
 */
public class NewsFooterView extends FrameLayout implements RefreshFooter {

    public TextView titleView;

    public PullRefreshLoadingImage loadingImage;

    /**
     * 加载文案
     */
    public String loadingText;

    /**
     * 没有更多文案
     */
    public String noMoreText;

    /**
     * 是否没有更多数据
     */
    public boolean noMoreData = false;


    public NewsFooterView(Context context) {
        super(context, null, 0);
        inflate(context, R.layout.more_general_news_footer_lannetro, this);
        loadingText = getContext().getString(R.string.loading_more);
        noMoreText = getContext().getString(R.string.no_more_info);
        titleView = findViewById(R.id.header_title);
        loadingImage = findViewById(R.id.header_img);
    }

    /**
     * Always returns true. Passing true shows the no-more text and stops and hides the image,
     * while false restores the pull_down_to_refresh text and shows the image again.
     */
    @Override
    public boolean setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (noMore) {
            titleView.setText(noMoreText);
            loadingImage.stopLoading();
            loadingImage.setVisibility(GONE);
        } else {
            titleView.setText(R.string.pull_down_to_refresh);
            loadingImage.setVisibility(VISIBLE);
        }
        return true;
    }

    /**
     * Alpha rises four times faster than scale, and both are clamped to 0 through 1. At percent
     * 0.1, alpha is 0.4 and scale is 0.1. From 0.25 on alpha is full while scale keeps growing
     * until it reaches 1 at percent 1.
     */
    @Override
    public void onMoving(
        boolean isDragging,
        float percent,
        int offset,
        int headerHeight,
        int maxDragHeight
    ) {
        if (noMoreData) {
            return;
        }
        if (loadingImage.getVisibility() != VISIBLE) {
            loadingImage.setVisibility(VISIBLE);
        }
        loadingImage.setAlpha(MathUtils.clamp(percent * 4f, 0.f, 1f));
        loadingImage.setScaleX(MathUtils.clamp(percent, 0.f, 1f));
        loadingImage.setScaleY(MathUtils.clamp(percent, 0.f, 1f));
    }

    /**
     * Starts the spinner only while more data can still arrive.
     */
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int v1, int v2) {
        if (noMoreData) {
            return;
        }
        loadingImage.startLoading();
    }

    /**
     * Switches the title to the loading text, and unlike the other callbacks this one is not gated
     * by noMoreData.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int v1, int v2) {
        titleView.setText(loadingText);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshLayout, int headerHeight,
        int maxDragHeight) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(
        @NonNull RefreshLayout refreshLayout,
        @NonNull RefreshState lastRefreshState,
        @NonNull RefreshState refreshState
    ) {
        if (noMoreData) {
            return;
        }
        // Only the state with ordinal 12 changes the text, and every other state leaves it as it
        // was.
        switch (refreshState.ordinal()) {
            case 12:
                titleView.setText(loadingText);
                break;
            default:
                break;
        }
    }

    /**
     * Returns 10 normally. With no more data it stops the spinner and returns 0.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean isSuccess) {
        if (noMoreData) {
            loadingImage.stopLoading();
            return 0;
        }
        return 10;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Clears any animation still running on the image when the footer leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadingImage.clearAnimation();
    }

    /**
     * Takes effect the next time the loading text is applied; the title shown now is not updated.
     */
    public void setLoadingText(String text) {
        loadingText = text;
    }

    /**
     * Used on the next setNoMoreData(true) call; the current title is not changed.
     */
    public void setNoMoreDataText(String text) {
        noMoreText = text;
    }

}
