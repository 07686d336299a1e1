/*
 * The presenter of the "my topics" page: the topics a user follows, paged 20 at a time from
 * contentQuery/userFollows (followType "Topics", the next page after the last topic id), each shown
 * as a topic row with its follow state. A refresh starts again from the first page; an empty first
 * page leaves the page to its "no followings" state.
 */
package app.topic;

import androidx.annotation.NonNull;

import com.fentedex.news.data.BaseData;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.ArticleListPresenter;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.search.data.SearchTopic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback3.ArticleDataSource;
import app.callback3.DataCallback;
import app.callback3.HeadlineListView;
import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import reactive.Observer2;

public class FollowTopicListAdapter extends ArticleListPresenter<FollowTopicListAdapter.TopicSource> {

    public FollowTopicListAdapter(HeadlineListView view, String channelId, String userId) {
        super(view, new TopicSource(userId), channelId);
    }

    public static class TopicSource implements ArticleDataSource {
        public static final int PAGE_SIZE = 20;
        public final String userId;
        // The id of the last topic loaded, from which the next page continues; null for the first.
        public String lastId;

        public TopicSource(String userId) {
            this.userId = userId;
        }

        @Override
        public void getData(boolean refresh, DataCallback<List<BaseData>> callback) {
            if (refresh) {
                lastId = null;
            }
            ApiFactory.getService(ApiService.class)
                    .userFollows(userId, "Topics", null, lastId, PAGE_SIZE, null)
                    .compose(ResponseTransformer.TRANSFORMER)
                    .subscribe(new Observer2<BaseResponse<List<FollowLabelData>>>() {
                        @Override
                        public void onNext(BaseResponse<List<FollowLabelData>> response) {
                            List<BaseData> rows = new ArrayList<>();
                            if (response != null && response.data != null) {
                                for (FollowLabelData topic : response.data) {
                                    rows.add(new SearchTopic(topic.id, topic.name, topic.followerCount,
                                            true, topic.logo, topic.bizType, topic.followType));
                                }
                                if (!response.data.isEmpty()) {
                                    lastId = response.data.get(response.data.size() - 1).id;
                                }
                            }
                            callback.onGetData(rows);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onFailure(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

        @Override
        public void getHeadlineList(String communityMid, int newsId, String serpLanguage, DataCallback<HeadlineBean> callback) {
        }

        @NonNull
        @Override
        public List<ListArticle> getCachedArticles() {
            return Collections.emptyList();
        }

        @Override
        public void getRecommendArticleList(String articleId, DataCallback<List<ListArticle>> callback) {
        }
    }
}
