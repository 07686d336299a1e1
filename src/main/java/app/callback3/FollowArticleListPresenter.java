/*
 * Drives a following feed: refresh loads a first page of followed articles, loadMore pages through
 * more of them, and once that source runs out the list switches to recommended articles placed
 * below a single divider item. The displayed list listArticles is always rebuilt as
 * listFollowArticles followed by listRecommendArticles. It is then copied into newDatas and diffed
 * against a snapshot in oldDatas before updates go to the adapter. The flags hasMore,
 * useRecommend, isRequesting and isLoadingMore are shared by every callback,
 * FollowLoadMoreCallback included, and decide which loader runs next. A page of fewer than 10
 * items ends the followed feed.
 */
package app.callback3;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.task.ReportActions;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.DiffCallback;
import com.fentedex.news.adapter.FollowArticleRepository;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.FollowDivision;
import com.fentedex.news.data.ListArticle;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;
import app.config3.ExposureTracker;
import app.util9.NetworkUtils;
import app.click3.ReportSender;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

public class FollowArticleListPresenter extends ArticleListPresenter<LocalLoader> {

    /**
     * Whether more followed-article pages may exist; cleared when a page is empty or has fewer
     * than 10 items, and set back to true only by refresh.
     */
    public boolean hasMore;
    /**
     * While true, the first exhaustion of the followed feed calls loadRecommendArticles; once
     * recommendations arrive it becomes false, and later load-more calls page recommendations
     * through FollowLoadMoreCallback instead.
     */
    public boolean useRecommend;
    /**
     * Followed articles loaded so far; refresh replaces the contents and loadMore appends to them,
     * and they always form the head of listArticles.
     */
    public final ArrayList<BaseData> listFollowArticles;
    /**
     * Recommended articles shown after the followed ones, with dividerItem kept at index 0
     * whenever a recommendation batch has been placed.
     */
    public final ArrayList<BaseData> listRecommendArticles;

    /**
     * Last recommendation batch received; set to null each time a recommendation request starts.
     */
    public List<BaseData> recommendDatas;
    /**
     * Guards refresh and loadRecommendArticles together, so either returns at once while one of
     * them waits for data; callbacks clear it before chaining into loadRecommendArticles,
     * otherwise that call would return without loading.
     */
    public boolean isRequesting;
    /**
     * Start of the current refresh or recommendation request, used for the interval sent to
     * analytics.
     */
    public long requestStartTime;
    /**
     * True when no load-more request is in flight; set false when one starts and back to true by
     * every result or failure callback.
     */
    public boolean isLoadingMore;
    /**
     * Set once a refresh returns followed articles, and copied into dividerItem each time the
     * divider is placed or updated.
     */
    public boolean forceHasFollowing;

    /**
     * A single instance reused across rebuilds and found by equality in newDatas, so removing it
     * before re-inserting keeps it from appearing twice.
     */
    public final FollowDivision dividerItem;//查看已关注分割线

    /**
     * isLoadingMore starts true so the first loadMore may proceed, and useRecommend starts true so
     * the first exhaustion of the followed feed fetches recommendations.
     */
    public FollowArticleListPresenter(@NonNull HeadlineListView view, @NonNull String channelId) {
        super(view, new FollowArticleRepository(channelId), channelId);
        hasMore = true;
        useRecommend = true;
        recommendDatas = null;
        isRequesting = false;
        requestStartTime = 0L;
        isLoadingMore = true;
        forceHasFollowing = false;
        dividerItem = new FollowDivision();
        listFollowArticles = new ArrayList<>();
        listRecommendArticles = new ArrayList<>();
    }


    @Override
    public void addStableItem(ArrayList<BaseData> listArticles) {
        super.addStableItem(listArticles);
    }


