/*
 * Renders a league table, one row per Standings entry, with rank, team logo and name, games
 * played, goal difference and points. The rank shown is the row position plus one, not a field of
 * the entry, so the list must already be in table order. The first three rows get a tinted
 * background that sets them apart.
 */
package com.fentedex.news.football.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.data.Standings;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.ImageLoader;
import app.callback3.LayoutInflaterUtils;

/**
 * @ClassName StandingsAdapter
 * 积分榜
 * 
 */
public class StandingsAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null, because getItemCount calls size on it directly.
     */
    public List<Standings> standings;

    public StandingsAdapter(List<Standings> standings) {
        this.standings = standings;
    }

    @Override
    public int getItemCount() {
        return standings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StandingsHolder liveHolder = (StandingsHolder) holder;
        Standings standing = standings.get(position);

        // Both branches set a color because holders are recycled: without the else, a row reused
        // from positions 0 to 2 would keep the tint further down the list.
        if (position < 3) {
            liveHolder.itemView.setBackgroundColor(Color.parseColor("#33B0C4AC"));
        } else {
            liveHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        // For example, position 0 shows "1" and position 19 shows "20"; String.valueOf yields a
        // String, so TextView does not treat the number as a resource id.
        liveHolder.rankText.setText(String.valueOf(position + 1));
        liveHolder.teamNameText.setText(standing.getTeamName());
        liveHolder.playedText.setText(standing.getpL());
        liveHolder.goalDiffText.setText(standing.getgD());
        liveHolder.pointsText.setText(standing.getPts());

        // The default follow icon is passed for both fallback drawables.
        ImageLoader.loadImageWithPlaceholders(liveHolder.teamIcon,standing.getTeamLogo(),null,R.drawable.ic_follow_default,R.drawable.ic_follow_default);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StandingsHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_football_standings_normal, parent, false));
    }

    /**
     * View references are looked up once here and reused by every bind of this holder.
     */
    public class StandingsHolder extends RecyclerView.ViewHolder {

        public TextView rankText;
        public ImageView teamIcon;
        public TextView teamNameText;
        public TextView playedText;
        public TextView goalDiffText;
        public TextView pointsText;

        public StandingsHolder(@NonNull View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.tv_team_rank);
            teamIcon = itemView.findViewById(R.id.iv_team_icon);
            teamNameText = itemView.findViewById(R.id.tv_team_name);
            playedText = itemView.findViewById(R.id.tv_team_pl);
            goalDiffText = itemView.findViewById(R.id.tv_team_GD);
            pointsText = itemView.findViewById(R.id.tv_team_Pts);
        }
    }
}
