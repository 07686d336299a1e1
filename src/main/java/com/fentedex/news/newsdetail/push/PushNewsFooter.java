/*
 * Acts as a refresh-footer view for the push news detail screen: it implements the e_2 callbacks
 * mostly as empty methods or fixed answers and reacts only to state changes. When h reports a new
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

import rh.e_2;
import rh.h_2;
import rh.i_2;

public class PushNewsFooter extends SkinButton implements e_2 {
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
    public boolean a(boolean noMoreData) {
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
    public void b(float percent, int offset, int height) {

    }

    @Override
    public int i(@NonNull i_2 layout, boolean success) {
        return 0;
    }

    @Override
    public void e(@NonNull i_2 refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void f(@NonNull h_2 refreshFooter, int height, int extendHeight) {

    }

    @Override
    public void g(@NonNull i_2 refreshLayout, int height, int extendHeight) {

    }

    @Override
    public boolean c() {
        return false;
    }

    /**
     * 状态改变时，按状态序号更新列表最后一项的提示文字
     */
    @Override
    public void h(@NonNull i_2 refreshLayout, @NonNull sh.b_2 oldState, @NonNull sh.b_2 newState) {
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
    public sh.c_2 getSpinnerStyle() {
        // Always returns the same constant, c, of sh.c_2.
        return sh.c_2.c;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void d(boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
