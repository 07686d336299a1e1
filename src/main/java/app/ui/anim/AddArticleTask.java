/*
 * Inserts an article right after the first list item whose id equals articleId, records that id in
 * the activity's timedOutIds, and hands the adapter a fresh copy of the list. When no item
 * matches, nothing happens.
 */
package app.ui.anim;

import android.text.TextUtils;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.video.ui.FullScreenVideoActivity;

import java.util.ArrayList;

public class AddArticleTask implements Runnable {
    public final FullScreenVideoActivity activity;
    public final String articleId;
    public final ListArticle article;

    public AddArticleTask(FullScreenVideoActivity activity, String id, ListArticle article) {
        this.activity = activity;
        this.articleId = id;
        this.article = article;
    }

    @Override
    public void run() {
        int size = this.activity.articles.size();
        for (int index = 0; index < size; index++) {
            if (TextUtils.equals(this.activity.articles.get(index).id, this.articleId)) {
                // Example: articles A, B, C with articleId B give A, B, X, C.
                this.activity.articles.add(index + 1, this.article);
                this.activity.timedOutIds.add(this.articleId);
                String title = this.article.title;
                this.activity.adapter.submitList(new ArrayList(this.activity.articles));
                // Stopping here matters because the list just grew while size stayed fixed.
                break;
            }
        }
    }
}
