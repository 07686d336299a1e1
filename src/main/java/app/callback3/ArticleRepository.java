/*
 * Loads list ads, article detail and banner ads over HTTP and hands results to DataCallbacks. When
 * the remote config flag is on, two detail requests race each other. pendingCount then counts
 * results so that only one success reaches the callback, and a failure is reported only when both
 * requests failed.
 */
package app.callback3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dispatch.ApiFactory;
import app.config3.AdCache;
import app.util9.ResponseTransformer;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AdSpots;
import com.fentedex.news.data.AdsData;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.Observable;

public class ArticleRepository extends com.fentedex.news.adapter.ArticleRepository implements ListView {
    public static final int INITIAL_VALUE = 0;

    /**
     * Each repository creates its own service for ad lists and article detail. loadAds uses the
     * inherited apiService instead.
     */
    public ApiService articleApiService = ApiFactory.getService(ApiService.class);

    // counts finished requests while two requests race for the same article
    public AtomicInteger pendingCount;


    public ArticleRepository(String channelMid) {
        super(channelMid);
    }

    @Override
    public void addListener(@Nullable DataCallback callback) {
        // The request body is {"adSpots":[{"spotId":"foryou_position"}]}.
        JSONObject obj = new JSONObject();
        try {
            JSONArray adSpots = new JSONArray();
            JSONObject json1 = new JSONObject();
            json1.put("spotId", "foryou_position");
            adSpots.put(json1);
            obj.put("adSpots", adSpots);
        } catch (JSONException e) {
            //no op
        }
        articleApiService.getAdsList(obj.toString())
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new mr.v_2<BaseResponse<AdsData>>() {
                    @Override
                    public void onSubscribe(or.c_2 d) {

                    }

                    @Override
                    public void onNext(BaseResponse<AdsData> response) {
                        // Only a response with at least one ad spot is handed to AdCache. Null
                        // data or an empty list is not passed on.
                        if (response != null && response.data != null) {
                            List<AdSpots> adSpotsList = response.data.adSpots;
                            if (adSpotsList != null && !adSpotsList.isEmpty()) {
                                AdCache.saveListAd(response.data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadArticles(String listArticleId, DataCallback<ListArticle> callback) {
        boolean racing = FirebaseRemoteConfig.getInstance().getBoolean("quic_request_enabled");
        // A fresh counter per call starts both racing requests at 0, so a previous article's
        // results do not affect the new race. Null means a single request, so its success and
        // failure go straight to the callback.
        pendingCount = racing ? new AtomicInteger(INITIAL_VALUE) : null;
        // The primary request is always made.
        subscribeListArticle(callback, articleApiService.getMicroBlogDetail(listArticleId));
        if (racing) {
            subscribeListArticle(callback, articleApiService.getMicroBlogDetailAccompany(listArticleId));
        }
    }

    public final void subscribeListArticle(final DataCallback<ListArticle> callback, Observable<BaseResponse<ListArticle>> observable) {
        // CHECK_BIZ_CODE throws on a bizCode other than 10000, so such a reply arrives in onError
        // rather than being mapped to an article.
        final AtomicInteger counter = pendingCount;
        observable.doOnNext(TaskDispatchConsumer.CHECK_BIZ_CODE)
                .map(ArticleMapper.mapOne)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new mr.v_2<ListArticle>() {
                    @Override
                    public void onSubscribe(or.c_2 d) {

                    }

                    @Override
                    public void onNext(ListArticle listArticle) {
                        if (counter != null) {
                            // A success adds 2, so any later success finds the count at 2 or more
                            // and is dropped. Example: A succeeds (0 to 2, delivered), then B
                            // succeeds (2, dropped).
                            if (counter.get() >= 2) {
                                return;
                            }
                            counter.getAndAdd(2);
                        }
                        callback.onGetData(listArticle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (counter != null) {
                            // An error adds 1, and failure is reported only when the count is then
                            // exactly 2. Example: two errors go 1 then 2 and report once. A
                            // success then an error goes 2 then 3 and stays silent. An error then
                            // a success goes 1, then the success is delivered.
                            counter.getAndIncrement();
                            if (counter.get() != 2) {
                                return;
                            }
                        }
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadAds(final String listArticleId, final DataCallback<AdsImage> callback) {
        // The callback gets only the first AdsImage, and only for an HTTP success with a body,
        // bizCode 10000 and a non-empty list. Any other outcome, including a transport failure,
        // never calls the callback.
        this.apiService.activityBanner(listArticleId)
                .enqueue(new Callback<BaseResponse<List<AdsImage>>>() {
                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<List<AdsImage>>> call, @NonNull Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<List<AdsImage>>> call,
                                           @NonNull Response<BaseResponse<List<AdsImage>>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            BaseResponse<List<AdsImage>> body = response.body();
                            if (body.bizCode == 10000 && !CollectionUtils.isEmpty(body.data)) {
                                body.data.toString();
                                callback.onGetData(body.data.get(0));
                            }
                        }
                    }
                });
    }


}
