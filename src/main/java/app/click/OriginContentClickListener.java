/*
 * Opens the detail page for the article's originContent on click, with the fragment's activity as
 * context and null as the last argument. originContent is read at click time, not at construction.
 */
package app.click;

import android.view.View;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;

import app.callback3.ArticleNavigator;

public class OriginContentClickListener
implements View.OnClickListener {
    public final MicroBlogDetailFragment fragment;
    public final ListArticle article;

    public OriginContentClickListener(MicroBlogDetailFragment microBlogDetailFragment, ListArticle listArticle) {
        this.fragment = microBlogDetailFragment;
        this.article = listArticle;
    }

    @Override
    public void onClick(View view) {
        ArticleNavigator.openArticleDetail(this.fragment.getActivity(), this.article.originContent, null);
    }
}
