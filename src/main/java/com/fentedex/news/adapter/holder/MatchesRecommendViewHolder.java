/*
 * Wraps the ListArticle's footballMatch in a one-item list and shows it through a nested
 * RecyclerView driven by FeedMatchesAdapter, with feed_match as the refer source. bind() builds a
 * new adapter on every call; partialBind only asks the current adapter to redraw.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.adapter.FeedMatchesAdapter;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.data.Match;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import display.DensityUtils;

import app.callback3.ArticleListView;

public class MatchesRecommendViewHolder extends BaseViewHolder<ListArticle> {
    public RecyclerView recommendList;

    public MatchesRecommendViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View view) {
        super(activity, fragment, view);
    }

    @Override
    public void initViews(@NonNull View view) {
        recommendList = view.findViewById(R.id.rv_recommend_matches);
    }

    @Override
    public void bindData() {
        // The list always holds exactly one entry, the article's footballMatch.
        ArrayList<Match> list = new ArrayList<>();

        list.add(item.footballMatch);
        FeedMatchesAdapter adapter = new FeedMatchesAdapter(activity, fragment, list, "feed_match", getRefer());
        // Focus and nested scrolling are turned off so the inner list neither takes focus nor
        // scrolls on its own inside the outer feed.
        recommendList.setFocusable(false);
        recommendList.setNestedScrollingEnabled(false);

        if (recommendList.getItemDecorationCount() == 0) {
            recommendList.addItemDecoration(new Decoration(recommendList.getContext(), DensityUtils.dp2px(activity, 1), DensityUtils.dp2px(activity, 16), DensityUtils.dp2px(activity, 16)));
        }

        recommendList
                .setAdapter(adapter);
    }

    @Override
    public void bindPayloads(int position, ArticleListView listView, List<Object> payloads) {
        // Redraws every item of the adapter already attached. Before bind() has set one, nothing
        // happens.
        RecyclerView.Adapter adapter = recommendList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
