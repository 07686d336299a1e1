/*
 * Acts as a refresh-footer view for the push news detail screen: it implements the RefreshFooter callbacks
 * mostly as empty methods or fixed answers and reacts only to state changes. When onStateChanged reports a new
 * state, it reaches the hosting PushNewsDetailActivity through the registered StateListener. It
 * then refreshes the hint text of the last item in that activity's pushNewsAdapter. A listener
 * must be set before state changes for anything to happen.
 */
package com.fentedex.news.newsdetail.push;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;

import skin.SkinButton;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class PushNewsFooter extends SkinButton implements RefreshFooter {
    /**
     * 底部刷新回调
     */
    public interface StateListener {
        /** Shows hint as the text of the list's last row (the pull-up prompt). */
        void onStateHint(@StringRes int hint);
    }

    /**
     * PushNewsDetailActivity registers itself here; it puts each hint on its list's last row.
     */
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Always answers true, whatever noMoreData is.
        return true;
    }

    public StateListener stateListener;

    public PushNewsFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates the footer layout with this view as its root.
        inflate(context, R.layout.more_news_push_foote, this);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshFooter, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * 状态改变时，按状态序号更新列表最后一项的提示文字
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Without a listener every state change is ignored.
        if (stateListener == null) {
            return;
        }
        // Only the enum ordinals 0, 2 and 6 change anything; any other new state leaves the last
        // item's text as it was.
        switch (newState.ordinal()) {
            case 0:
            case 2:
                stateListener.onStateHint(R.string.Pull_up_for_more_excitement);
                break;
            case 6:
                stateListener.onStateHint(R.string.let_go_more_exciting);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Always returns the same constant, SpinnerStyle.Translate.
        return SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
