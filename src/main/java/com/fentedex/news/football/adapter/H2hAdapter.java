/*
 * Shows head-to-head data as a list of MatchesBean entries whose type field picks the row: 0 a
 * team header with logo and name, 1 a match, anything else an empty filler. Every holder extends
 * BaseViewHolder2 and implements bind, so onBindViewHolder only forwards the entry to the holder
 * created for its type. Match rows print the start date, both team names, and either the score or
 * a VS label. The score order is reversed in right-to-left layouts.
 */
package com.fentedex.news.football.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.data.H2HBean;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.services.LayoutUtils;
import app.callback3.LayoutInflaterUtils;
import app.util9.ImageLoader;

public class H2hAdapter extends RecyclerView.Adapter {
    public List<H2HBean.MatchesBean> matches;

    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        /**
         * Each row kind fills its own views from the same bean type; the empty row ignores the
         * bean.
         */
        public abstract void bind(H2HBean.MatchesBean matchesBean);

        public BaseViewHolder2(@NonNull View view) {
            super(view);
        }
    }

    public class EmptyViewHolder2 extends BaseViewHolder2 {
        public EmptyViewHolder2(View view) {
            super(view);
        }

        @Override
        public void bind(H2HBean.MatchesBean matchesBean) {
        }
    }

    public class MatchViewHolder2 extends BaseViewHolder2 {
        public TextView awayNameText;
        public TextView homeNameText;
        public TextView scoreText;
        public TextView timeText;

        public MatchViewHolder2(@NonNull View view) {
            super(view);
            this.timeText = (TextView) view.findViewById(com.appsflyer.R.id.time);
            this.homeNameText = (TextView) view.findViewById(R.id.homeName);
            this.scoreText = (TextView) view.findViewById(R.id.score);
            this.awayNameText = (TextView) view.findViewById(R.id.awayName);
        }

        @Override
        public void bind(H2HBean.MatchesBean matchesBean) {
            // startTime is read as milliseconds since the epoch and printed as year-month-day in
            // the device's default time zone, with US formatting.
            this.timeText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(matchesBean.getStartTime())));
            this.homeNameText.setText(matchesBean.getHomeName());
            // Only a status exactly equal to "Played" shows a score; any other status shows the VS
            // string.
            if (matchesBean.getStatus().equals("Played")) {
                if (LayoutUtils.isRtl(this.homeNameText.getContext())) {
                    // In a right-to-left layout the away score comes first: home 2 and away 1 give
                    // "1-2" here and "2-1" in the left-to-right branch.
                    this.scoreText.setText(String.format("%s-%s", matchesBean.getAwayScore(), matchesBean.getHomeScore()));
                } else {
                    this.scoreText.setText(String.format("%s-%s", matchesBean.getHomeScore(), matchesBean.getAwayScore()));
                }
            } else {
                TextView textView = this.scoreText;
                textView.setText(textView.getResources().getString(R.string.VS));
            }
            this.awayNameText.setText(matchesBean.getAwayName());
        }
    }

    public class TeamViewHolder extends BaseViewHolder2 {
        public CircleImageView logoView;
        public TextView nameText;

        public TeamViewHolder(@NonNull View view) {
            super(view);
            this.logoView = (CircleImageView) view.findViewById(R.id.logo);
            this.nameText = (TextView) view.findViewById(R.id.name);
        }

        @Override
        public void bind(H2HBean.MatchesBean matchesBean) {
            // ic_follow_default is passed for both drawable arguments, and the image source is the
            // bean's teamLogo field.
            ImageLoader.loadImageWithPlaceholders(this.logoView, matchesBean.teamLogo, null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            this.nameText.setText(matchesBean.teamName);
        }
    }

    public H2hAdapter(List<H2HBean.MatchesBean> list) {
        this.matches = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.matches.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        return this.matches.get(i).type;
    }

    /**
     * Every holder created by onCreateViewHolder is a BaseViewHolder2, so this cast always holds
     * and the entry's own holder does the binding.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((BaseViewHolder2) viewHolder).bind(this.matches.get(i));
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 gives a team header, 1 a match row and any other value an empty row, matching the
        // codes stored in each bean's type field.
        if (i != 0) {
            return i != 1 ? new EmptyViewHolder2(LayoutInflaterUtils.inflateView(viewGroup, (int) R.layout.more_empty_item, viewGroup, false)) : new MatchViewHolder2(LayoutInflaterUtils.inflateView(viewGroup, (int) R.layout.more_item_h2h, viewGroup, false));
        }
        return new TeamViewHolder(LayoutInflaterUtils.inflateView(viewGroup, (int) R.layout.more_item_h2h_team, viewGroup, false));
    }
}
