/*
 * Loads the ranking list for one tribe id from ApiService and returns it as an Observable2 stream passed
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

import reactive.Observable2;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public final class TribeRankingModel implements TribeHomePageContract$RankingModel {

    @Override
    public Observable2<BaseResponse<List<TribeInfo>>> getTribeRanking(String tribeId) {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Each call asks the service for a new stream; nothing is cached between calls.
        return new Observable2<>(ApiFactory.getService(
                        ApiService.class)
                .getTribeRankingList(tribeId)
                .compose(ResponseTransformer.observableIO2Main));
    }

}
