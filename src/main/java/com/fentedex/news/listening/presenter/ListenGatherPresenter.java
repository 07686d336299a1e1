/*
 * Loads a paged audio listening list for one sub channel and turns each server page into adapter
 * updates. refresh() asks for the first page with no cursor and also fetches the channel header
 * config once. loadMore() sends lastId, the id of the last item in listArticles, as the cursor.
 * Both paths copy the previous newDatas into oldDatas, rebuild newDatas from listArticles plus the
 * stable and common items, diff the two with DiffUtil and dispatch the result to the adapter. They
 * then cache the received page and pass the audio items to the player playlist. isLoading and
 * isRefreshing stop overlapping requests of each kind.
 */
package com.fentedex.news.listening.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galviza.britenex.R;

import app.callback3.ArticleDataSource;
import app.callback3.DataCallback;
import app.callback3.HeadlineListView;
import app.callback3.StatusView;
import app.listening2.ChannelListData;
import app.listening2.ListeningChannel;
import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util9.ThreadUtils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListenGatherPresenter extends ArticleListPresenter<ArticleDataSource> {

    /**
     * True from the start of a load-more request until its callback has been handled; loadMore
     * ignores calls while it is set.
     */
    private boolean isLoading;
    /**
     * Guards refresh() in the same way, and is cleared in both callbacks once the result has been
     * applied.
     */
    private boolean isRefreshing;

    private String subChannelId;
    /**
     * Paging cursor sent by loadMore. It is reset after every refresh or appended page to the id
     * of the last item in listArticles.
     */
    private String lastId;
    /**
     * Filled from the remote config and shown as a ChannelListData header at index 0. While it is
     * non-empty, loadListeningChannelConfig returns without another request.
     */
    List<ListeningChannel> channelList = new ArrayList<>();

    public ListenGatherPresenter(HeadlineListView view, String mChannelId, String subChannelId) {
        super(view, new ArticleRepository(mChannelId), mChannelId);
        this.subChannelId = subChannelId;
    }

    /**
     * Despite the name, this writes to SharedPreferences on a daemon thread. Null or empty pages
     * are skipped so that an empty response never overwrites the cached page.
     */
    private void dbInsert(List<ListArticle> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ThreadUtils.postDaemon(() -> saveListenList(list));
    }

    /**
     * isRefresh sends a null cursor so the server starts from the first page; otherwise lastId
     * continues from the current tail.
     */
    private void getListenList(boolean isRefresh, DataCallback<List<ListArticle>> callback) {
        ApiService service = ApiFactory.getService(ApiService.class);
        service.getListenList(subChannelId, isRefresh ? null : lastId).enqueue(new Callback<BaseResponse<List<ListArticle>>>() {
            @Override
            public void onFailure(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Throwable t) {
                callback.onFailure(t);
            }

            @Override
            public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Response<BaseResponse<List<ListArticle>>> response) {
                // An HTTP error, a missing body or a bizCode other than 10000 all go through
                // onFailure with a null throwable. loadMore therefore treats them as a generic
                // failure (showLoadFailed) rather than a connection error.
                if (response == null || !response.isSuccessful() || response.body() == null || response.body().bizCode != 10000) {
                    onFailure(call, null);
                    return;
                }

                List<ListArticle> articles = response.body().data;
                callback.onGetData(articles);
            }
        });
    }

    /**
     * Used only when a load-more fails with a ConnectException.
     */
    private void updateNoInternetView(StatusView statusView) {
        view.showToastRes(R.string.no_internet);
        statusView.showWifiError();
    }

    private static void showLoadFailed(StatusView statusView) {
        statusView.showErr(R.string.failed);
    }

    private static void showNoMoreInfo(StatusView statusView) {
        statusView.showEmpty(R.string.no_more_info);
    }

    private static void showEmptyState(StatusView statusView) {
        // Passes 0 instead of a message resource, unlike showNoMoreInfo.
        statusView.showEmpty(0);
    }

    /**
     * Serialises the whole page with Gson under mChannelId, replacing any earlier value, so only
     * the most recently received page is kept. apply() writes asynchronously.
     */
    private void saveListenList(List list) {
        String json = GsonHelper.toJson2(list);
        PrefsCache.getChannelCachePrefs().edit().putString(mChannelId, json).apply();
    }

    private void applyDiffResult(DiffUtil.DiffResult result) {
        result.dispatchUpdatesTo(adapter);
    }

    /**
     * With no items loaded, the whole view shows a message chosen by connectivity. With items
     * already shown, the content stays and only the scroll is reset when offline.
     */
    private void updateErrorView() {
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
    }

    /**
     * A ConnectException shows the Wi-Fi error in the footer; anything else, including the null
     * throwable from a bad response, shows the generic failure.
     */
    private void loadMoreError(StatusView statusView, Throwable t) {
        AnalyticsReporter.logEvent3("news_pull_up_failure");
        if (t instanceof ConnectException) {
            ThreadUtils.postMain(() -> updateNoInternetView(statusView));
        } else {
            ThreadUtils.postMain(() -> showLoadFailed(statusView));
        }
    }

    /**
     * Example: an empty page with 20 items already listed shows "no more info", while an empty
     * page with 5 items shows a blank footer. A non-empty page is appended and diffed, and the
     * cursor moves to its tail.
     */
    private void loadMoreList(List<ListArticle> articles, StatusView statusView) {
        if (articles == null) {
            articles = new ArrayList<>();
        }
        updatePlayerPlayList(articles, false);
        AnalyticsReporter.logEvent3("news_pull_up_success");
        if (articles.size() == 0 && this.listArticles.size() > 10) {
            ThreadUtils.postMain(() -> showNoMoreInfo(statusView));
        } else if (articles.size() == 0) {
            ThreadUtils.postMain(() -> showEmptyState(statusView));
        } else {
            statusView.hide();
            // The previous newDatas becomes the old snapshot before being rebuilt, so DiffCallback
            // compares what the adapter currently holds with the new list.
            oldDatas.clear();
            oldDatas.addAll(newDatas);
            newDatas.clear();
            this.listArticles.addAll(articles);
            // addMoveItem works on listArticles before it is copied into newDatas, so whatever it
            // adds is part of the diffed list.
            addMoveItem(this.listArticles);
            newDatas.addAll(this.listArticles);

            addStableItem(newDatas);
            addCommonItem(newDatas);

            // The diff is computed on the calling thread and only its dispatch is posted to the
            // main thread.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));
            ThreadUtils.postMain(() -> applyDiffResult(result));
            // listArticles cannot be empty here because a non-empty page was just appended; the
            // check only protects the get call.
            if (this.listArticles.size() > 0) {
                lastId = this.listArticles.get(this.listArticles.size() - 1).getId();
            }

            if (!articles.isEmpty()) {
                dbInsert(new ArrayList<>(articles));
            }
        }
    }

    /**
     * The error view update is posted to the main thread, but notifyDataLoaded(false, 0) is called
     * directly on the callback thread.
     */
    private void refreshError() {
        ThreadUtils.postMain(this::updateErrorView);
        view.notifyDataLoaded(false, 0);
    }

    /**
     * Unlike loadMoreList, a refresh replaces listArticles instead of appending, and it passes
     * true rather than false to updatePlayerPlayList.
     */
    private void refreshList(List<ListArticle> articles) {
        if (articles == null) {
            return;
        }
        DiffUtil.DiffResult result;
        AnalyticsReporter.logEvent3("news_loaded_success");
        oldDatas.clear();
        oldDatas.addAll(newDatas);
        newDatas.clear();

        // 处理接口返回的新数据
        if (articles.size() > 0) {
            // An empty page leaves the old listArticles in place, so a refresh that returns
            // nothing still shows the previous items instead of clearing them.
            listArticles.clear();
            listArticles.addAll(0, articles);
        }

        if (listArticles.size() > 0) {
            view.showListContent();
        } else {
            view.showEmptyRes(R.string.no_related_content);
        }

        newDatas.addAll(listArticles);
        addStableItem(newDatas);
        addCommonItem(newDatas);
        result = DiffUtil.calculateDiff(new DiffCallback(oldDatas, newDatas));

        if (listArticles.size() > 0) {
            view.showListContent();
        } else {
            view.showEmptyRes(R.string.no_related_content);
        }
        // Reports the size of the received page, not the size of the whole list.
        view.notifyDataLoaded(true, articles.size());
        result.dispatchUpdatesTo(adapter);
        view.finishRefreshing();

        if (!articles.isEmpty()) {
            dbInsert(new ArrayList<>(articles));
        }

        if (listArticles.size() > 0) {
            // Pointing the cursor at the tail of the refreshed list makes the next loadMore
            // continue from the first page.
            lastId = listArticles.get(listArticles.size() - 1).getId();
        }

        // The playlist is built from getAudioArticleList, not just from this page.
        updatePlayerPlayList(getAudioArticleList(), true);
    }

    @Override
    public boolean isFeedAudioList() {
        return false;
    }

    @Override
    public String getPlayListName() {
        // Makes the playlist name unique per sub channel, for example "LISTEN_LIST" followed by
        // the subChannelId value.
        return "LISTEN_LIST" + subChannelId;
    }

    @Override
    public void loadMore(StatusView statusView) {
        // Ignored while a load is running or before any refresh has produced items, since lastId
        // only has meaning once the list holds something.
        if (!isLoading && listArticles.size() != 0) {
            isLoading = true;
            statusView.showLoading();
            getListenList(false, new DataCallback<List<ListArticle>>() {
                @Override
                public void onFailure(Throwable throwable) {
                    loadMoreError(statusView, throwable);
                    // The flag is cleared only after the result has been applied, so a second
                    // loadMore cannot start while the footer is still being updated.
                    isLoading = false;
                }

                @Override
                public void onGetData(List<ListArticle> listArticles) {
                    loadMoreList(listArticles, statusView);
                    isLoading = false;
                }
            });
        }
    }

    @Override
    public void refresh() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        getListenList(true, new DataCallback<List<ListArticle>>() {
            @Override
            public void onFailure(Throwable throwable) {
                refreshError();
                isRefreshing = false;
            }

            @Override
            public void onGetData(List<ListArticle> listArticles) {
                refreshList(listArticles);
                isRefreshing = false;
            }
        });

        // Runs whenever a refresh actually starts; it returns at once once channelList has been
        // filled.
        loadListeningChannelConfig();
    }

    @Override
    public void addCommonItem(List<BaseData> list) {
        // The size counts the channel header and any stable items, so a list of fewer than 6
        // entries gets no common items.
        if (list.size() >= 6) {
            super.addCommonItem(list);
        }
    }

    @Override
    public void addStableItem(ArrayList<BaseData> list) {
        // The channel header goes in at index 0 before the superclass adds its stable items.
        if (!channelList.isEmpty()) {
            ChannelListData channelListData = new ChannelListData();
            channelListData.channels = channelList;

            list.add(0, channelListData);
        }
        super.addStableItem(list);
        // this list shows no mid-refresh entry
        list.remove(midRefreshData);
    }

    /**
     * Sends a one-element JSON array that asks for the channel config in the current country and
     * language. The response's first element holds a configValue string whose "listening" array is
     * parsed into channelList. Any failure leaves channelList empty, so the next refresh asks
     * again.
     */
    private void loadListeningChannelConfig() {
        if (!channelList.isEmpty()) {
            return;
        }

        JSONArray rootArray = new JSONArray();
        JSONObject configObject = new JSONObject();
        try {
            configObject.put("appId", "common");
            configObject.put("namespace", "application");
            configObject.put("operId", CountryManager.getCountryId());
            String language3 = CountryManager.getLanguage();
            String language = "en";
            // Only ar, fr, sw and am keep their own config key; any other language, for example
            // "pt", falls back to "app_channel_listening_en".
            if (TextUtils.equals(language3, "ar")
                    || TextUtils.equals(language3, "fr")
                    || TextUtils.equals(language3, "sw")
                    || TextUtils.equals(language3, "am")) {
                language = language3;
            }
            configObject.put("configKey", "app_channel_listening_" + language);


            rootArray.put(configObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String reqStr = rootArray.toString();
        ApiFactory.getService(ApiService.class)
                .getCommonConfig(reqStr)
                .enqueue(new Callback<BaseResponse<JsonArray>>() {
                    private void notifyChannelsUpdated() {
                        notifyDataChange();
                        view.finishRefreshing();
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<JsonArray>> call, @NonNull Response<BaseResponse<JsonArray>> response) {
                        if (response.isSuccessful()) {
                            BaseResponse<JsonArray> body = response.body();
                            if (body == null || body.bizCode != 10000 || body.data == null || body.data.size() == 0) {
                                return;
                            }

                            JsonArray array = body.data;
                            JsonObject dataObject = array.get(0).getAsJsonObject();
                            if (dataObject.get("configValue") == null || dataObject.get("configValue").isJsonNull()) {
                                return;
                            }

                            String value = dataObject.get("configValue").getAsString();
                            try {
                                JSONObject valueObj = new JSONObject(value);
                                JSONArray listening = valueObj.getJSONArray("listening");
                                // The list is cleared before parsing. A JSONException part-way
                                // through the array clears it again, so a later refresh asks
                                // for the config once more.
                                channelList.clear();
                                for (int i = 0; i < listening.length(); i++) {
                                    ListeningChannel listeningChannel = new ListeningChannel();
                                    JSONObject obj = (JSONObject) listening.get(i);
                                    listeningChannel.name = obj.getString("name");
                                    listeningChannel.displayName = obj.getString("displayName");
                                    listeningChannel.iconUrl = obj.getString("iconUrl");
                                    ArrayList<String> category1 = new ArrayList<>();
                                    JSONArray category11 = obj.getJSONArray("category1");
                                    for (int j = 0; j < category11.length(); j++) {
                                        // Each category1 entry is cast to String, so an entry of
                                        // any other type throws a ClassCastException, which the
                                        // JSONException handler does not catch.
                                        category1.add((String) category11.get(j));
                                    }

                                    listeningChannel.categoryList.addAll(category1);

                                    channelList.add(listeningChannel);
                                    // This is posted once per parsed channel. Each post refreshes
                                    // the adapter and stops the refresh indicator on the main
                                    // thread, so the header shows whatever channels have been
                                    // parsed by then.
                                    ThreadUtils.postMain(this::notifyChannelsUpdated);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                channelList.clear();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<JsonArray>> call, @NonNull Throwable t) {
                    }
                });

    }

    // Entry points for the listen runnables (ListenPresenterRunnable, ListenActionRunnable,
    // ListenTaskRunnable, ListenResultRunnable), under the names they call; this presenter itself
    // posts lambdas.
    static void refreshGather(ListenGatherPresenter presenter) {
        presenter.updateErrorView();
    }

    static void updateStatusView(StatusView statusView) {
        showNoMoreInfo(statusView);
    }

    static void resetStatusView(StatusView statusView) {
        showLoadFailed(statusView);
    }

    static void finishStatusView(StatusView statusView) {
        showEmptyState(statusView);
    }

    static void applyStatusView(ListenGatherPresenter presenter, StatusView statusView) {
        presenter.updateNoInternetView(statusView);
    }

    /** Runs on the daemon thread (task.TaskRunnable): keeps the loaded list for the next start. */
    public static void onListLoaded(ListenGatherPresenter presenter, List list) {
        presenter.saveListenList(list);
    }

    /** Runs on the main thread (task.TaskRunnable): applies a computed diff to the adapter. */
    public static void applyNonScrollingUpdates(ListenGatherPresenter presenter, DiffUtil.DiffResult diffResult) {
        presenter.applyDiffResult(diffResult);
    }
}
