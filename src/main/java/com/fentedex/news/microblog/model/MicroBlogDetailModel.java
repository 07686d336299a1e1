/*
 * Implements the detail model by requesting static or dynamic content for an item id from
 * ApiService, obtained through ApiFactory. Both methods follow the same path: they make the
 * ApiService call, pass the result through the shared ResponseTransformer.transformer, and return
 * it without subscribing.
 */
package com.fentedex.news.microblog.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.contract.MicroBlogDetailContract$Model;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

public class MicroBlogDetailModel implements MicroBlogDetailContract$Model {

    @Override
    public Observable<BaseResponse<ListArticle>> fetchStaticContent(String itemId) {
        Observable contentStatic = ApiFactory.getService(ApiService.class).getContentStatic(itemId);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // The response is returned only after compose applies ResponseTransformer.transformer, so
        // callers receive the transformed result rather than the raw service call.
        return contentStatic.compose(ResponseTransformer.transformer);
    }

    @Override
    public Observable<BaseResponse<ListArticle>> fetchDynamicContent(String itemId) {
        Observable contentDynamic = ApiFactory.getService(ApiService.class).getContentDynamic(itemId);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // Same path as fetchStaticContent, differing only in which ApiService endpoint is called
        // for the item id.
        return contentDynamic.compose(ResponseTransformer.transformer);
    }
}
