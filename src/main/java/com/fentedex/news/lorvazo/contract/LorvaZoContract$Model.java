/*
 * Model for the single live-article screen: fetches one article by id, wrapped in an o_2.
 */
package com.fentedex.news.lorvazo.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.ListArticle;

import mr.o_2;

public interface LorvaZoContract$Model extends BaseModel {
    o_2<BaseResponse<ListArticle>> getLiveArticle(String id);

}
