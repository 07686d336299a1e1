/*
 * Declares the single data call that fetches a list of tribe rankings, chosen by a type string.
 */
package com.fentedex.news.tribe.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.tribe.data.TribeInfo;

import java.util.List;

import io.reactivex.Observable;

public interface TribeHomePageContract$RankingModel extends BaseModel {

    Observable<BaseResponse<List<TribeInfo>>> getTribeRanking(String type);
}
