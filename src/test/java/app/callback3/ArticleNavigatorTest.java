package app.callback3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleNavigatorTest {

    private static ListArticle article(String id, int showStyle) {
        ListArticle article = new ListArticle();
        article.id = id;
        article.showStyle = showStyle;
        return article;
    }

    @Test
    public void opensTheScreenThatMatchesTheArticleType() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        // showStyle 6 is a micro-blog video (type 16): its list opens with the refer as source.
        ArticleNavigator.openArticleDetail(activity, article("v1", 6), "foryou");
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(MicroBlogVideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v1", video.getStringExtra("article_id"));
        assertEquals("foryou", video.getStringExtra("ACTIVITY_FROM"));

        // A plain article (showStyle 0) opens the news detail with its id.
        ArticleNavigator.openArticleDetail(activity, article("n1", 0), "foryou");
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n1", news.getStringExtra("key_news_id"));
    }
}
