/*
 * Declares the calls an audio detail screen needs: one audio item fetched by id, and the podcasts
 * recommended for an author, each returned as an o_2 of a BaseResponse.
 */
package com.fentedex.news.listening.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.PodcastData;

import java.util.List;

import mr.o_2;

public interface ListenDetailContract$Model extends BaseModel {

    o_2<BaseResponse<AudioVO>> getAudioDetail(String audioId);

    o_2<BaseResponse<List<PodcastData>>> recommendPodcasts(String authorId);
}
