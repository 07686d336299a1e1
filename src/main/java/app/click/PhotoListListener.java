/*
 * Holds the micro blog detail fragment and an article, acting as the listener for photo list
 * clicks.
 */
package app.click;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;
import com.fentedex.news.microblog.ui.view.PhotoListView;

public class PhotoListListener
implements PhotoListView.OnPhotoListClickListener {
    public final MicroBlogDetailFragment fragment;
    public final ListArticle article;

    public PhotoListListener(MicroBlogDetailFragment microBlogDetailFragment, ListArticle listArticle) {
        this.fragment = microBlogDetailFragment;
        this.article = listArticle;
    }
}
