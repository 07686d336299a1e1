/*
 * Drives one listening sub-channel's article list on top of ArticleListPresenter. A refresh fires
 * the top-list and normal-list requests in parallel and uses a CountDownLatch to merge them once
 * both have answered. It removes normal items that repeat top items, replaces the list with the
 * merged one and pushes a DiffUtil result to the adapter. Load-more pages from lastId and appends its results the
 * same way. UI and database work is handed to runnables posted to the main and daemon threads,
 * which call back through the static run methods.
 */
package com.fentedex.news.listening.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.App;
import com.fentedex.news.activity.GsonHelper;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.DiffCallback;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.galviza.britenex.R;

import app.callback3.ArticleDataSource;
import app.callback3.DataCallback;
import app.callback3.HeadlineListView;
import app.callback3.StatusView;
import app.country.CountryManager;
import app.dispatch.ApiFactory;
import task.TaskRunnable;
import unnamed.StringBuilders;
import app.util9.AppUtilHolder;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListenChannelPresenter extends ArticleListPresenter<ArticleDataSource> {

    /**
     * Paging cursor: the id of the last item in listArticles after each successful refresh or
     * load-more, sent as the starting point for the next page.
     */
    private String lastId;
    private String subChannelId;
    /**
     * Set while a load-more request is outstanding so that another scroll event cannot start a
     * second one. Both callbacks clear it.
     */
    private boolean isLoading;
    /**
     * Hold the normal and top results of the latest refresh. Both are cleared at the start of
     * every refresh, and topArticleList is also used to de-duplicate later load-more pages.
     */
    private List<ListArticle> normalArticleList = new ArrayList<>();
    private List<ListArticle> topArticleList = new ArrayList<>();
    /**
     * Counts the refresh requests still outstanding: 2 normally, or 1 when only the normal list is
     * fetched. A non-zero count means a refresh is in flight.
     */
    private CountDownLatch countDownLatch;
    /**
     * Per-request failure flags. A refresh ends in the error state only when both are set.
     */
    private boolean isTopError;
    private boolean isNormalError;

    public String getSubChannelId() {
        return subChannelId;
    }

    @Override
    public String getRefer() {
        // Example: subChannelId "12" gives "listen_list_12".
        return StringBuilders.create("listen_list_")
                .append(getSubChannelId())
                .toString();
    }

    @Override
    public String getPlayListName() {
        // No separator is added, so subChannelId "12" gives "LISTEN_LIST12".
        return StringBuilders.create("LISTEN_LIST")
                .append(subChannelId)
                .toString();
    }

    public ListenChannelPresenter(HeadlineListView headlineListView, String channelId, String subChannelId) {
        // channelId goes to the base class and its ArticleRepository. subChannelId selects which
        // listening list the requests fetch.
        super(headlineListView, new ArticleRepository(channelId), channelId);
        this.subChannelId = subChannelId;
    }

    @Override
    public void preLoad() {
    }

    @Override
    public boolean isFeedAudioList() {
        return false;
    }

    /**
     * Requests one page of the normal list. A refresh sends a null lastId to get the first page,
     * and a load-more sends the stored cursor.
     */
    private void getListenList(final boolean isRefresh, final DataCallback<List<ListArticle>> onDataChangeListener) {
        String lastId = this.lastId;
        if (isRefresh) {
            lastId = null;
        }
        ApiFactory.getService(ApiService.class).getListenList(this.subChannelId, lastId).enqueue(new Callback<BaseResponse<List<ListArticle>>>() {
            @Override
            public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call,
                                   @Nullable Response<BaseResponse<List<ListArticle>>> response) {
                // Anything other than a successful HTTP response with a body whose bizCode is
                // 10000 goes to onFailure with a null throwable, so callers receive a null cause.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                    List<ListArticle> data = response.body().data != null ? response.body().data : new ArrayList<>();
                    onDataChangeListener.onGetData(data);
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Throwable t) {
                onDataChangeListener.onFailure(t);
            }
        });
    }

    private void getListenTopList(final DataCallback<List<ListArticle>> onDataChangeListener) {
        ApiFactory.getService(ApiService.class).getListenTopList(this.subChannelId).enqueue(new Callback<BaseResponse<List<ListArticle>>>() {
            @Override
            public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call,
                                   @Nullable Response<BaseResponse<List<ListArticle>>> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                    List<ListArticle> articleList = response.body().data != null ? response.body().data : new ArrayList<>();
                    // Every top item has isEditorPicks set to true before the callback sees it.
                    for (ListArticle article : articleList) {
                        article.isEditorPicks = true;
                    }
                    onDataChangeListener.onGetData(articleList);
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Throwable t) {
                onDataChangeListener.onFailure(t);
            }
        });
    }

    private void saveListToCache(List list) {
        String jsonString = GsonHelper.toJson2(list);
        // The key is mChannelId and subChannelId joined with no separator; for example, "5" and
        // "12" give "512".
        PrefsCache.getChannelCachePrefs().edit().putString(mChannelId + subChannelId, jsonString).apply();
    }

    @Override
    public void loadMore(final StatusView statusView) {
        // Load-more runs only when no load-more is pending and the list already holds items to
        // page from.
        if (!isLoading && listArticles.size() != 0) {
            isLoading = true;
            statusView.showLoading();
            getListenList(false, new DataCallback<List<ListArticle>>() {
                @Override
                public void onGetData(final List<ListArticle> resultList) {
                    loadMoreList(resultList, statusView);
                    // isLoading is cleared only after the result is handled, so the guard holds
                    // for the whole request.
                    isLoading = false;
                }

                @Override
                public void onFailure(Throwable t) {
                    loadMoreError(statusView, t);
                    isLoading = false;
                }
            });
        }
    }

    private void handleLoadMoreNoNetwork(StatusView statusView) {
        view.showToastRes(R.string.no_internet);
        statusView.showWifiError();
    }

    private static void showLoadMoreFailed(StatusView statusView) {
        statusView.showErr(R.string.failed);
    }

    private static void showNoMoreInfo(StatusView statusView) {
        statusView.showEmpty(R.string.no_more_info);
    }

    private static void showEmptyList(StatusView statusView) {
        statusView.showEmpty(0);
    }

    private void dispatchDiffUpdates(DiffUtil.DiffResult diffResult) {
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void refresh() {
        // isFirst is set even when the call returns early below.
        isFirst = true;
        // A latch with a non-zero count means the previous refresh has not finished. This call is
        // then dropped rather than starting overlapping requests.
        if (countDownLatch != null
                && countDownLatch.getCount() != 0) {
            return;
        }

        isNormalError = false;
        isTopError = false;
        topArticleList.clear();
        normalArticleList.clear();

        // For ar and fr, only the normal list is fetched. The latch waits for one answer, and
        // isTopError is preset so that a failed normal request alone ends in the error state.
        if (TextUtils.equals("ar", CountryManager.getLanguage3())
                || TextUtils.equals("fr", CountryManager.getLanguage3())) {
            countDownLatch = new CountDownLatch(1);
            isTopError = true;
        } else {
            countDownLatch = new CountDownLatch(2);

            getListenTopList(new DataCallback<List<ListArticle>>() {
                @Override
                public void onGetData(List<ListArticle> articleList) {
                    // Whichever callback counts the latch down to zero, success or failure, is the
                    // one that merges and shows the results.
                    countDownLatch.countDown();
                    topArticleList.addAll(articleList);
                    if (countDownLatch.getCount() == 0) {
                        refreshList();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    countDownLatch.countDown();
                    isTopError = true;
                    onError();
                }
            });
        }

        getListenList(true, new DataCallback<List<ListArticle>>() {
            @Override
            public void onGetData(List<ListArticle> articleList) {
                countDownLatch.countDown();
                // An empty page adds nothing, but refreshList still runs when this is the last
                // answer.
                if (articleList.size() > 0) {
                    normalArticleList.addAll(articleList);
                }
                if (countDownLatch.getCount() == 0) {
                    refreshList();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                countDownLatch.countDown();
                isNormalError = true;
                onError();
            }
        });
    }

    /**
     * Acts only after the last answer. If at least one request succeeded, the list is shown with
     * what arrived; for example, if top loads and normal fails, only the top items are shown.
     */
    private void onError() {
        if (countDownLatch.getCount() == 0) {
            if (isNormalError && isTopError) {
                refreshError();
            } else {
                refreshList();
            }
        }
    }

    private void refreshError() {
        AppUtilHolder.postMain(new ListenPresenterRunnable(this));
    }

    private void handleRefreshError() {
        // With nothing shown, the empty view reports the failure: no_network when offline,
        // article_wrong otherwise. With items already shown, the list is kept, and an offline
        // failure only resets the scroll.
        if (listArticles.size() == 0) {
            int defaultFlag = App.defaultFlag;
            if (!NetworkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                view.showEmptyRes(R.string.no_network);
            } else {
                view.showEmptyRes(R.string.article_wrong);
            }
        } else {
            int defaultFlag = App.defaultFlag;
            if (!NetworkUtils.isNetworkConnected(BaseApp.getAppContext())) {
                view.resetScroll();
            }
        }
        view.notifyDataLoaded(false, 0);
    }

    private void refreshList() {
        // Normal items whose id matches a top item are dropped first; for example, top [A, B] and
        // normal [B, C] give [A, B, C].
        removeRepeatArticle(topArticleList, normalArticleList);

        ArrayList<ListArticle> resultList = new ArrayList<ListArticle>();
        resultList.addAll(topArticleList);
        resultList.addAll(normalArticleList);

        AnalyticsReporter.logEvent3("news_loaded_success");
        // The current newDatas becomes the old snapshot before the rebuild, so the diff compares
        // what the adapter showed with the new list.
        oldDatas.clear();
        oldDatas.addAll(newDatas);
        newDatas.clear();

        // Merged results replace the items already in listArticles; an empty result keeps them.
        if (!resultList.isEmpty()) {
            listArticles.clear();
        }
        listArticles.addAll(resultList);

        newDatas.addAll(listArticles);
        // Common items are added to newDatas only, so they take part in the diff but not in
        // listArticles.
        addCommonItem(newDatas);

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
        if (listArticles.size() > 0) {
            view.showListContent();
        } else {
            view.showEmptyRes(R.string.no_related_content);
        }
        int size = resultList.size();
        // The count passed is the number of items fetched by this refresh, not the list size.
        view.notifyDataLoaded(true, size);
        dispatchDiffUpdates(diffResult);
        view.finishRefreshing();

        if (!normalArticleList.isEmpty()) {
            // Only normal items are stored. A copy is passed because the next refresh clears
            // normalArticleList.
            dbInsert(new ArrayList<>(normalArticleList));
        }
        if (listArticles.size() > 0) {
            // The cursor is the last item of the whole list.
            lastId = listArticles.get(listArticles.size() - 1).getId();
        }
        // Here the whole audio list is passed with true, while loadMoreList passes only the new
        // page with false.
        updatePlayerPlayList(getAudioArticleList(), true);
    }

    /**
     * Removes from child every item whose id equals the id of any parent item; parent is never
     * changed. A null list makes this a no-op, and the cost is the product of both sizes.
     */
    private void removeRepeatArticle(List<ListArticle> parent, List<ListArticle> child) {
        if (parent == null || child == null) {
            return;
        }

        for (ListArticle parentArticle : parent) {
            Iterator<ListArticle> iterator = child.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().id, parentArticle.id)) {
                    iterator.remove();
                }
            }
        }
    }

    private void loadMoreList(List<ListArticle> resultList, StatusView statusView) {
        // The player gets the page before de-duplication, so a page item that repeats a top item
        // still reaches it.
        updatePlayerPlayList(resultList, false);

        removeRepeatArticle(topArticleList, resultList);

        AnalyticsReporter.logEvent3("news_pull_up_success");
        // An empty page picks one of two runnables by how much is shown. For example, 15 articles
        // with 3 top items gives 15 - 3 = 12, which is more than 10, so ListenActionRunnable is
        // used; at 10 or fewer, ListenTaskRunnable with 2 is used.
        if (resultList.size() == 0 && listArticles.size() - topArticleList.size() > 10) {
            AppUtilHolder.postMain(new ListenActionRunnable(statusView, 0));
        } else if (resultList.size() == 0) {
            AppUtilHolder.postMain(new ListenTaskRunnable(statusView, 2));
        } else {
            statusView.hide();

            oldDatas.clear();
            oldDatas.addAll(newDatas);
            newDatas.clear();

            listArticles.addAll(resultList);
            // addMoveItem changes listArticles itself, while addStableItem and addCommonItem
            // change only newDatas.
            addMoveItem(listArticles);
            newDatas.addAll(listArticles);
            addStableItem(newDatas);
            addCommonItem(newDatas);

            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
            // The diff is computed here but dispatched to the adapter from a runnable posted to
            // the main thread.
            AppUtilHolder.postMain(new ListenResultRunnable(this, diffResult));
            if (listArticles.size() > 0) {
                lastId = listArticles.get(listArticles.size() - 1).getId();
            }
            if (!resultList.isEmpty()) {
                dbInsert(new ArrayList<ListArticle>(resultList));
            }
        }
    }

    private void dbInsert(List<ListArticle> resultList) {
        // Database writes are posted as a TaskRunnable to the daemon thread; a null or empty list
        // posts nothing.
        if (resultList != null && !resultList.isEmpty()) {
            AppUtilHolder.postDaemon(new TaskRunnable(this, resultList));
        }
    }

    private void loadMoreError(StatusView loadingStatusView, Throwable throwable) {
        AnalyticsReporter.logEvent3("news_pull_up_failure");
        // A ConnectException gets its own runnable. Every other cause, including the null passed
        // for a bad bizCode or missing body, takes the ListenTaskRunnable branch.
        if (throwable instanceof ConnectException) {
            AppUtilHolder.postMain(new ListenResultRunnable(this, loadingStatusView));
        } else {
            AppUtilHolder.postMain(new ListenTaskRunnable(loadingStatusView, 1));
        }
    }

    @Override
    public void addStableItem(ArrayList<BaseData> newDatas) {
        super.addStableItem(newDatas);
        // midRefreshData is taken back out after the base class adds the stable items, so it is
        // not in the load-more list.
        newDatas.remove(midRefreshData);
    }

    @Override
    public void addCommonItem(List<BaseData> newDatas) {
        super.addCommonItem(newDatas);
    }

    // Entry points used by the runnables this presenter posts to the main and background threads
    // (ListenPresenterRunnable, ListenActionRunnable, ListenTaskRunnable, ListenResultRunnable and
    // task.TaskRunnable), under the names those runnables call.
    static void refreshChannel(ListenChannelPresenter presenter) {
        presenter.handleRefreshError();
    }

    /** An empty page with more than ten items listed. */
    static void updateStatusView(StatusView statusView) {
        showNoMoreInfo(statusView);
    }

    /** A load-more that failed for any reason but a refused connection. */
    static void resetStatusView(StatusView statusView) {
        showLoadMoreFailed(statusView);
    }

    /** An empty page with ten items or fewer listed. */
    static void finishStatusView(StatusView statusView) {
        showEmptyList(statusView);
    }

    /** A load-more refused by the network. */
    static void applyStatusView(ListenChannelPresenter presenter, StatusView statusView) {
        presenter.handleLoadMoreNoNetwork(statusView);
    }

    static void applyDiffResult(ListenChannelPresenter presenter, DiffUtil.DiffResult diffResult) {
        presenter.dispatchDiffUpdates(diffResult);
    }

    /** Runs on the daemon thread: keeps the loaded page for the next start. */
    public static void onListLoaded(ListenChannelPresenter presenter, List list) {
        presenter.saveListToCache(list);
    }
}
