/*
 * Opens the detail screen chosen by an article's numeric type, passing an id or the whole article
 * as that screen needs. A null article or an unknown type opens nothing.
 */
package app.callback3;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.video.ui.RelatedVideoActivity;
import com.fentedex.news.vote.activity.VoteDetailActivity;

import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity;

import java.util.List;

public class ArticleNavigator {
    /**
     * Opens the detail screen that matches the article's type.
     */
    public static void openArticleDetail(Activity activity, ListArticle listArticle, @Nullable String placementId) {
        if (listArticle == null) {
            return;
        }
        int type = listArticle.getType();
        // Types 0 to 3 skip every check below and fall through to the news-detail intent at the
        // end.
        if (type != 0 && type != 1 && type != 2 && type != 3) {
            if (type == 6) {
                List<ListVideo> videos = listArticle.videos;
                // A video-type article with no videos opens nothing.
                if (videos != null && videos.size() > 0) {
                    RelatedVideoActivity.launch(activity, listArticle.videos.get(0).id, null);
                }
                return;
            }
            if (type != 7) {
                if (type == 15) {
                    // Types 15, 150, 7000 and 7002 all open micro-blog detail by article id with
                    // an empty first argument.
                    MicroBlogDetailActivity.startFromId(activity, "", listArticle.getId(), false, false, null);
                    return;
                }
                if (type == 16) {
                    // Type 16 (a micro-blog video) is the only route that receives placementId,
                    // as the video list's source.
                    Intent videoIntent = new Intent(activity, MicroBlogVideoListActivity.class);
                    videoIntent.putExtra("article_id", listArticle.getId());
                    videoIntent.putExtra("ACTIVITY_FROM", placementId);
                    videoIntent.putExtra("article", listArticle);
                    activity.startActivity(videoIntent);
                    return;
                }
                if (type == 150) {
                    MicroBlogDetailActivity.startFromId(activity, "", listArticle.getId(), false, false, null);
                    return;
                }
                if (type == 6000) {
                    // Type 6000 reads voteVO without a null check, so vote articles must have it
                    // set.
                    VoteDetailActivity.start(activity, listArticle.voteVO.getId(), false);
                    return;
                }
                if (type == 7000 || type == 7002) {
                    MicroBlogDetailActivity.startFromId(activity, "", listArticle.getId(), false, false, null);
                    return;
                }
                // Types 9 and 10 open the podcast screen, 11 breaks out to the news-detail intent,
                // and any other value returns without opening anything.
                switch (type) {
                    case 9:
                    case 10:
                        PodcastDetailActivity.start(activity, listArticle.id);
                        return;
                    case 11:
                        break;
                    default:
                        return;
                }
            }
        }
        // Types 0-3, 7 and 11 open the regular news detail screen.
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        // The intent carries the id and like count as separate extras as well as the whole
        // article.
        intent.putExtra("key_news_id", listArticle.id);
        intent.putExtra("key_like_number", listArticle.likeNum);
        intent.putExtra("article", listArticle);
        activity.startActivity(intent);
    }
}
