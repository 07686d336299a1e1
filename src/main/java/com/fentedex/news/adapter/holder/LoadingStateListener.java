/*
 * Switches the ListLoadingMoreNew widget of a LoadingViewHolder between loading, error, empty,
 * area-hint and hidden states, as the StatusView callbacks for that list. Each method reads the
 * holder through the retry wrapper on every call. The loading state and the zero-code empty state
 * set the child views' visibility directly. The error, message-empty and area-hint states go
 * through the widget's own show methods.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import com.fentedex.common.BaseApp;
import com.fentedex.news.widget.ListLoadingMoreNew;
import com.galviza.britenex.R;

import app.callback3.StatusView;

public class LoadingStateListener implements StatusView {

    /**
     * The holder is not stored here; it is read from this wrapper on every call, so the listener
     * always acts on the wrapper's current holder.
     */
    public final LoadingViewHolder.LoadingViewHolderRetry wrapper;

    public LoadingStateListener(LoadingViewHolder.LoadingViewHolderRetry wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void showLoading() {
        LoadingViewHolder holder = this.wrapper.holder;
        ListLoadingMoreNew mListLoadingMore = holder.loadingView;
        mListLoadingMore.setVisibility(View.VISIBLE);
        mListLoadingMore.loadingContainer.setVisibility(View.VISIBLE);
        mListLoadingMore.errorView.setVisibility(View.GONE);
        mListLoadingMore.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showErr(int code) {
        LoadingViewHolder holder = this.wrapper.holder;
        ListLoadingMoreNew mListLoadingMore = holder.loadingView;
        mListLoadingMore.showError(BaseApp.getAppContext().getString(R.string.load_failed));
    }

    @Override
    public void showWifiError() {
        LoadingViewHolder holder = this.wrapper.holder;
        ListLoadingMoreNew mListLoadingMore = holder.loadingView;
        mListLoadingMore.showError(BaseApp.getAppContext().getString(R.string.load_failed));
    }

    @Override
    public void showEmpty(int code) {
        // A code of 0 shows the widget's built-in empty view. Any other code is used as a string
        // resource id, so a nonzero code that names no string makes getString throw.
        if (code == 0) {
            LoadingViewHolder holder = this.wrapper.holder;
            ListLoadingMoreNew mListLoadingMore = holder.loadingView;
            mListLoadingMore.setVisibility(View.VISIBLE);
            mListLoadingMore.loadingContainer.setVisibility(View.GONE);
            mListLoadingMore.errorView.setVisibility(View.GONE);
            mListLoadingMore.emptyView.setVisibility(View.VISIBLE);
        } else {
            LoadingViewHolder holder = this.wrapper.holder;
            ListLoadingMoreNew mListLoadingMore = holder.loadingView;
            mListLoadingMore.showEmpty(mListLoadingMore.getResources().getString(code));
        }
    }


    @Override
    public void showChangeCityHint() {
        LoadingViewHolder holder = this.wrapper.holder;
        ListLoadingMoreNew mListLoadingMore = holder.loadingView;
        mListLoadingMore.showSelectAreaHint(holder.fragment, holder.activity);
    }

    @Override
    public void hide() {
        LoadingViewHolder holder = this.wrapper.holder;
        ListLoadingMoreNew mListLoadingMore = holder.loadingView;
        // Only the outer widget is hidden and the child visibilities are left as they were, which
        // is why showLoading and showEmpty set every child again.
        mListLoadingMore.setVisibility(View.GONE);
    }
}
