/*
 * Model for the live list: fetches articles by id and type, with limit and offset selecting the
 * page wanted.
 */
package com.fentedex.news.lorvazo.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.ListArticle;

import java.util.List;

import io.reactivex.Observable;

public interface LorvaZoListContract$Model extends BaseModel {
    Observable<BaseResponse<List<ListArticle>>> getLiveList(String id, String type, int limit, int offset);

}
