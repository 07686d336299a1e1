/*
 * Declares the single data call that fetches a list of tribe rankings, chosen by a type string.
 */
package com.fentedex.news.tribe.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.tribe.data.TribeInfo;

import java.util.List;

import reactive.Observable2;

public interface TribeHomePageContract$RankingModel extends BaseModel {

    Observable2<BaseResponse<List<TribeInfo>>> getTribeRanking(String type);
}
