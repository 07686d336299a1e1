/*
 * Lists fixture matches with a paging footer. Every row is a Match, and two marker match ids stand
 * for rows that are not matches: "loading_type" becomes a loading row and "no_more_data" an
 * end-of-list row. Binding a loading row asks the FixtureFragment behind the LoadMoreListener to
 * load more. Whichever position holds that marker therefore triggers loadMore each time it is
 * bound.
 */
package com.fentedex.news.football.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.holder.MatchViewHolder;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.fragment.FixtureFragment;
import com.fentedex.news.widget.LoadingMoreNew;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.LayoutInflaterUtils;

public class FixtureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used here only for its context when inflating the end-of-list row.
     */
    public Fragment fragment;
    public LoadMoreListener loadMoreListener;
    public List<Match> matches;
    public String sourceName;

    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Each loading row sets its hint text from the loading_more string when it is created.
     */
    public class LoadingViewHolder2 extends BaseViewHolder2 {
        public LoadingViewHolder2(@NonNull View view) {
            super(view);
            LoadingMoreNew loadingView = (LoadingMoreNew) view.findViewById(R.id.loading);
            TextView textView = (TextView) view.findViewById(R.id.loading_hint);
            textView.setText(textView.getResources().getString(R.string.loading_more));
        }
    }

    public class NoMoreDataViewHolder extends BaseViewHolder2 {
        public NoMoreDataViewHolder(@NonNull View view) {
            super(view);
        }
    }

    public interface LoadMoreListener {
    }

    public FixtureAdapter(Fragment fragment, List<Match> list, LoadMoreListener loadMoreListener, String sourceName) {
        this.fragment = fragment;
        this.matches = list;
        this.loadMoreListener = loadMoreListener;
        this.sourceName = sourceName;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Match> list = this.matches;
        // A null list counts as empty, so the adapter can exist before any matches are set.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        Match match = this.matches.get(i);
        // Example: an id of "loading_type" gives type 1, "no_more_data" gives type 2, and any
        // other id such as "123" gives type 0.
        boolean equals = match.getMatchId().equals("loading_type");
        boolean equals2 = match.getMatchId().equals("no_more_data");
        if (equals) {
            return 1;
        }
        return equals2 ? 2 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof LoadingViewHolder2) {
            LoadMoreListener listener = this.loadMoreListener;
            if (listener != null) {
                // The listener is cast to a class whose field b holds the FixtureFragment; a
                // listener of any other class throws a ClassCastException here.
                FixtureFragment fixtureFragment = (FixtureFragment) ((androidx.core.view.a_2) listener).b;
                int i2 = FixtureFragment.DEFAULT_VALUE;
                fixtureFragment.loadMore();
            }
        } else if (viewHolder instanceof MatchViewHolder) {
            ((MatchViewHolder) viewHolder).bindMatch(this.matches.get(i));
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new LoadingViewHolder2(LayoutInflaterUtils.inflateView(viewGroup, (int) R.layout.more_list_match_loading, viewGroup, false));
        }
        // Real matches use the shared MatchViewHolder with the sourceName given to the
        // constructor; type 2 falls through to the end-of-list row.
        if (i == 0) {
            return new MatchViewHolder(viewGroup, this.sourceName);
        }
        return new NoMoreDataViewHolder(LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.more_item_no_more_data, viewGroup, false));
    }
}
