/*
 * Declares the micro-blog detail data source: static and dynamic content lookups by item id.
 */
package com.fentedex.news.microblog.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.ListArticle;

import mr.o_2;

public interface MicroBlogDetailContract$Model extends BaseModel {
    o_2<BaseResponse<ListArticle>> fetchStaticContent(String itemId);

    o_2<BaseResponse<ListArticle>> fetchDynamicContent(String itemId);
}
