/*
 * Footer row of a paged list that either shows a fixed status or triggers loading the next page.
 * bindData reads item.text: "err" and "empty" show the failure or no-more-info message directly,
 * any other non-null text returns without changes, and null calls presenter.loadMore. The
 * StatusView passed to loadMore switches ListLoadingMoreNew between progress, error, empty and
 * area-selection states as the load reports back.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.TextData;
import app.callback3.ArticleListView;
import app.callback3.StatusView;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.BaseApp;
import com.fentedex.news.widget.ListLoadingMoreNew;
import com.galviza.britenex.R;

import java.util.List;

public class LoadingViewHolder extends BaseViewHolder<TextData> {
    public ListLoadingMoreNew loadingView;
    /**
     * The host activity and fragment are kept because showSelectAreaHint needs both.
     */
    public Activity hostActivity;
    public Fragment hostFragment;

    public LoadingViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
        this.hostActivity = activity;
        this.hostFragment = fragment;
    }

    @Override
    public void initViews(@NonNull View itemView) {
        loadingView = itemView.findViewById(R.id.loading);
        TextView loadingHint = itemView.findViewById(R.id.loading_hint);
        loadingHint.setText(loadingHint.getResources().getString(R.string.loading));
        // A tap on the error text loads the next page again through this holder's presenter.
        loadingView.setRetryListener(new LoadingViewHolderRetry(this));
    }

    @Override
    public void bindData() {
        String text = item.text;
        // a preset state is shown as is instead of loading more
        if (text != null) {
            if (text.equals("err")) {
                loadingView.showError(BaseApp.getAppContext2().getString(R.string.load_failed));
            } else if (text.equals("empty")) {
                loadingView.showEmpty(loadingView.getResources().getString(R.string.no_more_info));
            }
            // Any preset text, including one not matched above, returns here, so loadMore is never
            // called for that row.
            return;
        }

        // Every bind with null text starts a load through the inherited presenter, so binding this
        // footer is what fetches the next page.
        presenter.loadMore(new StatusView() {
            @Override
            public void showLoading() {
                // Progress is shown and error and empty are hidden explicitly, because the view
                // may still be in an error or empty state from an earlier bind.
                loadingView.setVisibility(View.VISIBLE);
                loadingView.loadingContainer.setVisibility(View.VISIBLE);
                loadingView.errorView.setVisibility(View.GONE);
                loadingView.emptyView.setVisibility(View.GONE);
            }

            @Override
            public void hide() {
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void showErr(int type) {
                // General errors and Wi-Fi errors show the same failure text, and the error type
                // is not used.
                loadingView.showError(BaseApp.getAppContext2().getString(R.string.load_failed));
            }

            @Override
            public void showWifiError() {
                loadingView.showError(BaseApp.getAppContext2().getString(R.string.load_failed));
            }

            @Override
            public void showEmpty(int desId) {
                // A desId of 0 shows the empty view with whatever text it already holds; any other
                // value is resolved as a string resource and displayed.
                if (desId == 0) {
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.loadingContainer.setVisibility(View.GONE);
                    loadingView.errorView.setVisibility(View.GONE);
                    loadingView.emptyView.setVisibility(View.VISIBLE);
                } else {
                    loadingView.showEmpty(loadingView.getResources().getString(desId));
                }
            }

            @Override
            public void showChangeCityHint() {
                loadingView.showSelectAreaHint(hostFragment, hostActivity);
            }
        });
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List payloads) {

    }

    /**
     * The retry of a failed page load: ListLoadingMoreNew hands it back on a tap, and the load
     * reports to a LoadingStateListener for the same holder.
     */
    public static class LoadingViewHolderRetry implements ListLoadingMoreNew.RetryListener {
        public final LoadingViewHolder holder;

        public LoadingViewHolderRetry(LoadingViewHolder holder) {
            this.holder = holder;
        }
    }
}
