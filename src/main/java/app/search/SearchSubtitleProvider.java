/*
 * Supplies section subtitles for the search result list. Both methods read subTitle from the item
 * at the given position of the fragment's adapter: getTitle returns it as a string, and getView
 * shows it in an inflated more_item_subtitle TextView. position must index an existing adapter
 * item.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.search.fragment.SearchResultFragment;
import com.galviza.britenex.R;

import t0.ViewProvider;

public class SearchSubtitleProvider implements ViewProvider {
    public final SearchResultFragment fragment;

    public SearchSubtitleProvider(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override // t0.ViewProvider
    public String getTitle(int position) {
        ArticleListFragment articleListFragment = this.fragment;
        int noValue = SearchResultFragment.NO_VALUE;
        return articleListFragment.adapter.dataSource.getData(position).subTitle;
    }

    @Override // t0.ViewProvider
    public View getView(int position) {
        Context context = this.fragment.getContext();
        // A fragment with no context yields no view, rather than an inflation failure.
        if (context == null) {
            return null;
        }
        // Inflated without a parent, so the caller attaches it. The layout's root must be a
        // TextView, or the cast throws.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.more_item_subtitle, null, false);
        ArticleListFragment articleListFragment = this.fragment;
        int noValue = SearchResultFragment.NO_VALUE;
        textView.setText(articleListFragment.adapter.dataSource.getData(position).subTitle);
        return textView;
    }
}
