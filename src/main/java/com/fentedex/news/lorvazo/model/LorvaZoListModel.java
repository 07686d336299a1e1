/*
 * Loads a page of a live event's updates: lastId is the last update already shown ("first" for the
 * first page), count the page size and sortType the order.
 */
package com.fentedex.news.lorvazo.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.lorvazo.contract.LorvaZoListContract$Model;
import com.fentedex.news.network.ApiService;

import java.util.List;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import io.reactivex.Observable;

public final class LorvaZoListModel implements LorvaZoListContract$Model {

    @Override
    public Observable<BaseResponse<List<ListArticle>>> getLiveList(String id, String lastId, int count, int sortType) {
        return ApiFactory.getService(ApiService.class).getLiveList(id, lastId, count, sortType)
                .compose(ResponseTransformer.INSTANCE);
    }
}
