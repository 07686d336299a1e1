/*
 * Loads local news by first finding the user's location and then fetching followed-location
 * articles for it. getData starts an asynchronous location request. loadLocalArticles and
 * FollowLabelCallback resolve a location id and call loadFollowArticles. That method resets the
 * cached articles when the id changes, picks the paging cursor and runs the request pipeline. The
 * state shared across calls is the in-flight location call, the listener for location state
 * changes, and the lastCategory cursor.
 */
package app.callback3;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.LocationModel;
import com.fentedex.news.network.ApiService;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.Call;

import com.fentedex.news.activity.OnStateChangedListener;
import com.fentedex.news.adapter.ArticleRepository;
import com.fentedex.news.adapter.holder.ListArticleMapper;

import app.dispatch.ApiFactory;
import app.util4.LocationUtils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.RxErrorHandler;
import app.util9.ThreadPools;
import dispatch.CallbackDispatcher;
import io.reactivex.Observable;

/**
 * Loads local news articles for the user's location.
 */
public class LocalNewsPresenter extends ArticleRepository implements ForyouView {

    public static final int DEFAULT_LOCATION_ID;

    static {
        DEFAULT_LOCATION_ID = 0;
    }

    // Id of the last cached article: the cursor the next page is requested after.
    public String lastCategory;

    public LocalNewsPresenter(String channel) {
        super(channel);
    }

    /**
     * Load articles for Local news.
     *
     * @param presenter Presenter instance
     * @param refresh   Refresh flag
     * @param callback  Data callback
     */
    public static void loadLocalArticles(LocalNewsPresenter presenter, boolean refresh, DataCallback callback) {
        // Fails fast on a null presenter before the anonymous listener below captures it.
        Objects.requireNonNull(presenter);
        String cache = LocationUtils.resolveCurrentLocation(new OnStateChangedListener() {
            @Override
            public void onStateChanged(boolean state) {
                OnStateChangedListener locationListener = presenter.locationListener;
                if (locationListener != null) {
                    locationListener.onStateChanged(state);
                }
            }
        });
        // With no resolved location, the city list is requested first and FollowLabelCallback
        // retries resolution when that succeeds; otherwise articles load at once.
        if (TextUtils.isEmpty(cache)) {
            LocationUtils.requestLocalCities(new FollowLabelCallback(presenter, refresh, callback));
        } else {
            presenter.loadFollowArticles(cache, refresh, callback);
        }
    }

    @Override
    public void getData(boolean refresh, DataCallback<List<BaseData>> callback) {
        // Cancelling the previous call means only the newest location request reaches a
        // LocationCallback, so overlapping refreshes do not both deliver data.
        if (locationCall != null) {
            locationCall.cancel();
        }
        locationCall = ApiFactory.getService(ApiService.class).getLocalInfo();
        // 异步请求用户所在地信息
        locationCall.enqueue(new LocationCallback(this, refresh, callback));
    }

    @Override
    public void setActivityListener(OnStateChangedListener listener) {
        locationListener = listener;
    }

    @SuppressLint("CheckResult")
    public final void loadFollowArticles(String followLabelId, boolean refresh, DataCallback<List<BaseData>> callback) {
        Gson gson = LocationUtils.gson;
        // A different followed location invalidates the cached article list
        if (!TextUtils.equals(followLabelId, PrefsCache.getNewsPrefs().getString("local_last_follow_id", null))) {
            PrefsCache.getChannelCachePrefs().edit().remove("local_news_article_list").apply();
            PrefsCache.getNewsPrefs().edit().putString("local_last_follow_id", followLabelId).apply();
        }
        // The cursor is the id of the last cached article, or "first" when nothing is cached.
        List<ListArticle> cacheArticles = getCachedArticles();
        String lastId = cacheArticles != null && cacheArticles.size() > 0
                ? cacheArticles.get(cacheArticles.size() - 1).id : "first";
        // A refresh always restarts from "first". Example: cached ids a, b, c give lastCategory c
        // when refresh is false and "first" when it is true.
        lastCategory = !refresh ? lastId : "first";
        TextUtils.isEmpty(followLabelId);
        // Requests with a page size of 20 after the cursor, for the given location label.
        Observable followArticle = apiService.getFollowArticle(followLabelId, lastCategory, 20);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // The steps run in this order: the response transformer, the CHECK_RESPONSE side step,
        // flattening the list, mapping to list items, filtering, and collecting into one list.
        // That list goes, with this presenter, to a CallbackDispatcher for the caller's callback.
        followArticle.compose(ResponseTransformer.TRANSFORMER)
                .doOnNext(RxErrorHandler.CHECK_RESPONSE)
                .flatMap(ResponseMapper2.FLATTEN_LIST)
                .map(new ListArticleMapper())
                .filter(ArticleFilterFunction.ARTICLE_FILTER_ONE)
                .toList()
                .subscribe(new CallbackDispatcher(this, callback));
    }

    /**
     * Replaced on each getData so the next call can cancel it.
     */
    public Call<BaseResponse<LocationModel>> locationCall;

    public OnStateChangedListener locationListener;
}
