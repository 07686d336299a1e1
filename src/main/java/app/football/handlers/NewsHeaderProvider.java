/*
 * Supplies sticky section headers for a NewsListFragment by reading the subTitle of the article at
 * a position from the fragment's adapter.
 */
package app.football.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.football.fragment.NewsListFragment;
import com.galviza.britenex.R;

import t0.ViewProvider;

public class NewsHeaderProvider implements ViewProvider {

    public final NewsListFragment fragment;

    public final Context context;

    public NewsHeaderProvider(NewsListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public String getTitle(int position) {
        // With no articles the title is null rather than an empty string; otherwise the adapter
        // must hold an item at the position asked for.
        return fragment.listView.getItemCount() == 0 ? null : fragment.listView.getData(position).subTitle;
    }

    @Override
    public View getView(int position) {
        // A new header view is inflated on every call, unattached to any parent, and gets the
        // item's subTitle as its text.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.more_layout_post_history_header, null, false);
        textView.setText(fragment.listView.getData(position).subTitle);
        return textView;
    }
}
