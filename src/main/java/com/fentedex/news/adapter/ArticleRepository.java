/*
 * Loads one channel's article feed and turns it into display items. getData calls the list
 * endpoint and, for for_you only, bounds the wait with a network-dependent timeout that falls back
 * to offline articles. Each item then passes through mapping, articleFilter, the load-more
 * FilterPredicate, ad preloading and the shared ResponseTransformer before DispatchCallback
 * receives the collected list. getCachedArticles reads the last saved list from channel cache
 * preferences once, and updateArticleList replaces that in-memory copy. Headline and
 * recommendation lookups are separate Retrofit calls that report through a DataCallback.
 */
package com.fentedex.news.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.App;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.callbacks.AdPreloadConsumer;
import app.callback3.ArticleDataSource;
import app.callback3.DataCallback;
import app.callback3.DispatchCallback;
import app.callback3.FilterPredicate;
import app.callback3.ItemFilter;
import app.callback3.OfflineArticlesSource;
import app.callback3.ResponseHandler;
import app.callback3.RxMapper;
import app.callback3.TransformMapper;
import app.dispatch.ApiFactory;
import app.dispatch.CallbackDispatcher;
import app.interest.InterestHelper;
import app.task.ReportActions;
import app.util9.AppUtilHolder;
import util.BytesEncoder;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleRepository implements ArticleDataSource {

    /**
     * Static, so this list and the two flags below are shared by every repository instance, not
     * kept per channel.
     */
    public static List<BaseData> baseDataCache = new ArrayList<>();
    /**
     * Both flags only matter in getData. When the channel is for_you or entertainment and its flag
     * is true, the request sends "1" as the entertainment argument; otherwise it sends an empty
     * string.
     */
    public static boolean forYouEnabled = true;
    public static boolean entertainmentEnabled = true;
    /**
     * Null means the disk cache has not been read yet. getCachedArticles fills it once and
     * updateArticleList overwrites it.
     */
    @Nullable
    public List<ListArticle> cachedArticles;
    public String extra;
    public ApiService apiService = ApiFactory.getService(ApiService.class);
    public List<BaseData> dataList = new ArrayList<>();

    /**
     * Decides whether each item survives the getData pipeline. Types 0-3 and -12 need a non-empty
     * title and id. Type 4 needs more than two videos, so a block with exactly two is dropped and
     * one with three is kept. Type 8 needs at least two follows. Every other type is kept unless
     * isReportedUserContentHidden matches its publisher.
     */
    public Predicate<ListArticle> articleFilter = new Predicate<ListArticle>() {
        @Override
        public boolean test(ListArticle listArticle) throws Exception {
            boolean ret = true;
            switch (listArticle.getType()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case -12:
                    if (TextUtils.isEmpty(listArticle.title)
                            || TextUtils.isEmpty(listArticle.id)) {
                        ret = false;
                    }
                    return ret;
                case 4: {
                    if (listArticle.videos == null || listArticle.videos.size() <= 2) {
                        ret = false;
                    }
                    return ret;
                }
                case 8: {
                    if (listArticle.follows == null || listArticle.follows.size() < 2) {
                        ret = false;
                    }
                    return ret;
                }
                default: {
                    boolean reportedUserContentHidden = isReportedUserContentHidden(listArticle);
                    if (reportedUserContentHidden) {
                        ret = false;
                    }
                    return ret;
                }
            }
        }
    };
    public String channel;

    public ArticleRepository(String channel) {
        this.channel = channel;
    }

    /**
     * Hides content only in the for_you channel, only when the remote flag is on and a value is
     * stored under reported_user_id_list, and only when the item's publisher authorId is one of
     * the comma-separated ids in that stored string. The chain short-circuits, so the analytics
     * report in the last clause fires only after every earlier test has passed.
     */
    private boolean isReportedUserContentHidden(ListArticle listArticle) {
        String reportedUserId;
        return "for_you".equals(channel) &&
                FirebaseRemoteConfig.getInstance().getBoolean("is_hide_reported_user_content") &&
                !TextUtils.isEmpty(
                        (reportedUserId = PrefsCache.getNewsPrefs().getString("reported_user_id_list", null))
                ) &&
                listArticle.publisher != null &&
                Arrays.asList(reportedUserId.split(",")).contains(listArticle.publisher.authorId) &&
                reportVideoContentHidden(listArticle.publisher.authorId, reportedUserId);
    }

    /**
     * Always returns true. Its effect inside the hiding condition is the side effect of reporting
     * a hideReportedUser action with the author id and the stored value.
     */
    private boolean reportVideoContentHidden(String contentId, String reportedUserId) {
        AnalyticsReporter.report(ReportActions.newActionBuilder("hideReportedUser")
                .actionParam(contentId).itemId(reportedUserId).build());
        return true;
    }

    @Override
    public List<ListArticle> getCachedArticles() {
        // Memoized: after the first call the same list object is returned without reading
        // preferences again.
        if (cachedArticles != null) {
            return cachedArticles;
        }

        // The local channel is stored under a fixed key; every other channel uses its own name as
        // the key.
        String key = "local".equals(channel) ? "local_news_article_list" : channel;
        String cachedContent = PrefsCache.getChannelCachePrefs().getString(key, "");

        List<ListArticle> cachedArticles = null;
        try {
            // Gson returns null for the empty default string, and a malformed value throws and is
            // swallowed here. Both cases end up as the empty list below.
            cachedArticles = new Gson().fromJson(cachedContent, new TypeToken<List<ListArticle>>() {
            }.getType());
        } catch (Exception e) {
        }

        if (cachedArticles == null) {
            cachedArticles = new ArrayList<>(0);
        }

        // The parsed result is cached even when it is an empty list, so a missing or broken cache
        // entry is read only once.
        this.cachedArticles = cachedArticles;

        return cachedArticles;
    }

    @Override
    public void getData(boolean isLoadMore, DataCallback<List<BaseData>> callback) {
        String entertainment = "";
        if (("for_you".equals(channel) && forYouEnabled) || ("entertainment".equals(channel) && entertainmentEnabled)) {
            entertainment = "1";
        }

        // The picked interests are serialized to JSON and then byte-encoded; when the JSON comes
        // out empty, null is sent instead.
        String userInterest = InterestHelper.buildInterestJson(InterestHelper.getPickedInterests());
        // In seconds. It stays 7 unless the network type is one of the four codes below, in which
        // case the matching remote config value replaces it.
        long forYouTimeout = 7L;
        int defaultFlag = App.defaultFlag;

        int netTypeFlag = NetworkUtils.getNetworkType(BaseApp.getAppContext());

        if (netTypeFlag == 1) {
            forYouTimeout = FirebaseRemoteConfig.getInstance().getLong("foryou_timeout_wifi");
        } else if (netTypeFlag == 4) {
            forYouTimeout = FirebaseRemoteConfig.getInstance().getLong("foryou_timeout_4g");
        } else if (netTypeFlag == 3) {
            forYouTimeout = FirebaseRemoteConfig.getInstance().getLong("foryou_timeout_3g");
        } else if (netTypeFlag == 2) {
            forYouTimeout = FirebaseRemoteConfig.getInstance().getLong("foryou_timeout_2g");
        }

        Observable startFlow;

        startFlow = apiService.getListArticle(channel, null, entertainment, TextUtils.isEmpty(userInterest) ? null : BytesEncoder.encode(userInterest.getBytes()), isLoadMore);

        // Only for_you gets the timeout. If the server emits nothing within forYouTimeout seconds,
        // the stream switches to OfflineArticlesSource instead of failing.
        if ("for_you".equals(channel)) {
            startFlow = startFlow.timeout(forYouTimeout, TimeUnit.SECONDS, OfflineArticlesSource.INSTANCE);
        }

        ThreadPoolExecutor executor = ThreadPools.executor;
        // Order matters here. The response check runs before the response is flattened into items.
        // articleFilter and FilterPredicate drop items before AdPreloadConsumer sees them, so ads
        // are preloaded only for items that stay in the list.
        startFlow.doOnNext(ResponseHandler.NEWS_CHECK)
                .flatMap(RxMapper.flatResponse)
                .map(new ListArticleMapper(channel))
                .filter(articleFilter).filter(new FilterPredicate(this, isLoadMore))
                .doOnNext(new AdPreloadConsumer())
                .map(TransformMapper.articlePassthrough)
                .compose(ResponseTransformer.INSTANCE)
                .toList()
                .subscribe(new DispatchCallback(this, callback, isLoadMore));
    }

    @Override
    public void getHeadlineList(String currentId, int fetchNum, String lastId, DataCallback<HeadlineBean> callback) {
        ApiFactory.getService(ApiService.class).getHeadlineList(currentId, fetchNum, lastId).enqueue(new Callback<BaseResponse<HeadlineBean>>() {

            @Override
            public void onResponse(Call<BaseResponse<HeadlineBean>> call, Response<BaseResponse<HeadlineBean>> response) {
                // Data is delivered only for a successful HTTP response whose body carries bizCode
                // 10000.
                if (response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                    HeadlineBean data = response.body().data;
                    callback.onGetData(data);
                } else {
                    callback.onFailure(new Exception("headline request unsuccessful"));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<HeadlineBean>> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    @Override
    public void getRecommendArticleList(String articleId, DataCallback<List<ListArticle>> callback) {
        ApiFactory.getService(ApiService.class).getRecommendArticles(articleId)
                .enqueue(new Callback<BaseResponse<List<ListArticle>>>() {
                    @Override
                    public void onFailure(Call<BaseResponse<List<ListArticle>>> call, Throwable t) {
                        callback.onFailure(t);
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onResponse(Call<BaseResponse<List<ListArticle>>> call, Response<BaseResponse<List<ListArticle>>> response) {
                        // Uses the same success rule as the headline call. A null data list is
                        // reported as a new empty list rather than passed on.
                        if (response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                            List<ListArticle> list = response.body().data;
                            if (list == null) {
                                callback.onGetData(new ArrayList<ListArticle>());
                                return;
                            }
                            ThreadPoolExecutor executor = ThreadPools.executor;
                            // Each item goes through ResponseTransformer and ItemFilter before
                            // being collected, and CallbackDispatcher hands the resulting list to
                            // the callback.
                            Observable.fromIterable(list)
                                    .compose(ResponseTransformer.INSTANCE)
                                    .filter(ItemFilter.FILTER_ZERO)
                                    .toList()
                                    .subscribe(new CallbackDispatcher(callback));
                        }
                    }
                });
    }

    public void updateArticleList(List<ListArticle> articleList) {
        // A null or empty list leaves the cached articles untouched.
        if (articleList != null && !articleList.isEmpty()) {
            // Removes every type -4 item in place, so the caller's own list is changed as well as
            // stored.
            Iterator<ListArticle> iterator = articleList.iterator();
            while (iterator.hasNext()) {
                ListArticle listArticle = iterator.next();
                if (listArticle.getType() == -4) {
                    iterator.remove();
                }
            }

            // The pruned list becomes the in-memory cache that getCachedArticles returns.
            cachedArticles = articleList;

            // The list is handed, together with this repository, to a task posted through
            // AppUtilHolder.postDaemon.
            AppUtilHolder.postDaemon(
                    new androidx.constraintlayout.motion.widget.a_2(
                            this,
                            articleList
                    )
            );
        }
    }
}
