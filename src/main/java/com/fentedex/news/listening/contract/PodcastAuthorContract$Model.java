/*
 * Declares the paged request for an author's audio list, which takes a cursor index, a page limit
 * and a sort type.
 */
package com.fentedex.news.listening.contract;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.AuthorAudio;

import io.reactivex.Observable;

public interface PodcastAuthorContract$Model extends BaseModel {

    Observable<BaseResponse<AuthorAudio>> getPodcastAudioList(String authorId,
            String cursorIndex, int limit, int sortType);
}
