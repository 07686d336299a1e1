/*
 * Lists football matches in a feed, one MatchViewHolder per match. Each holder is created with the
 * adapter's sourceTag and given sourceRefer as its channelId, then binds the match at its
 * position.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.holder.MatchViewHolder;
import com.fentedex.news.football.data.Match;

import java.util.List;

public class FeedMatchesAdapter extends RecyclerView.Adapter {

    public List<Match> matches;
    public String sourceTag;
    public String sourceRefer;

    public FeedMatchesAdapter(Activity activity, Fragment fragment, List<Match> matches, String sourceTag) {
        this.matches = matches;
        this.sourceTag = sourceTag;
    }
    /**
     * Use this constructor when holders need a channel id. With the other constructor sourceRefer
     * stays null, and holders get a null channelId.
     */
    public FeedMatchesAdapter(Activity activity, Fragment fragment, List<Match> matches, String sourceTag, String sourceRefer) {
        this.matches = matches;
        this.sourceTag = sourceTag;
        this.sourceRefer = sourceRefer;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. A non-null list is read by position in onBindViewHolder, so
        // it must not shrink without notifying the adapter.
        return matches == null ? 0 : matches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MatchViewHolder viewHolder = (MatchViewHolder)holder;
        viewHolder.bindMatch(matches.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored, so every row is a match row.
        MatchViewHolder viewHolder = new MatchViewHolder(parent,  sourceTag);
        viewHolder.channelId = sourceRefer;
        return viewHolder;

    }

}
