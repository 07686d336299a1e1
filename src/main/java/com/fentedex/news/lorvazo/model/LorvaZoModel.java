/*
 * Loads a live event's article for its page.
 */
package com.fentedex.news.lorvazo.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.lorvazo.contract.LorvaZoContract$Model;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import io.reactivex.Observable;

public final class LorvaZoModel implements LorvaZoContract$Model {

    @Override
    public Observable<BaseResponse<ListArticle>> getLiveArticle(String id) {
        return ApiFactory.getService(ApiService.class).getLiveDetails(id).compose(ResponseTransformer.INSTANCE);
    }
}
