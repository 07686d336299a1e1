/*
 * Shows a paged list of matches in which two sentinel entries, identified by their match id, stand
 * for a "loading more" row and a "no more data" row. getItemViewType maps each entry to 0 (match),
 * 1 (loading) or 2 (no more data). onCreateViewHolder builds the matching holder, and
 * onBindViewHolder either binds a match or, for the loading row, requests the next page. A page
 * request therefore starts each time the loading sentinel row is bound.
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
import com.fentedex.news.football.fragment.MatchFragment;
import com.fentedex.news.widget.LoadingMoreNew;
import com.galviza.britenex.R;

import java.util.List;

import app.dispatch.CallbackDispatcher;
import app.callback3.LayoutInflaterUtils;

/**
 * @ClassName MatchAdapter
 * 赛况页数据适配器
 * 
 */
public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Carries no methods; onBindViewHolder reaches the fragment by casting this object to
     * FragmentCallback and reading its target.
     */
    public interface MatchLoadMoreListener {
    }

    public Fragment fragment;
    public List<Match> matches;

    public MatchLoadMoreListener loadMoreListener;
    /**
     * Passed to every MatchViewHolder created here.
     */
    public String pageTag;

    public MatchAdapter(Fragment fragment, String pageTag, List<Match> matches, MatchLoadMoreListener loadMoreListener) {
        this.fragment = fragment;
        this.pageTag = pageTag;
        this.matches = matches;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries are told apart by id strings, so real matches need a non-null id that differs
        // from both sentinel values; for example an id of "loading_type" yields type 1.
        Match match = matches.get(position);
        boolean isLoading = match.getMatchId().equals("loading_type");
        boolean isEmpty = match.getMatchId().equals("no_more_data");

        if (isLoading) {
            return 1;
        } else if (isEmpty) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchLoadingHolder) {
            // Without a listener the loading row only shows its loading view and no page is
            // requested.
            if (loadMoreListener != null) {
                // the loading row asks the owning fragment for the next page
                MatchFragment matchFragment = (MatchFragment) ((CallbackDispatcher) loadMoreListener).target;
                matchFragment.loadMore();
            }
        } else if (holder instanceof MatchViewHolder) {
            MatchViewHolder normalViewHolder = (MatchViewHolder) holder;
            // The match is looked up at bind time, so the list may grow between binds as long as
            // the adapter is notified.
            normalViewHolder.bindMatch(matches.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new MatchLoadingHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_list_match_loading, parent, false));
        } else if (viewType == 0) {
            return new MatchViewHolder(parent, pageTag);
        }
        // Any type other than 0 or 1 (in practice 2 from getItemViewType) gets the no-more-data
        // row, inflated with the fragment's context instead of through LayoutInflaterUtils.
        return new MatchNoMoreDataHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.more_item_no_more_data, parent, false));
    }

    public abstract class MatchBaseHolder extends RecyclerView.ViewHolder {
        public MatchBaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class MatchLoadingHolder extends MatchBaseHolder {

        public MatchLoadingHolder(@NonNull View itemView) {
            super(itemView);
            LoadingMoreNew loading = itemView.findViewById(R.id.loading);
            TextView loadingHint = itemView.findViewById(R.id.loading_hint);
            // The hint text is set once at creation, since loading rows carry no per-position
            // data.
            loadingHint.setText(loadingHint.getResources().getString(R.string.loading_more));
        }
    }

    public class MatchNoMoreDataHolder extends MatchBaseHolder {

        public MatchNoMoreDataHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
