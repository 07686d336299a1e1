/*
 * The data calls of a follow homepage (league, special topic or author): its follow details and
 * the labels recommended beside it, each as a stream of one response.
 */
package com.fentedex.news.football.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseModel;

import java.util.List;

import io.reactivex.Observable;

public interface LeagueContract$Model extends BaseModel {
    Observable<BaseResponse<FollowLabelData>> getFollowDetail(String followId, String type);

    Observable<BaseResponse<FollowLabelData>> getAuthorDetail(String followId);

    Observable<BaseResponse<List<FollowLabelData>>> getFollowRecommendList(String id);
}
