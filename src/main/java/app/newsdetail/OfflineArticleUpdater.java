/*
 * Applies results delivered to a NewsDetailActivity, with the behaviour chosen by the type given
 * at construction. The default branch turns a cached OfflineArticleList into a fresh ListArticle
 * on the activity and binds it. If nothing was cached, it shows the empty hint, and on both paths
 * it re-enables the action buttons. Type 1 sets the listen button from a StringPair whose key is
 * compared with the article id. Type 2 switches the page out of web mode, and type 0 copies like
 * state from a CommentPayload into matching comments in the detail list.
 */
package app.newsdetail;

import android.text.TextUtils;
import android.view.View;

import app.listening2.StringPair;
import app.newsdetail.comments.CommentListBase;
import app.payload.CommentPayload;

import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.galviza.britenex.R;

import java.util.Objects;

public final class OfflineArticleUpdater implements io.reactivex.functions.Consumer {
    public final int type;
    public final NewsDetailActivity activity;

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        int index = 0;
        // default is written first, but Java still matches by value: 0, 1 and 2 reach their own
        // cases, and any other value, such as 3, runs the offline branch.
        switch (type) {
            default:
                NewsDetailActivity newsDetailActivity = this.activity;
                OfflineArticleList offlineArticleList = obj instanceof OfflineArticleList ? (OfflineArticleList) obj : null;
                int offlineFlag = NewsDetailActivity.NO_FLAG;
                Objects.requireNonNull(newsDetailActivity);
                if (offlineArticleList != null) {
                    // Only title, body, origin URL, update time, source name, source logo and
                    // header logo are copied, so every other ListArticle field keeps its default
                    // value.
                    ListArticle listArticle = new ListArticle();
                    newsDetailActivity.article = listArticle;
                    listArticle.title = offlineArticleList.getArticleTitle();
                    newsDetailActivity.article.body = offlineArticleList.getBody();
                    newsDetailActivity.article.originUrl = offlineArticleList.getOriginUrl();
                    newsDetailActivity.article.postTime = offlineArticleList.getUpdateTime();
                    ArticleSource articleSource = new ArticleSource();
                    articleSource.name = offlineArticleList.getSource();
                    articleSource.logo = offlineArticleList.getLogoImgUrl();
                    newsDetailActivity.article.publisher = articleSource;
                    newsDetailActivity.article.headerLogoUrl = offlineArticleList.getHeaderLogoUrl();
                    // The false argument here differs from ArticleObserver's network path, which
                    // calls bindArticleView(true).
                    newsDetailActivity.bindArticleView(false);
                } else {
                    newsDetailActivity.loadingView.showHintWithBackground(0, null, null, newsDetailActivity.isFromPushMessage);
                }
                // This runs after both outcomes, so the buttons are enabled whether or not a
                // cached copy existed.
                newsDetailActivity.setActionButtonsEnabled(true);
                return;
            case 1:
                NewsDetailActivity newsDetailActivity2 = this.activity;
                StringPair stringPair = (StringPair) obj;
                int listenFlag = NewsDetailActivity.NO_FLAG;
                Objects.requireNonNull(newsDetailActivity2);
                String str = stringPair.key;
                View view = newsDetailActivity2.listenLoadingContainer;
                // Nothing changes until the listen loading container, the audio player view and
                // the article all exist.
                if (!(view == null || newsDetailActivity2.audioPlayerView == null || newsDetailActivity2.article == null)) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the spinner is hidden and the play
                    // button is shown.
                    view.setVisibility(8);
                    newsDetailActivity2.listenPlayButton.setVisibility(0);
                    // A key equal to this article's id shows the pause icon, and any other key
                    // shows play. TextUtils.equals treats two nulls as equal.
                    if (TextUtils.equals(str, newsDetailActivity2.article.id)) {
                        newsDetailActivity2.listenPlayButton.setImageResource(R.drawable.svg_detail_listening_pause);
                        return;
                    } else {
                        newsDetailActivity2.listenPlayButton.setImageResource(R.drawable.svg_detail_listening_play);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                NewsDetailActivity newsDetailActivity3 = this.activity;
                CommentListBase commentListBase = (CommentListBase) obj;
                // Any arrival of this event clears isWebMode and redraws the content, whatever the
                // comment list holds.
                newsDetailActivity3.isWebMode = false;
                newsDetailActivity3.refreshContentMode();
                return;
            case 0:
                NewsDetailActivity newsDetailActivity4 = this.activity;
                CommentPayload commentPayload = (CommentPayload) obj;
                // Update the like state of matching comments, at most two of them
                int matched = 0;
                while (index < newsDetailActivity4.detailItems.size()) {
                    // Rows match on commentId through TextUtils.equals, so a payload whose
                    // commentId is null matches comments whose id is also null.
                    if ((newsDetailActivity4.detailItems.get(index).value instanceof Comment) && ((Comment) newsDetailActivity4.detailItems.get(index).value) != null && TextUtils.equals(commentPayload.comment.commentId, ((Comment) newsDetailActivity4.detailItems.get(index).value).commentId)) {
                        Comment comment = commentPayload.comment;
                        Comment listComment = (Comment) newsDetailActivity4.detailItems.get(index).value;
                        listComment.like = comment.like;
                        listComment.likeCount = comment.likeCount;
                        // notifyItemChanged redraws only the changed row instead of rebinding the
                        // whole list.
                        newsDetailActivity4.detailAdapter.notifyItemChanged(index);
                        matched++;
                        if (matched > 1) {
                            return;
                        }
                    }
                    index++;
                }
                return;
        }
    }

    public OfflineArticleUpdater(NewsDetailActivity newsDetailActivity, int type) {
        this.type = type;
        this.activity = newsDetailActivity;
    }
}