    @Override
    public void loadMore(StatusView loadingListener) {
        // Nothing to page from before refresh has filled listArticles, and a second request must
        // not start while one is pending.
        if (!isLoadingMore || listArticles.size() == 0) {
            return;
        }
        // With the followed feed exhausted, a null throwable sends onLoadMoreFailed to its
        // recommendation branch; isLoadingMore is still true at this point, so that branch's own
        // guard passes.
        if (!hasMore) {
            onLoadMoreFailed(loadingListener, null);
            return;
        }
        isLoadingMore = false;
        loadingListener.showLoading();
        final long startTime = System.currentTimeMillis();
        if (isReportEnabled()) {
            ReportSender.sendReport("start_request_for_you", "load_more");
        }
        model.getData(false, new DataCallback() {
            @Override
            public void onGetData(Object data) {
                List<BaseData> newList = ((List<BaseData>) data);
                isLoadingMore = true;
                // Only ListArticle items reach the player playlist, with false here, whereas
                // refresh and the recommendation rebuild pass true with the full audio list.
                ArrayList<ListArticle> articleList = new ArrayList<>();
                for (BaseData baseData : newList) {
                    if (baseData instanceof ListArticle) {
                        articleList.add((ListArticle) baseData);
                    }
                }
                updatePlayerPlayList(articleList, false);
                AnalyticsReporter.report(new Report.Builder().action("request_for_you_success")
                        .intervalTime(System.currentTimeMillis() - startTime)
                        .channelId(NetworkUtils.getNetworkTypeName())
                        .refer("load_more")
                        .build()
                );

                logDebug("loadMore newList size: " + newList.size());
                // An empty page ends the followed feed and goes through onFailure, which, because
                // hasMore is now false, starts recommendations instead of showing an error.
                if (CollectionUtils.isEmpty(newList)) {
                    hasMore = false;
                    onFailure(new Throwable("following article list is empty"));
                } else {
                    // Example: a page of 7 items is still shown, but hasMore becomes false, so the
                    // next loadMore switches to recommendations.
                    if (newList.size() < 10) hasMore = false;
                    logDebug("loadMore loadingListener hide");
                    loadingListener.hide();
                    // oldDatas must copy the adapter's current items before newDatas is cleared
                    // and rebuilt; otherwise the diff would be taken against an empty list and
                    // describe every item as new.
                    oldDatas.clear();
                    oldDatas.addAll(newDatas);
                    newDatas.clear();
                    // New items go into the followed segment as well as the displayed list, so
                    // later rebuilds that start from listFollowArticles keep them.
                    listFollowArticles.addAll(newList);
                    listArticles.addAll(newList);
                    updateLoadedData(newList);
                    addMoveItem(listArticles);
                    newDatas.addAll(listArticles);
                    addStableItem(newDatas);
                    addCommonItem(newDatas);
                    DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas)).dispatchUpdatesTo(adapter);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                throwable.printStackTrace();
                // Reset before onLoadMoreFailed, because its recommendation-paging branch returns
                // without loading while this flag is false.
                isLoadingMore = true;
                throwable.getMessage();
                onLoadMoreFailed(loadingListener, throwable);
            }
        });
    }

    /**
     * Call after changing forceHasFollowing; when the divider is currently in newDatas its row is
     * rebound in place, otherwise only the item is updated for its next placement.
     */
    public void updateDividerItem() {//查看已关注分割线
        dividerItem.setForceHasFollowing(forceHasFollowing);
        if (newDatas.contains(dividerItem)) {
            int _index = newDatas.indexOf(dividerItem);
            adapter.notifyItemChanged(_index);
        }
    }

    /**
     * With hasMore true the failure is real: a ConnectException gives a toast and the Wi-Fi error
     * state, and anything else, null included, gives the generic failure state. With hasMore false
     * it is no error but the hand-over to recommendations.
     */
    public void onLoadMoreFailed(StatusView loadingListener, Throwable throwable) {
        logDebug("onFailingLoadFollowData");
        if (hasMore) {
            if (throwable instanceof ConnectException) {
                view.showToastRes(R.string.no_internet);
                loadingListener.showWifiError();
            } else {
                loadingListener.showErr(R.string.failed);
            }
        } else {
            if (useRecommend) {
                // The first recommendation load rebuilds the whole list and reports through the
                // view, not through loadingListener.
                loadRecommendArticles();
            } else {
                // Same guard as loadMore, so only one recommendation page request runs at a time.
                if (!isLoadingMore || listArticles.size() == 0) {
                    return;
                }
                logDebug("loadMoreRecommendArticles");
                isLoadingMore = false;
                loadingListener.showLoading();
                // Handed to FollowLoadMoreCallback so its failure report measures from here; that
                // callback appends the loaded page to listRecommendArticles and listArticles.
                final long startTime = System.currentTimeMillis();
                ReportSender.sendReport("start_request_for_you", "load_more");
                ((LocalLoader) model).loadLocal(false, new FollowLoadMoreCallback(this, loadingListener, startTime));
            }
        }
    }

    public final void logDebug(String tag, Object... objects) {
        StringBuilder builder = new StringBuilder().append("FollowArticleListPresenter -------> ").append(tag).append("\n");
        if (objects != null && objects.length > 0) {
            for (Object o : objects) {
                builder.append(o).append("\n");
            }
        }
    }

    public void loadRecommendArticles() {
        // Exposure data for this view and channel is reported and cleared before the part of the
        // list below the followed articles is replaced.
        if (isRequesting) return;
        isRequesting = true;
        logDebug("start referRecommendList");
        ExposureTracker.Holder.INSTANCE.reportAndClear(view.hashCode(), mChannelId);
        requestStartTime = System.currentTimeMillis();
        recommendDatas = null;
        ((LocalLoader) model).loadLocal(true, new DataCallback() {
            @Override
            public void onGetData(Object data) {
                List<BaseData> recommendList = ((List<BaseData>) data);
                if (isReportEnabled()) {
                    AnalyticsReporter.report(ReportActions.newActionBuilder("request_for_you_success")
                            .intervalTime(System.currentTimeMillis() - requestStartTime)
                            .channelId(NetworkUtils.getNetworkTypeName())
                            .build());
                }
                isRequesting = false;
                // refreshDatas holds what refresh received, null or the followed page, and the
                // recommendations are appended to it, so its emptiness tells whether anything at
                // all can be shown.
                recommendDatas = recommendList;
                if (refreshDatas != null) {
                    refreshDatas.addAll(recommendList);
                } else {
                    refreshDatas = recommendList;
                }

                // Both sources empty counts as a failure; a non-empty followed part with an empty
                // recommendation batch leaves the list as it was.
                if (CollectionUtils.isEmpty(refreshDatas)) {
                    onFailure(new Throwable("refresh data is empty"));
                } else {
                    if (!CollectionUtils.isEmpty(recommendDatas)) {
                        oldDatas.clear();
                        updateLoadedData(recommendDatas);
                        oldDatas.addAll(newDatas);
                        newDatas.clear();
                        if (view.isNetworkAvailable()) {
                            view.finishRefreshing();
                        }
                        // Example: 6 followed articles and 12 recommendations give 19 items, with
                        // the followed ones at 0 to 5, the divider at 6 and the recommendations
                        // from 7.
                        listArticles.clear();
                        int followListSize = CollectionUtils.isEmpty(listFollowArticles) ? 0 : listFollowArticles.size();
                        listRecommendArticles.clear();
                        // From here on, exhaustion of the followed feed pages recommendations
                        // instead of reloading this first batch.
                        if (useRecommend) useRecommend = false;
                        listRecommendArticles.addAll(0, recommendList);
                        // put the divider at the head of the recommended articles
                        logDebug("addDividerItem forceHasFollowing=" + forceHasFollowing);
                        if (listRecommendArticles != null) {
                            logDebug("addDividerItem");
                            // Removing first keeps a single divider, which then carries the
                            // current forceHasFollowing into first place among the
                            // recommendations.
                            listRecommendArticles.remove(dividerItem);
                            dividerItem.setForceHasFollowing(forceHasFollowing);
                            listRecommendArticles.add(0, dividerItem);
                        }
                        if (!listFollowArticles.isEmpty())
                            listArticles.addAll(0, listFollowArticles);
                        logDebug("listArticles size: " + listArticles.size());
                        // Inserting at followListSize puts the recommendations right after the
                        // followed articles; with none followed it is 0 and the divider heads the
                        // list.
                        listArticles.addAll(followListSize, listRecommendArticles);
                        logDebug("listArticles size after add listRecommendArticles: ", listArticles.size());
                        newDatas.addAll(listArticles);
                        addCommonItem(newDatas);
                        view.showNoMore();
                        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
                        if (listRecommendArticles.size() > 0 || hasSubContent()) {
                            view.showListContent();
                        } else {
                            view.showLoading();
                        }
                        result.dispatchUpdatesTo(adapter);
                        updatePlayerPlayList(getAudioArticleList(), true);
                    }
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                // Cleared first so a later refresh or recommendation request is not blocked.
                isRequesting = false;
                AnalyticsReporter.report(ReportActions.newActionBuilder("request_for_you_failed")
                        .actionParam(NetworkUtils.getExceptionName(throwable))
                        .intervalTime(System.currentTimeMillis() - requestStartTime)
                        .channelId(NetworkUtils.getNetworkTypeName())
                        .refer("load_more")
                        .build());

                // With nothing loaded, the view is told zero items arrived: network and timeout
                // failures hide the progress indicator, and other failures show the loading state.
                // When content exists it stays visible and only the status changes.
                if (CollectionUtils.isEmpty(refreshDatas)) {
                    view.notifyDataLoaded(false, 0);
                    if (NetworkUtils.isNetworkException(throwable) || NetworkUtils.isTimeoutException(throwable)) {
                        view.hideProgress();
                    } else {
                        view.showLoading();
                    }
                } else {
                    if (NetworkUtils.isNetworkException(throwable) || NetworkUtils.isTimeoutException(throwable)) {
                        view.showListContent();
                        view.resetScroll();
                    } else {
                        view.hideLoading();
                    }
                }
            }
        });
    }


    @Override
    public void refresh() {
        // hasMore and useRecommend are reset so paging starts again from the followed feed, and
        // refreshDatas is cleared so a following recommendation load does not append to stale
        // data.
        if (isRequesting) return;
        isRequesting = true;
        hasMore = true;
        useRecommend = true;
        refreshDatas = null;
        AnalyticsReporter.report(new Report.Builder().action("start_request_for_you").build());
        ExposureTracker.Holder.INSTANCE.reportAndClear(view.hashCode(), mChannelId);
        requestStartTime = System.currentTimeMillis();
        model.getData(true, new DataCallback() {
            @Override
            public void onFailure(Throwable throwable) {
                // Any failure of the followed request falls back to recommendations; isRequesting
                // must be cleared first or loadRecommendArticles would return at once. The count
                // given to the view is 0 when refreshDatas is null.
                isRequesting = false;
                throwable.getMessage();
                loadRecommendArticles();
                view.notifyDataLoaded(true, refreshDatas != null ? refreshDatas.size() : 0);
            }

            @Override
            public void onGetData(Object data) {
                List<BaseData> newList = ((List<BaseData>) data);
                if (isReportEnabled()) {
                    AnalyticsReporter.report(ReportActions.newActionBuilder("request_for_you_success")
                            .intervalTime(System.currentTimeMillis() - requestStartTime)
                            .channelId(NetworkUtils.getNetworkTypeName())
                            .build());
                }
                refreshDatas = newList;
                isRequesting = false;
                // Followed articles are replaced, not merged, on every refresh.
                listFollowArticles.clear();
                // An empty page goes through onFailure, so it also falls back to recommendations
                // and reports 0 items.
                if (CollectionUtils.isEmpty(newList)) {
                    hasMore = false;
                    onFailure(new Throwable("following article list is empty"));
                } else {
                    // A non-empty page marks that the user has follows; the divider picks this up
                    // when it is next placed or updated.
                    if (!forceHasFollowing) forceHasFollowing = true;
                    logDebug("refresh new data size: ", newList.size());
                    oldDatas.clear();
                    updateLoadedData(refreshDatas);
                    oldDatas.addAll(newDatas);
                    newDatas.clear();
                    if (view.isNetworkAvailable()) {
                        view.finishRefreshing();
                    }
                    if (isFirst) {
                        logDebug("first refresh");
                        isFirst = false;
                    } else {
                        logDebug("not first refresh and clear listArticles");
                    }
                    logDebug("listFollowArticles size: ", listFollowArticles.size(), "listArticles size: ", listArticles.size());
                    listFollowArticles.addAll(0, newList);
                    addMoveItem(listFollowArticles);
                    // Example: 4 followed articles set hasMore false and fetch recommendations,
                    // which then rebuild listArticles with the divider; 15 articles are shown
                    // alone, and further pages come from loadMore.
                    if (listFollowArticles.size() < 10) {
                        hasMore = false;
                        listArticles.clear();
                        listArticles.addAll(0, listFollowArticles);
                        newDatas.addAll(listArticles);
                        addCommonItem(newDatas);
                        view.showListContent();
                        DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas)).dispatchUpdatesTo(adapter);
                        logDebug("refer and refer referRecommendList");
                        loadRecommendArticles();
                    } else {
                        listArticles.clear();
                        listArticles.addAll(0, listFollowArticles);
                        logDebug("after addMoveItem listFollowArticles size: ", listFollowArticles.size(), "listArticles size: ", listArticles.size());
                        newDatas.addAll(listArticles);
                        addCommonItem(newDatas);
                        view.showNoMore();
                        view.showListContent();
                        DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas)).dispatchUpdatesTo(adapter);
                        view.finishRefreshing();
                        updatePlayerPlayList(getAudioArticleList(), true);
                    }

                    // Reports the size of the followed page received, not of the displayed list.
                    view.notifyDataLoaded(true, refreshDatas.size());
                }
            }
        });
    }
}
