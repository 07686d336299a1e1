/*
 * Declares the follow-screen requests on top of ArticleDataSource. Each request returns an Observable
 * typed over a BaseResponse that wraps the payload.
 */
package app.callback3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.ExplorePostData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.UserTribeList;

import java.util.List;

import io.reactivex.Observable;

public interface FollowDataSource extends ArticleDataSource {
    Observable<BaseResponse<UserTribeList>> getUserTribes(String userId);

    Observable<BaseResponse<List<FollowLabelData>>> getSuggestedLabels();

    Observable<BaseResponse<ListArticle>> getExploreNativeAd();

    Observable<BaseResponse<List<FollowLabelData>>> getFollowLabels();

    /**
     * Pages through one label's items after lastId, count at a time.
     */
    Observable<BaseResponse<List<FollowLabelData>>> getFollowLabelPage(String labelId, String lastId, int count);

    Observable<BaseResponse<List<TribeInfo>>> getTribes();

    /**
     * Two overloads exist: one takes a page number, the other takes none.
     */
    Observable<BaseResponse<List<ExplorePostData>>> recommendPosts(int page);

    Observable<BaseResponse<List<ExplorePostData>>> recommendPosts();

}
