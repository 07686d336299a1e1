/*
 * Handles pull-to-refresh on a MatchFragment: the tab titled Matches loads earlier matches, and
 * every other tab does a full refresh.
 */
package app.football.handlers;

import androidx.annotation.NonNull;

import com.fentedex.news.football.fragment.MatchFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MatchRefreshListener implements OnRefreshListener {

    public final MatchFragment fragment;

    public MatchRefreshListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (fragment.title.equals("Matches")) {
            // The history load starts from the index of the first match shown, or from the string
            // first when nothing is loaded yet.
            fragment.loadMatches("loadHistory", fragment.matches.isEmpty() ? "first" : fragment.matches.get(0).getMatchIndex(), 1);
        } else {
            fragment.refresh();
        }
    }
}
