/*
 * Displays cup standings as one list mixing match cards, team standing rows, titles and empty
 * filler rows. getItemViewType returns each StandingsBeanWrapper's type code unchanged, and
 * onCreateViewHolder maps it to a holder: 0 a match, 1 a standings row, 2 a title, anything else
 * an empty row. onBindViewHolder casts the wrapper's data according to the holder kind. A type 0
 * wrapper must therefore hold a Match and a type 1 wrapper a TeamsBean, or a ClassCastException
 * follows. Title and empty rows are never bound and show only their layout.
 */
package com.fentedex.news.football.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.holder.MatchViewHolder;
import com.fentedex.news.football.data.FootballStandings;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.football.data.StandingsBeanWrapper;
import com.galviza.britenex.R;

import java.util.List;
import java.util.Objects;

import app.callback3.LayoutInflaterUtils;

public class CupStandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so RecyclerView sees changes to this list only after a matching notify
     * call.
     */
    public List<StandingsBeanWrapper> items;

    public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(@NonNull View view) {
            super(view);
        }
    }

    public class EmptyViewHolder2 extends BaseViewHolder2 {
        public EmptyViewHolder2(View view) {
            super(view);
        }
    }

    public class StandingsViewHolder extends BaseViewHolder2 {
        public TextView drawText;
        public TextView goalDiffText;
        public TextView lossText;
        public TextView nameText;
        public TextView playedText;
        public TextView pointsText;
        public TextView winText;

        /**
         * Looks up the seven stat cells once, so binding only has to set their text.
         */
        public StandingsViewHolder(@NonNull View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.name);
            this.playedText = (TextView) view.findViewById(R.id.pl);
            this.winText = (TextView) view.findViewById(R.id.w);
            this.drawText = (TextView) view.findViewById(R.id.d);
            this.lossText = (TextView) view.findViewById(R.id.l);
            this.goalDiffText = (TextView) view.findViewById(R.id.gd);
            this.pointsText = (TextView) view.findViewById(R.id.pts);
        }
    }

    public class TitleViewHolder extends BaseViewHolder2 {
        public TitleViewHolder(@NonNull View view) {
            super(view);
        }
    }

    public CupStandingsAdapter(List<StandingsBeanWrapper> list) {
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        return this.items.get(i).type;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Holders other than match cards and standings rows fall through without binding.
        if (viewHolder instanceof MatchViewHolder) {
            ((MatchViewHolder) viewHolder).bindMatch((Match) this.items.get(i).data);
        } else if (viewHolder instanceof StandingsViewHolder) {
            StandingsViewHolder standingsViewHolder = (StandingsViewHolder) viewHolder;
            StandingsBeanWrapper standingsBeanWrapper = this.items.get(i);
            Objects.requireNonNull(standingsViewHolder);
            FootballStandings.CupBean.GroupBean.TeamsBean teamsBean = (FootballStandings.CupBean.GroupBean.TeamsBean) standingsBeanWrapper.data;
            standingsViewHolder.nameText.setText(teamsBean.getTeamName());
            standingsViewHolder.playedText.setText(teamsBean.getPL());
            standingsViewHolder.winText.setText(teamsBean.getW());
            standingsViewHolder.drawText.setText(teamsBean.getD());
            standingsViewHolder.lossText.setText(teamsBean.getL());
            standingsViewHolder.goalDiffText.setText(teamsBean.getGD());
            standingsViewHolder.pointsText.setText(teamsBean.getPts());
            // Each bind gives the team name a new NoOpClickListener that holds this row's holder.
            standingsViewHolder.nameText.setOnClickListener(new NoOpClickListener(standingsViewHolder));
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Match cards are created with the source name "cup_standings".
        if (i == 0) {
            return new MatchViewHolder(viewGroup, "cup_standings");
        }
        if (i == 1) {
            return new StandingsViewHolder(LayoutInflaterUtils.inflateView(viewGroup, (int) R.layout.more_item_stadings, viewGroup, false));
        }
        // Any code other than 0, 1 or 2 yields an empty row instead of failing.
        if (i != 2) {
            return new EmptyViewHolder2(LayoutInflaterUtils.inflateView(viewGroup, (int) R.layout.more_empty_item, viewGroup, false));
        }
        return new TitleViewHolder(LayoutInflaterUtils.inflateView(viewGroup, (int) R.layout.more_item_stadings_title, viewGroup, false));
    }
}
