/*
 * Contract a feed list host implements so that other code can drive loading (preLoad, refresh,
 * midRefresh, loadMore), read items by position, and push per-item updates keyed by item id, such
 * as likes, comments, shares, votes, follows, reposts and deletions.
 */
package app.callback3;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.tribe.data.TribeInfo;

import app.payload.TimedFlagPayload;

import java.util.List;

public interface ArticleListView {
    void setClicked(String id, boolean clicked);

    void allNotifyMatchSubscribed(boolean subscribed, String matchId);

    void onOpenNewsDetails(ListArticle article);

    void updateRepost(String id);

    void updateTribeJoin(TribeInfo tribeInfo);

    void updateVote(VoteData voteData);

    void preLoad();

    void loadMore(StatusView statusView);

    void midRefresh();

    void refresh();

    void setRelatedUnableDelete();

    BaseData getData(int position);

    /**
     * Receives both the position and the item, so implementations do not need to look the item up
     * again.
     */
    void notifyItemRemoved(int position, BaseData data);

    int getItemCount();

    void updateCommentNumTopicId(TimedFlagPayload payload);

    void articleUpdateLikeTopicId(String topicId, boolean liked, boolean refresh);

    void updateCommentNum(String id, int count);

    void lannetroUpdateLike(String id, boolean liked);

    void lannetroUpdateCommnet(String id, int count);

    void lannetroUpdateShare(String id, int count);

    void lannetroUpdateViewNum(String id);

    void updateShare(String id);

    void showComment(int position);

    String getPlayListName();

    /**
     * Together with getPlayListName and getAudioArticleList, this describes the audio playlist the
     * list offers.
     */
    boolean isFeedAudioList();

    List<ListArticle> getAudioArticleList();

    String getChannelId();

    void deleteItem(String id);

    void notifyAuthorFollow(String authorId, boolean followed);

    void bindAdapter(RecyclerView.Adapter<BaseViewHolder> adapter);

    /**
     * Receives the ids of the previous and the current playing item.
     */
    void notifyPlayerChanged(String previousId, String currentId);

    void updateMyComment(String id, String comment);

    int getItemViewType(int position);

    String getRefer();

    void notifyFollowRecommendList(FollowLabelData data);
}
