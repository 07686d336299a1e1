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
import mr.o_2;

public final class LorvaZoModel implements LorvaZoContract$Model {

    @Override
    public o_2<BaseResponse<ListArticle>> getLiveArticle(String id) {
        return o_2.of(ApiFactory.getService(ApiService.class).getLiveDetails(id).compose(ResponseTransformer.INSTANCE));
    }
}
