/*
 * Fetches one page of an author's podcast audio: authorId selects the author, and lastId, flag and
 * pageSize are passed through unchanged to authorAudios, whose Observable is returned after being
 * composed with ResponseTransformer.TRANSFORMER.
 */
package com.fentedex.news.listening.model;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AuthorAudio;
import com.fentedex.news.listening.contract.PodcastAuthorContract$Model;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

public class PodcastAuthorModel implements PodcastAuthorContract$Model {

    @Override
    public Observable<BaseResponse<AuthorAudio>> getPodcastAudioList(String authorId, String lastId, int flag, int pageSize) {
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        return ApiFactory.getService(ApiService.class).authorAudios(authorId, lastId, flag, pageSize).compose(ResponseTransformer.TRANSFORMER);
    }
}
