/*
 * Builds a listening feed by merging a pinned list and a normal list, which are fetched in
 * parallel, into the adapter's item list. refresh sends two Retrofit requests whose callbacks
 * count down a shared two-count latch, so whichever finishes last calls refreshList, or the cache
 * error path if both failed. refreshList removes normal articles that duplicate pinned ones,
 * rebuilds newDatas from listArticles, diffs it against oldDatas and dispatches the changes.
 * Normal articles are saved as JSON in channel prefs under the channel id; preLoad and the error
 * path read them back on a daemon thread and apply them on the main thread. A one-time config
 * request fills channelList, which addStableItem puts at the top.
 */
package com.fentedex.news.listening.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.GsonHelper;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.DiffCallback;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galviza.britenex.R;

import app.callback3.ArticleDataSource;
import app.callback3.DataCallback;
import app.callback3.HeadlineListView;
import app.callback3.StatusView;
import app.listening2.ChannelListData;
import app.listening2.ListeningChannel;
import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.util9.AppUtilHolder;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListenHomePresenter extends ArticleListPresenter<ArticleDataSource> {

    private long startTimeMils = 0;
    /**
     * Stops loadMore from starting a second request while one is pending; both the success and
     * failure paths clear it.
     */
    boolean isLoading;
    /**
     * Normal articles gathered by the current refresh; cleared at the start of each refresh.
     */
    private List<ListArticle> normalArticleList = new ArrayList<>();
    /**
     * Pinned articles from the previous completed refreshList; used to drop stale pinned copies
     * from listArticles and to remove duplicates from later pages.
     */
    private List<ListArticle> preTopArticleList = new ArrayList<>();
    /**
     * Pinned articles gathered by the current refresh; they become preTopArticleList once
     * refreshList finishes.
     */
    private List<ListArticle> topArticleList = new ArrayList<>();
    /**
     * Replaced with a count of 2 on every refresh and only used as a counter, never awaited:
     * success and failure callbacks both count it down.
     */
    private CountDownLatch countDownLatch;
    /**
     * Channel entries parsed from the remote config; while empty, no channel strip item is added.
     */
    List<ListeningChannel> channelList = new ArrayList<>();
    /**
     * Set by the normal request's callbacks; onError reads it with isTopError to tell a total
     * failure from a partial one.
     */
    private boolean isNormalError;
    private boolean isTopError;

    public ListenHomePresenter(HeadlineListView headlineListView, String channelId) {
        super(headlineListView, new ArticleRepository(channelId), channelId);
    }

    @Override
    public String getRefer() {
        return "listen_home";
    }

    @Override
    public void preLoad() {
        isFirst = true;
        // The prefs read and JSON parse run on a daemon thread; only the list update is posted
        // back to main.
        AppUtilHolder.postDaemon(() -> preLoadFromCacheImpl());
    }

    private void preLoadFromCacheImpl() {
        List<ListArticle> articles = getCachedArticles();
        AppUtilHolder.postMain(() -> applyPreLoadData(articles));
    }

    private List<ListArticle> getCachedArticles() {
        String json = PrefsCache.getChannelCachePrefs().getString(mChannelId, "");
        Type type = new TypeToken<List<ListArticle>>() {
        }.getType();
        List<ListArticle> articles = new Gson().fromJson(json, type);
        // A null parse result becomes an empty list so callers can use size() without a null
        // check.
        return articles == null ? new ArrayList<>() : articles;
    }

    private void hideRefreshIndicator() {
        view.notifyDataLoaded(false, 0);
    }

    private void applyPreLoadData(List<ListArticle> articles) {
        // With nothing cached, the current list and empty view are left as they are.
        if (articles.size() == 0) {
            return;
        }
        view.hideEmpty();
        listArticles.clear();
        listArticles.addAll(articles);
        // oldDatas is emptied, so the diff reports every cached item as an insertion.
        oldDatas.clear();
        newDatas.clear();
        newDatas.addAll(articles);
        addCommonItem(newDatas);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void addCommonItem(List<BaseData> newDatas) {
        super.addCommonItem(newDatas);
    }

    @Override
    public void addStableItem(ArrayList<BaseData> newDatas) {
        // The channel strip goes in at index 0 before super adds its own stable items.
        if (!channelList.isEmpty()) {
            ChannelListData channelData = new ChannelListData();
            channelData.channels = channelList;
            newDatas.add(0, channelData);
        }
        super.addStableItem(newDatas);
        // This targets the field list; refreshList passes that same list as the argument, so any
        // midRefreshData item is left out of this feed.
        this.newDatas.remove(midRefreshData);
    }

    @Override
    public boolean isFeedAudioList() {
        return false;
    }

    @Override
    public String getPlayListName() {
        return "LISTEN_LIST" + mChannelId;
    }

    final void loadMoreList(List<ListArticle> data, StatusView statusView) {
        // Articles already shown as pinned in the last refresh are removed from the new page
        // before the emptiness checks.
        removeRepeatArticle(preTopArticleList, data);
        AnalyticsReporter.logEvent3("news_pull_up_success");
        isLoading = false;
        // Empty pages are split by how many non-pinned items are shown: with 15 listed and 3
        // pinned, 12 > 10 shows the no-more message; with fewer items, only the plain empty state
        // appears.
        if (data.size() == 0 && listArticles.size() - preTopArticleList.size() > 10) {
            AppUtilHolder.postMain(() -> showNoMoreInfoImpl(statusView));
        } else if (data.size() == 0) {
            AppUtilHolder.postMain(() -> showEmptyState(statusView));
        } else {
            AppUtilHolder.postMain(statusView::hide);
            // The current items are copied to oldDatas before newDatas is rebuilt, because the
            // diff needs both.
            oldDatas.clear();
            oldDatas.addAll(newDatas);
            newDatas.clear();
            listArticles.addAll(data);
            addMoveItem(listArticles);
            newDatas.addAll(listArticles);
            addCommonItem(newDatas);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
            // The diff is computed on the calling thread and only dispatched to the adapter on the
            // main thread.
            AppUtilHolder.postMain(() -> diffResult.dispatchUpdatesTo(adapter));

            if (!data.isEmpty()) {
                // Only this page is saved, and saving overwrites the channel's key, so the cache
                // holds the latest saved batch.
                dbInsert(new ArrayList<>(data));
            }
        }
    }

    @Override
    public void loadMore(StatusView layout) {
        // Paging is skipped while a request is in flight and before any article has loaded.
        if (isLoading || listArticles.size() == 0) {
            return;
        }
        isLoading = true;
        layout.showLoading();
        getListenList(null, new DataCallback<List<ListArticle>>() {
            @Override
            public void onFailure(Throwable throwable) {
                AnalyticsReporter.logEvent3("news_pull_up_failure");
                isLoading = false;
                if (throwable instanceof ConnectException) {
                    StatusView layout1 = layout;
                    AppUtilHolder.postMain(() -> showNoInternet(layout1));
                } else {
                    AppUtilHolder.postMain(() -> showLoadFailed(layout));
                }
            }

            @Override
            public void onGetData(List<ListArticle> data) {
                // New audio items are appended to the player playlist (false) before the list
                // itself is updated.
                updatePlayerPlayList(data, false);
                loadMoreList(data, layout);
            }
        });
    }

    private void showNoInternet(StatusView statusView) {
        view.showToastRes(R.string.no_internet);
        statusView.showWifiError();
    }

    static void showLoadFailed(StatusView statusView) {
        statusView.showErr(R.string.failed);
    }

    @Override
    public void refresh() {
        normalArticleList.clear();
        topArticleList.clear();
        // One count for each request, so whichever callback finishes second sees zero.
        countDownLatch = new CountDownLatch(2);
        startTimeMils = System.currentTimeMillis();
        getListenList(null, new DataCallback<List<ListArticle>>() {
            @Override
            public void onFailure(Throwable throwable) {
                countDownLatch.countDown();
                isNormalError = true;
                onError(throwable);
            }

            @Override
            public void onGetData(List<ListArticle> data) {
                isNormalError = false;
                countDownLatch.countDown();
                normalArticleList.addAll(data);
                // Only the callback that brings the count to zero rebuilds the list; an earlier
                // success just stores its data.
                if (countDownLatch.getCount() == 0) {
                    refreshList();
                }
            }
        });
        getListenTopList(new DataCallback<List<ListArticle>>() {
            @Override
            public void onFailure(Throwable throwable) {
                countDownLatch.countDown();
                isTopError = true;
                onError(throwable);
            }

            @Override
            public void onGetData(List<ListArticle> data) {
                isTopError = false;
                countDownLatch.countDown();
                topArticleList.addAll(data);
                if (countDownLatch.getCount() == 0) {
                    refreshList();
                }
            }
        });
        // The channel config request runs alongside the two list requests and is not counted by
        // the latch.
        loadListeningChannelConfig();
    }

    private void onError(Throwable throwable) {
        // A failure that arrives while the other request is pending does nothing here; the last
        // callback decides what happens.
        if (countDownLatch.getCount() == 0) {
            // If one request succeeded, the list is rebuilt from what arrived; for example, pinned
            // success and normal failure leave normalArticleList empty, so only pinned items are
            // shown.
            if (isNormalError && isTopError) {
                refreshError(throwable);
            } else {
                refreshList();
            }
        }
    }

    private void refreshError(Throwable throwable) {
        // The cache is read off the main thread while the refresh indicator is hidden on main.
        AppUtilHolder.postDaemon(() -> refreshErrorFromCache());
        AppUtilHolder.postMain(() -> hideRefreshIndicator());
    }

    private void refreshList() {
        // 从普通列表中去掉与置顶(或上次置顶)重复的文章
        if (topArticleList.isEmpty()) {
            // With no pinned articles this round, duplicates are checked against last round's
            // pinned list instead.
            removeRepeatArticle(preTopArticleList, normalArticleList);
        } else {
            removeRepeatArticle(topArticleList, normalArticleList);
        }
        // 删除本地列表上次的置顶副本
        listArticles.removeAll(preTopArticleList);
        if (!normalArticleList.isEmpty()) {
            dbInsert(new ArrayList<>(normalArticleList));
        }

        // 重组List
        List<ListArticle> cacheList = new ArrayList<>();
        cacheList.addAll(topArticleList);
        cacheList.addAll(normalArticleList);

        AnalyticsReporter.logEvent3("news_loaded_success");
        oldDatas.clear();
        oldDatas.addAll(newDatas);
        newDatas.clear();
        // Online with new results, the old list is replaced; otherwise the new items are added in
        // front of what is already listed, so an empty result keeps the old content.
        if (view.isNetworkAvailable() && !cacheList.isEmpty()) {
            listArticles.clear();
            view.setRefreshEnabled(false);
        }
        listArticles.addAll(0, cacheList);
        newDatas.addAll(listArticles);

        // Stable items such as the channel strip go in before the common items.
        addStableItem(newDatas);
        addCommonItem(newDatas);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
        if (listArticles.size() > 0) {
            view.hideEmpty();
        } else {
            view.showEmptyRes(R.string.no_related_try_again);
        }
        // Counts pinned articles plus the normal articles left after duplicate removal.
        int newCount = cacheList.size();
        view.notifyDataLoaded(true, newCount);
        diffResult.dispatchUpdatesTo(adapter);
        view.finishRefreshing();

        // The player playlist is replaced (true) with the audio articles of the rebuilt list.
        updatePlayerPlayList(getAudioArticleList(), true);
        preTopArticleList.clear();
        // After the rebuild, this round's pinned list becomes the reference for the next refresh
        // and for paging.
        preTopArticleList.addAll(topArticleList);
    }

    private void removeRepeatArticle(List<ListArticle> first, List<ListArticle> second) {
        // 去掉第二个列表中与第一个列表 id 相同的文章
        for (ListArticle article : first) {
            Iterator<ListArticle> iterator = second.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().id, article.id)) {
                    iterator.remove();
                }
            }
        }
    }


    /**
     * Only chooses between an empty-state message and a scroll reset; the cached articles are not
     * put back into the list.
     */
    private void handleRefreshErrorData(List<ListArticle> articles) {
        if (articles.size() == 0) {
            // With no cached articles, offline shows no_network and online shows article_wrong.
            if (!NetworkUtils.isNetworkConnected(BaseApp.getAppContext2())) {
                view.showEmptyRes(R.string.no_network);
            } else {
                view.showEmptyRes(R.string.article_wrong);
            }
        } else {
            if (!NetworkUtils.isNetworkConnected(BaseApp.getAppContext2())) {
                view.resetScroll();
            }
        }
    }

    private void refreshErrorFromCache() {
        List<ListArticle> articles = getCachedArticles();
        AppUtilHolder.postMain(() -> handleRefreshErrorData(articles));
    }

    private void saveArticlesToCache(List<ListArticle> articles) {
        // Serialised with GsonHelper and written asynchronously with apply(), replacing any
        // earlier value for this channel.
        String json2 = GsonHelper.toJson2(articles);
        PrefsCache.getChannelCachePrefs().edit().putString(mChannelId, json2).apply();
    }

    private static void showEmptyState(StatusView layout) {
        layout.showEmpty(0);
    }

    private static void showNoMoreInfoImpl(StatusView layout) {
        layout.showEmpty(R.string.no_more_info);
    }

    private void dbInsert(List<ListArticle> data) {
        // Empty batches are skipped so they never overwrite a saved list.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Serialising and writing prefs happen on a daemon thread.
        AppUtilHolder.postDaemon(() -> saveArticlesToCache(data));
    }

    private void getListenList(String nextCursor, DataCallback<List<ListArticle>> dataChangeListener) {
        ApiFactory.getService(ApiService.class).getListenList(mChannelId, nextCursor).enqueue(new Callback<BaseResponse<List<ListArticle>>>() {
            @Override
            public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Response<BaseResponse<List<ListArticle>>> response) {
                isNormalError = false;
                // A response counts as data only if it is HTTP-successful, has a body and has
                // bizCode 10000; anything else goes to onFailure with a null throwable.
                if (response != null && response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                    List<ListArticle> list = response.body().data != null ? response.body().data : new ArrayList<>();
                    dataChangeListener.onGetData(list);
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Throwable t) {
                isNormalError = true;
                dataChangeListener.onFailure(t);
            }
        });
    }

    private void getListenTopList(DataCallback<List<ListArticle>> dataChangeListener) {
        ApiFactory.getService(ApiService.class).getListenTopList(mChannelId).enqueue(new Callback<BaseResponse<List<ListArticle>>>() {
            @Override
            public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Response<BaseResponse<List<ListArticle>>> response) {
                isTopError = false;
                if (response != null && response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                    List<ListArticle> list = response.body().data != null ? response.body().data : new ArrayList<>();
                    // Every pinned article is marked isEditorPicks before the callback sees the
                    // list.
                    for (ListArticle article : list) {
                        article.isEditorPicks = true;
                    }
                    dataChangeListener.onGetData(list);
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Throwable t) {
                isTopError = true;
                dataChangeListener.onFailure(t);
            }
        });
    }

    private void loadListeningChannelConfig() {
        // The config is fetched once per presenter; later refreshes reuse the parsed channels.
        if (!channelList.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("appId", "common");
            object.put("namespace", "application");
            object.put("operId", CountryManager.getCountryId());
            String language = CountryManager.getLanguage3();
            // Only these four language codes are kept; any other, such as "de", becomes "en",
            // giving the key app_channel_listening_en.
            if (TextUtils.equals(language, "ar")
                    || TextUtils.equals(language, "fr")
                    || TextUtils.equals(language, "sw")
                    || TextUtils.equals(language, "am")) {
            } else {
                language = "en";
            }
            object.put("configKey", "app_channel_listening_"+ language);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiFactory.getService(ApiService.class).getCommonConfig(array.toString()).enqueue(new Callback<BaseResponse<JsonArray>>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse<JsonArray>> call, @NonNull Throwable t) {
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse<JsonArray>> call, @NonNull Response<BaseResponse<JsonArray>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<JsonArray> body = response.body();
                    if (body != null && body.bizCode == 10000) {
                        if (body.data != null && body.data.size() > 0) {
                            // Only the first element of the returned array is read.
                            JsonObject o = body.data.get(0).getAsJsonObject();
                            if (o.get("configValue") != null && !o.get("configValue").isJsonNull()) {
                                // configValue is a JSON string whose "listening" array holds
                                // entries with name, displayName, iconUrl and a category1 string
                                // array; a missing field throws and ends the loop, clearing the
                                // channels parsed so far, so a later refresh asks again.
                                String channels = o.get("configValue").getAsString();
                                try {
                                    JSONObject obj = (new JSONObject(channels));
                                    JSONArray json = obj.getJSONArray("listening");
                                    // Cleared just before parsing, so a response that fails
                                    // earlier keeps any existing channels.
                                    channelList.clear();
                                    for (int i = 0; i < json.length(); ++i) {
                                        ListeningChannel channel = new ListeningChannel();
                                        JSONObject categoryObj = (JSONObject) json.get(i);
                                        channel.name = categoryObj.getString("name");
                                        channel.displayName = categoryObj.getString("displayName");
                                        channel.iconUrl = categoryObj.getString("iconUrl");
                                        List<String> category1List = new ArrayList<>();
                                        JSONArray category1 = categoryObj.getJSONArray("category1");
                                        for (int index = 0; index < category1.length(); ++index) {
                                            String itemCategory = (String) category1.get(index);
                                            category1List.add(itemCategory);
                                        }
                                        channel.categoryList.addAll(category1List);
                                        channelList.add(channel);
                                        // A data change and an end to the refresh indicator are
                                        // posted after each channel is added.
                                        AppUtilHolder.postMain(() -> notifyChangeAndShowListImpl());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    channelList.clear();
                                }
                            }
                        }
                    }
                }
            }

            private void notifyChangeAndShowListImpl() {
                notifyDataChange();
                view.finishRefreshing();
            }
        });
    }

    // Entry points for the listen runnables (ListenPresenterRunnable, ListenHomeRunnable,
    // ListenHomeListRunnable, ListenActionRunnable, ListenTaskRunnable, ListenResultRunnable),
    // under the names they call; this presenter itself posts lambdas.
    static void loadHome(ListenHomePresenter presenter) {
        presenter.preLoadFromCacheImpl();
    }

    static void refreshHome(ListenHomePresenter presenter) {
        presenter.refreshErrorFromCache();
    }

    static void reloadHome(ListenHomePresenter presenter) {
        presenter.hideRefreshIndicator();
    }

    static void showList(ListenHomePresenter presenter, List list) {
        presenter.applyPreLoadData(list);
    }

    static void mergeList(ListenHomePresenter presenter, List list) {
        presenter.handleRefreshErrorData(list);
    }

    static void updateStatusView(StatusView statusView) {
        showNoMoreInfoImpl(statusView);
    }

    static void resetStatusView(StatusView statusView) {
        showEmptyState(statusView);
    }

    static void applyStatusView(ListenHomePresenter presenter, StatusView statusView) {
        presenter.showNoInternet(statusView);
    }

    /** Runs on the daemon thread (task.TaskRunnable): keeps the loaded list for the next start. */
    public static void onListLoaded(ListenHomePresenter presenter, List list) {
        presenter.saveArticlesToCache(list);
    }

    /** Runs on the main thread (task.TaskRunnable): applies a computed diff to the adapter. */
    public static void applyNonScrollingUpdates(ListenHomePresenter presenter, DiffUtil.DiffResult diffResult) {
        diffResult.dispatchUpdatesTo(presenter.adapter);
    }
}
