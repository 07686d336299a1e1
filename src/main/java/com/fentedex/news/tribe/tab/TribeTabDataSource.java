/*
 * Supplies tribe tab data from ApiService: the configured tribes and a given user's tribes, each
 * returned as an Observable stream passed through ResponseTransformer.observableIO2Main. The
 * user's tribes are re-wrapped into a TribeTabData response before that composition is applied.
 */
package com.fentedex.news.tribe.tab;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ConfigTribeData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.TribeTabData;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;


import app.util9.ResponseTransformer;
import io.reactivex.Observable;
import app.util9.ThreadPools;

import app.callback3.DataCallback;
import app.callback3.TribeView;

public class TribeTabDataSource implements TribeView {

    @Override
    public Observable<BaseResponse<ConfigTribeData>> getConfigTribes() {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return ApiFactory.getService(ApiService.class)
                .getConfigTribes()
                .compose(ResponseTransformer.observableIO2Main);
    }

    @Override
    @NonNull
    public List<ListArticle> getCachedArticles() {
        return null;
    }

    @Override
    public void getData(boolean isLoadMore, DataCallback<List<BaseData>> callback) {
    }

    @Override
    public void getRecommendArticleList(String channelId, DataCallback<List<ListArticle>> callback) {
    }

    @Override
    public void getHeadlineList(String channelId, int timelineId, String endTimeStamp,
                                DataCallback<HeadlineBean> callback) {
    }

    /**
     * Requests userTribes with 0 as the second argument and maps each reply into a new
     * BaseResponse. The TribeTabData starts from myTribeData() and takes the reply's tribes only
     * when its data is non-null; bizCode and message are copied unchanged. For example, a reply
     * with null data yields the myTribeData() defaults with the original bizCode. The map runs
     * before compose, so the transformer sees only the re-wrapped response.
     */
    @Override
    public Observable<BaseResponse<TribeTabData>> getTribeTabs(String userId) {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return ApiFactory.getService(ApiService.class)
                .userTribes(userId, 0)
                .map(baseResponse -> {
                    TribeTabData data = TribeTabData.myTribeData();
                    if (baseResponse.data != null) {
                        data.tribeList = baseResponse.data.tribes;
                    }
                    BaseResponse<TribeTabData> response = new BaseResponse<>();
                    response.bizCode = baseResponse.bizCode;
                    response.message = baseResponse.message;
                    response.data = data;
                    return response;
                }).compose(ResponseTransformer.observableIO2Main);
    }

}
