/*
 * Supplies the sticky group headers for a MatchFragment list: the group time of the match at a
 * position serves both as the header title and as the text of a freshly inflated TextView.
 */
package app.football.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.football.fragment.MatchFragment;
import com.galviza.britenex.R;

import t0.ViewProvider;

public class MatchHeaderProvider implements ViewProvider {

    public final MatchFragment fragment;

    public final Context context;

    public MatchHeaderProvider(MatchFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public String getTitle(int position) {

        // An empty list gives an empty title instead of indexing into it; a non-empty list must
        // contain the position asked for.
        if (fragment.matches.isEmpty()) {
            return "";
        }

        return fragment.matches.get(position).getGroupTime();
    }

    @Override
    public View getView(int position) {

        // A new header view is inflated on every call and is not attached to any parent.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.more_layout_h2h_header, null, false);

        if (!fragment.matches.isEmpty()) {
            textView.setText(fragment.matches.get(position).getGroupTime());
        }

        return textView;
    }
}
