/*
 * Displays league filter labels as chips, with the one at selectedIndex marked as selected. Each
 * chip shows its label's displayName and gets a LeagueTabClickListener built from the adapter and
 * its position. A change to selectedIndex shows on screen only once the rows are rebound.
 */
package com.fentedex.news.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.galviza.britenex.R;

import java.util.List;

public class LeagueFilterViewAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FollowLabelData> labels;
    public OnLabelClickListener listener;
    /**
     * Starts at 0, so the first label is highlighted until this changes.
     */
    public int selectedIndex = 0;

    public class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;

        public LabelViewHolder(View view) {
            super(view);
            this.labelView = (TextView) view;
        }
    }

    public interface OnLabelClickListener {
    }

    public LeagueFilterViewAdapter(Context context, List<FollowLabelData> list, OnLabelClickListener onLabelClickListener) {
        this.context = context;
        this.labels = list;
        this.listener = onLabelClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<FollowLabelData> list = this.labels;
        // A null label list counts as empty, so no rows are requested.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) viewHolder;
        String str = this.labels.get(i).displayName;
        labelViewHolder.labelView.setText(str);
        // The selected chip gets the red background with white text (-1 is opaque white), and
        // others get a grey outline with dark text. Each bind sets both states, so recycled chips
        // never keep a stale highlight.
        if (this.selectedIndex == i) {
            labelViewHolder.labelView.setBackgroundResource(R.drawable.bg_red_refresh_rect);
            labelViewHolder.labelView.setTextColor(-1);
        } else {
            labelViewHolder.labelView.setBackgroundResource(R.drawable.bg_stroke_grey_16);
            labelViewHolder.labelView.setTextColor(this.context.getResources().getColor(R.color.dark));
        }
        labelViewHolder.labelView.setOnClickListener(new LeagueTabClickListener(this, i));
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // LabelViewHolder uses the item layout's root view directly as the label TextView, so that
        // root must be a TextView.
        return new LabelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.more_item_league_filter, viewGroup, false));
    }
}
