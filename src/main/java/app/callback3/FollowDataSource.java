/*
 * Declares the follow-screen requests on top of ArticleDataSource. Each request returns an mr.o_2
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

public interface FollowDataSource extends ArticleDataSource {
    mr.o_2<BaseResponse<UserTribeList>> getUserTribes(String userId);

    mr.o_2<BaseResponse<List<FollowLabelData>>> getSuggestedLabels();

    mr.o_2<BaseResponse<ListArticle>> getExploreNativeAd();

    mr.o_2<BaseResponse<List<FollowLabelData>>> getFollowLabels();

    /**
     * Pages through one label's items after lastId, count at a time.
     */
    mr.o_2<BaseResponse<List<FollowLabelData>>> getFollowLabelPage(String labelId, String lastId, int count);

    mr.o_2<BaseResponse<List<TribeInfo>>> getTribes();

    /**
     * Two overloads exist: one takes a page number, the other takes none.
     */
    mr.o_2<BaseResponse<List<ExplorePostData>>> recommendPosts(int page);

    mr.o_2<BaseResponse<List<ExplorePostData>>> recommendPosts();

}
