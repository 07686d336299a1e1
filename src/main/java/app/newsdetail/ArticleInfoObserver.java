/*
 * Merges the content-dynamic response into the activity's current article and refreshes the views
 * that depend on it. onNext copies counters, like state, publisher and topic id into the existing
 * article. Then, if the activity is neither finishing nor destroyed, it rebuilds the title panel,
 * rebinds the comment bar with a CommentBottomCallback, refreshes the adapter and, when not
 * offline, loads recommendations. Errors and completion do nothing.
 */
package app.newsdetail;

import androidx.annotation.NonNull;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.NewsDetailActivity;

public class ArticleInfoObserver implements mr.Observer {
    public final NewsDetailActivity activity;

    public ArticleInfoObserver(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onNext(@NonNull Object obj) {
        ListArticle listArticle = (ListArticle) ((BaseResponse) obj).data;
        ListArticle listArticle2 = this.activity.article;
        // Fields are copied into the existing article instead of replacing it, so the body and
        // other fields set by ArticleObserver stay. This copy runs even when the activity is
        // already finishing.
        listArticle2.commentNum = listArticle.commentNum;
        listArticle2.like = listArticle.like;
        listArticle2.likeNum = listArticle.likeNum;
        listArticle2.publisher = listArticle.publisher;
        listArticle2.repostNum = listArticle.repostNum;
        listArticle2.shareNum = listArticle.shareNum;
        listArticle2.viewNum = listArticle.viewNum;
        listArticle2.showViewNum = listArticle.showViewNum;
        listArticle2.topicId = listArticle.topicId;
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            NewsDetailActivity newsDetailActivity = this.activity;
            newsDetailActivity.initTitleAuthorPanel();
            NewsDetailActivity newsDetailActivity2 = this.activity;
            ListArticle listArticle3 = newsDetailActivity2.article;
            // The activity's topicId, which the comment requests in DetailEventConsumer and
            // MatchPostInfoCallback read, comes from the merged article.
            newsDetailActivity2.topicId = listArticle3.topicId;
            newsDetailActivity2.commentBottomView.bindData(listArticle3, "refer_article_detail", new CommentBottomCallback(newsDetailActivity2));
            // Before the adapter exists, the refresh is skipped.
            if (this.activity.detailAdapter != null) {
                this.activity.detailAdapter.notifyDataSetChanged();
            }
            NewsDetailActivity newsDetailActivity3 = this.activity;
            if (!newsDetailActivity3.isOfflineMode) {
                // The article's isSummary flag is passed to loadRecommendations.
                newsDetailActivity3.loadRecommendations(newsDetailActivity3.article.isSummary);
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull or.Disposable disposable) {
        this.activity.loadDisposable = disposable;
    }
}
