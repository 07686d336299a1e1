/*
 * Supplies the football tab's extra data on top of the inherited article feed: fixtures, followed
 * leagues, results and suggested leagues. Each loader makes one request and reports through the
 * DataCallback it was given. The Rx calls go through the shared ResponseTransformer. The
 * suggested-league lookup is a plain Retrofit enqueue whose JSON config string is parsed by hand
 * into FollowLabelData.
 */
package com.fentedex.news.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.net.FootballApiService;
import com.fentedex.news.network.ApiService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback3.DataCallback;
import app.callback3.FootballDataSource;
import app.callback3.ListMapper;
import app.callback3.ResponseMapper;
import app.callback3.TransformMapper;
import app.country.CountryManager;
import app.dispatch.ApiFactory;
import app.util9.ResponseConsumer;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootballArticleRepository extends ArticleRepository implements FootballDataSource {

    public static final int TYPE_NONE = 0;

    public FootballArticleRepository(String channel) {
        super(channel);
    }

    @Override
    public void loadFixtures(DataCallback<List<Match>> callback) {
        ThreadPoolExecutor executor = ThreadPools.executor;
        ApiFactory.getService(FootballApiService.class)
                .matches("Recommend", "first", 0, 2)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new Observer<BaseResponse<List<Match>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<Match>> listBaseResponse) {
                        // Keeps at most two matches: with five returned only the first two reach
                        // the callback, and with one that match is passed as it is. A code other
                        // than 10000, or a null or empty list, is reported as a "no data" failure.
                        if (listBaseResponse.bizCode == 10000 && listBaseResponse.data != null && listBaseResponse.data.size() > 0) {
                            if (listBaseResponse.data.size() > 1) {
                                // subList returns a view backed by the response list, not a copy.
                                callback.onGetData(listBaseResponse.data.subList(0, 2));
                            } else {
                                callback.onGetData(listBaseResponse.data);
                            }
                        } else {
                            callback.onFailure(new RuntimeException("no data"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadFollowLabels(DataCallback<List<FollowLabelData>> callback) {

        ThreadPoolExecutor executor = ThreadPools.executor;
        ApiFactory.getService(ApiService.class).userFollows(null, "2")
                .doOnNext(ResponseConsumer.checkBizCode)
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new Observer<BaseResponse<List<FollowLabelData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<FollowLabelData>> listBaseResponse) {
                        callback.onGetData(listBaseResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadResults(DataCallback<List<Match>> callback) {
        ThreadPoolExecutor executor = ThreadPools.executor;
        ApiFactory.getService(FootballApiService.class)
                .mainMatches()
                .doOnNext(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse listBaseResponse) throws Exception {
                        // Throwing here turns a bad business code into a stream error. The error
                        // skips the mapping steps and reaches the BiConsumer below as the
                        // throwable.
                        if (listBaseResponse.bizCode != 10000) {
                            throw new RuntimeException("bizcode err");
                        }
                    }
                })
                .compose(ResponseTransformer.INSTANCE)
                .map(TransformMapper.responseList)
                .flatMap(ListMapper.mapZero)
                .map(ResponseMapper.mapOne)
                .toList()
                .subscribe(new BiConsumer<List<Match>, Throwable>() {
                    // The BiConsumer receives either the list or the throwable, so exactly one of
                    // onGetData and onFailure runs for each completed request.
                    @Override
                    public void accept(List<Match> matches, Throwable throwable) throws Exception {
                        if (throwable != null) {
                            callback.onFailure(throwable);
                        } else {
                            callback.onGetData(matches);
                        }
                    }
                });
    }

    @Override
    public void loadSuggestedLabels(DataCallback<List<FollowLabelData>> callback) {
        // The request body is a JSON array holding one config query for football_league_list_v2,
        // scoped to the current country id.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId", "common");
            jsonObject.put("namespace", "application");
            jsonObject.put("operId", CountryManager.getCountryId());
            jsonObject.put("configKey", "football_league_list_v2");
        } catch (JSONException e) {
        }
        jsonArray.put(jsonObject);
        apiService.getCommonConfig(jsonArray.toString()).enqueue(new Callback<BaseResponse<JsonArray>>() {
            @Override
            public void onResponse(Call<BaseResponse<JsonArray>> call, Response<BaseResponse<JsonArray>> response) {
                if (response.isSuccessful()) {
                    BaseResponse<JsonArray> base = response.body();
                    if (base != null && base.bizCode == 10000 && base.data != null && base.data.size() > 0) {
                        List<FollowLabelData> labels = new ArrayList<>();
                        JsonArray arr = base.data;
                        // Only the first element of the returned array is read. When it has no
                        // configValue, a "no data" failure is reported.
                        JsonElement value = arr.get(0).getAsJsonObject().get("configValue");
                        if (value == null || value.isJsonNull()) {
                            callback.onFailure(new RuntimeException("no data"));
                            return;
                        }
                        // configValue holds a JSON array encoded as a string, so it is parsed a
                        // second time with org.json.
                        String data = value.getAsString();
                        try {
                            JSONArray jsonArray = new JSONArray(data);
                            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                // getString throws when a field is missing, which abandons the
                                // whole list: the exception is printed and passed to onFailure.
                                String followId = item.getString("followId");
                                String competitionLogo = item.getString("competitionLogo");
                                String competitionName = item.getString("competitionName");
                                FollowLabelData follow = new FollowLabelData();
                                follow.setLogo(competitionLogo);
                                follow.setId(followId);
                                follow.setDisplayName(competitionName);
                                labels.add(follow);
                            }
                            callback.onGetData(labels);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onFailure(new RuntimeException("no data"));
                    }
                } else {
                    callback.onFailure(new RuntimeException("no data"));
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<JsonArray>> call, @NonNull Throwable t) {
                // Network-level failures go straight to the callback.
                callback.onFailure(t);
            }
        });
    }
}
