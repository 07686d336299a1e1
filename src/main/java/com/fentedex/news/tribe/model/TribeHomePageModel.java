/*
 * Fetches tribe home-page data through the ApiService proxy obtained from ApiFactory. Tribe info
 * and fame info come back as Observable streams passed through
 * ResponseTransformer.observableIO2Main. Ad images come back as a Retrofit Call that the caller
 * must still execute or enqueue.
 */
package com.fentedex.news.tribe.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AdsImage;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.contract.TribeHomePageContract$Model;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeHomePageData;

import app.dispatch.ApiFactory;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import retrofit2.Call;

public class TribeHomePageModel implements TribeHomePageContract$Model {

    @Override
    public Observable<BaseResponse<TribeHomePageData>> getTribeInfo(String tribeId) {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return ApiFactory.getService(ApiService.class)
                .getTribeInfo(tribeId)
                .compose(ResponseTransformer.observableIO2Main);
    }

    @Override
    public Observable<BaseResponse<TribeFameInfo>> getTribeFameInfo(String tribeId) {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return ApiFactory.getService(ApiService.class)
                .getTribeFameInfo(tribeId)
                .compose(ResponseTransformer.observableIO2Main);
    }

    /**
     * Nothing is composed onto this Call, so no request is sent until the caller runs it, and the
     * caller also chooses the thread.
     */
    @Override
    public Call<BaseResponse<List<AdsImage>>> getAdsImages(String page, String position) {
        return ApiFactory.getService(ApiService.class)
                .requestAdByLocation(page, position);

    }

}
