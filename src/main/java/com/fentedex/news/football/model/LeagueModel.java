/*
 * Builds the network requests behind a league or follow page: follow details, author details and a
 * list of recommended follows. Each method applies ResponseTransformer.TRANSFORMER to an
 * ApiService request and returns the Observable without subscribing, so the caller's subscription
 * starts the call.
 */
package com.fentedex.news.football.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.football.contract.LeagueContract$Model;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;

import java.util.List;

import io.reactivex.Observable;

import app.util9.ResponseTransformer;

public class LeagueModel implements LeagueContract$Model {

    @Override
    public Observable<BaseResponse<FollowLabelData>> getFollowDetail(String followId, String type) {
        // Only the exact type "SpCoverage" uses the special-topic endpoint, which takes no type
        // argument; any other value, null included, goes to the generic follow endpoint with the
        // type passed through.
        if ("SpCoverage".equals(type)) {
            return ApiFactory.getService(ApiService.class)
                    .getSpecialTopicFollowDetails(followId).compose(ResponseTransformer.TRANSFORMER);
        } else {
            return ApiFactory.getService(ApiService.class)
                    .getFollowDetails(followId, type).compose(ResponseTransformer.TRANSFORMER);
        }
    }

    @Override
    public Observable<BaseResponse<FollowLabelData>> getAuthorDetail(String followId) {
        return ApiFactory.getService(ApiService.class)
                .getAuthorDetails(followId).compose(ResponseTransformer.TRANSFORMER);
    }

    @Override
    public Observable<BaseResponse<List<FollowLabelData>>> getFollowRecommendList(String id) {
        // The first two arguments are always 2 and 6 and the last is always null; only the id
        // varies.
        return ApiFactory.getService(ApiService.class)
                .recommendFollows(2, 6, id, null).compose(ResponseTransformer.TRANSFORMER);
    }

}
