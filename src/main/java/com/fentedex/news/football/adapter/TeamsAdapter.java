/*
 * Shows the teams of a competition as selectable rows with logo, name and a check icon that is
 * visible only for followed teams. A full bind fills all of these and attaches a fresh click
 * listener holding the holder and the team. A bind with payloads only refreshes the check icon, so
 * the logo is not reloaded when just the follow state changes. A null list gives no rows.
 */
package com.fentedex.news.football.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.Competition;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.List;

import app.util9.ImageLoader;
import app.callback3.LayoutInflaterUtils;

public class TeamsAdapter extends RecyclerView.Adapter {

    public interface TeamSelectListener {
    }

    public TeamSelectListener selectListener;
    public List<Competition.Team> teams;

    /**
     * The listener is marked non-null and kept for the adapter's lifetime.
     */
    public TeamsAdapter(List<Competition.Team> teams, @NonNull TeamSelectListener selectListener) {
        this.selectListener = selectListener;
        this.teams = teams;
    }

    @Override
    public int getItemCount() {
        return teams == null ? 0 : teams.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamsHolder teamsHolder = (TeamsHolder) holder;
        Competition.Team team = teams.get(position);

        teamsHolder.nameText.setText(team.getTeamName());
        ImageLoader.loadImageWithPlaceholders(teamsHolder.logoImage,team.getTeamLogo(),null,R.drawable.ic_follow_default,R.drawable.ic_follow_default);
        // GONE rather than INVISIBLE, so a row for a team that is not followed lays out as if the
        // icon were absent.
        teamsHolder.selectButton.setVisibility(team.isIsFollowed() ? View.VISIBLE : View.GONE);


        // A new listener is set on every bind because holders are recycled; one created for an
        // earlier position would act on the wrong team.
        teamsHolder.itemView.setOnClickListener(new TeamFollowClickListener(teamsHolder, team));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_select_team, parent, false);
        return new TeamsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        TeamsHolder teamsHolder = (TeamsHolder) holder;
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation forwards to the two-argument
            // onBindViewHolder, which does a full bind.
            super.onBindViewHolder(teamsHolder, position, payloads);
        } else {
            // Partial update path: a notify call carrying any payload lands here and re-reads only
            // isIsFollowed for that position.
            Competition.Team team = teams.get(position);
            boolean selected = team.isIsFollowed();
            teamsHolder.selectButton.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    public class TeamsHolder extends RecyclerView.ViewHolder {

        public CircleImageView logoImage;
        public TextView nameText;
        public AppCompatImageView selectButton;
        public final TeamsAdapter teamsAdapter = TeamsAdapter.this;

        public TeamsHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.logo);
            nameText = itemView.findViewById(R.id.name);
            selectButton = itemView.findViewById(R.id.select_btn);
        }
    }
}
