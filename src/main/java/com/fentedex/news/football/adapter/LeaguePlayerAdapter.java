/*
 * Shows a list of league players in a RecyclerView, one row per entry of the players list.
 * onCreateViewHolder picks a holder class by view type, and onBindViewHolder casts it to the
 * shared abstract base and calls bind with the player at that position, so each holder type fills
 * its own views. The player row loads the logo with fallback images and writes name, rank, team
 * and goals, while the blank holder ignores its data.
 */
package com.fentedex.news.football.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.data.LeaguePlayer;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.ImageLoader;
import app.callback3.LayoutInflaterUtils;

/**
 * @ClassName LeaguePlayerAdapter
 * 赛事球员数据适配器
 * 
 */
public class LeaguePlayerAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by getItemCount and onBindViewHolder; the constructor stores the
     * reference, so later changes to that list appear once the adapter is notified.
     */
    public List<LeaguePlayer> players;

    public LeaguePlayerAdapter(List<LeaguePlayer> players) {
        this.players = players;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder always takes its player-row branch.
        return 0;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns subclasses of
        // LeaguePlayerBaseHolder.
        LeaguePlayerBaseHolder baseHolder = (LeaguePlayerBaseHolder) holder;
        baseHolder.bind(players.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new LeaguePlayerHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_league_player, parent, false));
        }
        return new LeaguePlayerEmptyHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_empty_item, parent, false));
    }

    public abstract class LeaguePlayerBaseHolder extends RecyclerView.ViewHolder {

        public LeaguePlayerBaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Each subclass fills its own views from one player; it runs on every bind, including
         * binds of recycled holders.
         */
        public abstract void bind(LeaguePlayer player);
    }

    public class LeaguePlayerHolder extends LeaguePlayerBaseHolder {

        public TextView rankText;
        public CircleImageView logoImage;
        public TextView nameText;
        public TextView teamText;
        public TextView goalsText;

        public LeaguePlayerHolder(@NonNull View itemView) {
            super(itemView);
            // View lookups run once per holder rather than per bind, so recycled rows reuse these
            // references.
            rankText = itemView.findViewById(R.id.num);
            logoImage = itemView.findViewById(R.id.logo);
            nameText = itemView.findViewById(R.id.name);
            teamText = itemView.findViewById(R.id.team);
            goalsText = itemView.findViewById(R.id.goals);
        }

        @Override
        public void bind(LeaguePlayer player) {
            // Both drawable arguments are the default follow icon, so whichever fallback the
            // loader uses, the circle shows that same image.
            ImageLoader.loadImageWithPlaceholders(logoImage, player.getPlayerLogo(), null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            nameText.setText(player.getPlayerName());
            // Concatenating with "" turns the rank into a String; passing the bare int to setText
            // would make TextView read it as a resource id.
            rankText.setText(player.getRank() + "");
            teamText.setText(player.getTeamName());
            goalsText.setText(player.getGoals());
        }
    }

    public class LeaguePlayerEmptyHolder extends LeaguePlayerBaseHolder {

        public LeaguePlayerEmptyHolder(View itemView) {
            super(itemView);
        }

        /**
         * Blank rows carry no views to fill, so binding does nothing.
         */
        @Override
        public void bind(LeaguePlayer player) {

        }
    }

}
