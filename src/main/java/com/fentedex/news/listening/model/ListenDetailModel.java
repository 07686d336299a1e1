/*
 * Supplies the data for an audio detail screen. Each method sends one ApiService request keyed by
 * an audio id and returns its Observable after composing it with ResponseTransformer.TRANSFORMER,
 * so callers such as ListenDetailPresenter subscribe and check bizCode themselves.
 */
package com.fentedex.news.listening.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.PodcastData;
import com.fentedex.news.listening.contract.ListenDetailContract$Model;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

public class ListenDetailModel implements ListenDetailContract$Model {
    @Override
    public Observable<BaseResponse<AudioVO>> getAudioDetail(String audioId) {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return ApiFactory.getService(ApiService.class).audioDetail(audioId)
                .compose(ResponseTransformer.TRANSFORMER);
    }

    @Override
    public Observable<BaseResponse<List<PodcastData>>> recommendPodcasts(String audioId) {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Takes the same audio id as getAudioDetail, so the recommendations are fetched for the
        // item that the detail request describes.
        return ApiFactory.getService(ApiService.class).recommendPodcasts(audioId).compose(ResponseTransformer.TRANSFORMER);
    }

}
