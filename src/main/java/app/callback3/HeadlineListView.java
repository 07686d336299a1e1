/*
 * The view contract that a headline list presenter drives: refresh and loading state, empty, retry
 * and error screens, string-resource toasts, load-result notifications, and a network check that
 * decides which request category is used.
 */
package app.callback3;

import androidx.annotation.StringRes;

public interface HeadlineListView {

    void finishRefreshing();

    void setRefreshEnabled(boolean bEnable);

    void showRetry();

    void showNoMore();

    void showEmptyRes(@StringRes int res);

    void resetScroll();

    void showLoading();

    void hideEmpty();

    void showLoadResult(boolean success, int count, boolean retry);

    void showContent();

    void showListContent();

    void showToastRes(@StringRes int res);

    /**
     * After a refresh this receives true and the size of the fetched page; when a refresh fails,
     * CallbackRunnable calls it with false and 0.
     */
    void notifyDataLoaded(boolean isRefresh, int count);

    boolean isNetworkAvailable();

    void hideProgress();

    void showError();

    void hideLoading();

    void showCountBadge(int size);

    void showSwipeHint();
}
