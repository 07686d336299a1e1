/*
 * Declares the video data calls: one article fetched by video id as an Observable, and
 * related-video lists as a Single, the last one mixing related and main-page videos by page.
 */
package app.video;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;

import java.util.List;

import io.reactivex.Single;

import io.reactivex.Observable;

public interface VideoService {
    Observable<BaseResponse<ListArticle>> getVideo(String videoId);

    Single<List<ListArticle>> getRelatedVideoList(String videoId, boolean loadSuccess);

    Single<List<ListArticle>> relatedMeMainPageVideosMix(String articleId, String source, boolean loadSuccess, boolean first, int page);
}
