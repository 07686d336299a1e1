/*
 * Declares the data calls a video list screen needs: related, author and channel video lists, and
 * a post's comment info, each returned as an Observable stream.
 */
package com.fentedex.news.video.contract;

import com.fentedex.common.mvpbase.BaseModel;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MatchPostInfoResponse;

import java.util.List;

import io.reactivex.Observable;

public interface VideolistContract$Model extends BaseModel {

    Observable<List<ListVideo>> relatedVideo(String videoId);

    Observable<List<ListVideo>> authorVideo(String id, int count);

    Observable<List<ListVideo>> indexVideo(String channel);

    Observable<MatchPostInfoResponse> getVideoComments(String postId);
}
