/*
 * The vertical list layout of a feed's articles, kept with the list screen it lays out.
 */
package listeners;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentedex.news.fragment.ArticleListFragment;

public final class ArticleLayoutManager extends LinearLayoutManager {
    public final ArticleListFragment fragment;

    public ArticleLayoutManager(ArticleListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
}
