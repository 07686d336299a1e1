/*
 * Loads the ranking list for one tribe id from ApiService and returns it as an Observable stream passed
 * through ResponseTransformer.observableIO2Main, built the same way as the home-page model's
 * requests.
 */
package com.fentedex.news.tribe.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.contract.TribeHomePageContract$RankingModel;
import com.fentedex.news.tribe.data.TribeInfo;

import app.dispatch.ApiFactory;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public final class TribeRankingModel implements TribeHomePageContract$RankingModel {

    @Override
    public Observable<BaseResponse<List<TribeInfo>>> getTribeRanking(String tribeId) {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Each call asks the service for a new stream; nothing is cached between calls.
        return ApiFactory.getService(
                        ApiService.class)
                .getTribeRankingList(tribeId)
                .compose(ResponseTransformer.observableIO2Main);
    }

}
