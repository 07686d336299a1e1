/*
 * Declares the micro-blog detail data source: static and dynamic content lookups by item id.
 */
package com.fentedex.news.microblog.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.ListArticle;

import io.reactivex.Observable;

public interface MicroBlogDetailContract$Model extends BaseModel {
    Observable<BaseResponse<ListArticle>> fetchStaticContent(String itemId);

    Observable<BaseResponse<ListArticle>> fetchDynamicContent(String itemId);
}
