/*
 * Declares the calls an audio detail screen needs: one audio item fetched by id, and the podcasts
 * recommended for an author, each returned as an Observable of a BaseResponse.
 */
package com.fentedex.news.listening.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.PodcastData;

import java.util.List;

import io.reactivex.Observable;

public interface ListenDetailContract$Model extends BaseModel {

    Observable<BaseResponse<AudioVO>> getAudioDetail(String audioId);

    Observable<BaseResponse<List<PodcastData>>> recommendPodcasts(String authorId);
}
