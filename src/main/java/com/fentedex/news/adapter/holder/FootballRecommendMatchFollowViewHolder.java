/*
 * Shows recommended matches in a nested list with a "view more" link. initViews configures the
 * nested list once per view setup. bindData builds a FeedMatchesAdapter over data.matches, tagged
 * with a fixed source string, and wires the link to a routing click listener. Payload updates are
 * ignored, so only a full bind changes the matches shown.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.adapter.FeedMatchesAdapter;
import com.fentedex.news.football.data.Match;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.DensityUtils;

import app.callback3.ArticleListView;
import app.click3.RoutingClickListener;
import app.callbacks.MatchListData;

public class FootballRecommendMatchFollowViewHolder extends BaseViewHolder<MatchListData> {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public RecyclerView recyclerView;
    public LinearLayout viewMoreLayout;

    public FootballRecommendMatchFollowViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        List<Match> matches = item.matches;
        // A new adapter is built on every bind, directly over the data's match list.
        final FeedMatchesAdapter feedMatchesAdapter = new FeedMatchesAdapter(activity, fragment, matches, "second_match");
        recyclerView.setAdapter(feedMatchesAdapter);

        viewMoreLayout.setOnClickListener(new RoutingClickListener(this));
    }

    @Override
    public void initViews(@NonNull View itemView) {
        recyclerView = itemView.findViewById(R.id.rv_recommend_matches);
        viewMoreLayout = itemView.findViewById(R.id.tv_view_more);
        // The inner list is made non-focusable and kept out of nested scrolling, so it does not
        // take focus from, or scroll-coordinate with, the outer feed.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Added during view setup, not in bindData, because each addItemDecoration call adds
        // another decoration and spacing would stack on every bind. The three sizes are 1dp, 16dp
        // and 16dp converted to pixels.
        recyclerView.addItemDecoration(new Decoration(recyclerView.getContext(), DensityUtils.dpToPx(activity, 1), DensityUtils.dpToPx(activity, 16), DensityUtils.dpToPx(activity, 16)));
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List payloads) {
    }
}
