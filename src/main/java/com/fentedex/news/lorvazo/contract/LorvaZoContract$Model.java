/*
 * Model for the single live-article screen: fetches one article by id, wrapped in an Observable.
 */
package com.fentedex.news.lorvazo.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.ListArticle;

import io.reactivex.Observable;

public interface LorvaZoContract$Model extends BaseModel {
    Observable<BaseResponse<ListArticle>> getLiveArticle(String id);

}
