/*
 * Lists the players of one team in a RecyclerView, each row showing photo, name, formatted age,
 * country and a role line. onBindViewHolder casts the holder to the abstract base and calls bind
 * with the player at that position. The role line shows the player's type text when it contains
 * "coach". Otherwise it shows a numbered label with the shirt number appended in bold through a
 * StyleSpan.
 */
package com.fentedex.news.football.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.data.TeamPlayer;
import com.fentedex.news.util.ColoredTextBuilder;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.util9.ImageLoader;
import app.callback3.LayoutInflaterUtils;

/**
 * @ClassName TeamPlayerAdapter
 * 参赛球队的球员数据 适配器
 * 
 */
public class TeamPlayerAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference from the constructor's ArrayList; it must be non-null because
     * getItemCount calls size on it.
     */
    public List<TeamPlayer.PlayersBean> players;

    public TeamPlayerAdapter(ArrayList<TeamPlayer.PlayersBean> players) {
        this.players = players;
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, so every row is created as a TeamPlayerHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns subclasses of
        // TeamPlayerBaseHolder.
        TeamPlayerBaseHolder baseHolder = (TeamPlayerBaseHolder) holder;
        baseHolder.bind(players.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TeamPlayerHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_item_team_player, parent, false));
        }
        return new TeamPlayerEmptyHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_empty_item, parent, false));
    }

    public abstract class TeamPlayerBaseHolder extends RecyclerView.ViewHolder {

        public TeamPlayerBaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(TeamPlayer.PlayersBean player);
    }

    public class TeamPlayerHolder extends TeamPlayerBaseHolder {

        public TextView nameText;
        public CircleImageView logoImage;
        public TextView ageText;
        public TextView roleText;
        public TextView countryText;

        /**
         * Views are looked up once per holder; bind then only sets values on them.
         */
        public TeamPlayerHolder(@NonNull View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.logo);
            nameText = itemView.findViewById(R.id.name);
            ageText = itemView.findViewById(R.id.age);
            roleText = itemView.findViewById(R.id.role);
            countryText = itemView.findViewById(R.id.country);
        }


        @Override
        public void bind(TeamPlayer.PlayersBean player) {
            ImageLoader.loadImageWithPlaceholders(logoImage,player.getLogo(),null,R.drawable.ic_follow_default,R.drawable.ic_follow_default);
            nameText.setText(player.getName());

            // The age is inserted into the R.string.age format string, so its wording and
            // placement come from resources.
            ageText.setText(ageText.getResources().getString(R.string.age,player.getAge()));
            countryText.setText(player.getCountry());

            // The emptiness check comes first so contains is never called on a null type; for
            // example, a type of "head coach" is shown unchanged.
            if (!TextUtils.isEmpty(player.getType()) && player.getType().contains("coach")) {
                roleText.setText(player.getType());
            } else {
                // Player branch: starts from the localized number label and appends the shirt
                // number when there is one.
                String num = roleText.getResources().getString(R.string.num);
                ColoredTextBuilder colored = new ColoredTextBuilder(num);
                TextView textView = roleText;
                String shirtNum = player.getShirtNumber();
                // With a null or empty shirt number, only the label is shown and no bold span is
                // added.
                if (!TextUtils.isEmpty(shirtNum)) {
                    // s marks where the shirt number will start, so the bold span covers exactly
                    // the appended characters: with a 4-character label and shirt number "10", s
                    // is 4 and the span runs from 4 to 6, leaving the label in normal weight.
                    int s = colored.length();
                    colored.append(shirtNum);
                    colored.setSpan(new StyleSpan(Typeface.BOLD), s, colored.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                textView.setText(colored);
            }
        }
    }

    public class TeamPlayerEmptyHolder extends TeamPlayerBaseHolder {

        public TeamPlayerEmptyHolder(View itemView) {
            super(itemView);
        }

        /**
         * Blank rows have no views, so the player is ignored.
         */
        @Override
        public void bind(TeamPlayer.PlayersBean player) {

        }
    }
}
