/*
 * Shows a strip of competition names, one of them highlighted, and passes taps on to an
 * OnTabClickListener. Each bound row gets a TabClickListener built from the adapter and that row's
 * position. The highlight follows selectedPosition, which starts at 0, so the first competition
 * stays marked until the field changes and the rows are rebound.
 */
package com.fentedex.news.football.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.Competition;
import com.galviza.britenex.R;

import java.util.ArrayList;

import app.callback3.TabClickListener;
import app.callback3.ViewInflater;

public final class CompetitionTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OnTabClickListener listener;
    /**
     * Index of the highlighted tab; onBindViewHolder compares each position with it.
     */
    public int selectedPosition = 0;
    public final ArrayList<Competition> tabs;

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int i, Competition competition);
    }

    public CompetitionTabAdapter(ArrayList<Competition> tabs, OnTabClickListener onTabClickListener) {
        this.tabs = tabs;
        this.listener = onTabClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TextView textView = (TextView) myViewHolder.itemView;
        // The selected tab gets bold watermelon text on white, and others get normal charcoal grey
        // text on a transparent background. Because every bind sets both states, recycled rows
        // never keep a stale highlight.
        if (position == this.selectedPosition) {
            textView.setTextColor(textView.getResources().getColor(R.color.watermelon));
            textView.setTypeface(Typeface.defaultFromStyle(1));
            textView.setBackgroundColor(textView.getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.charcoal_grey));
            textView.setTypeface(Typeface.defaultFromStyle(0));
            textView.setBackgroundColor(0);
        }
        textView.setText(this.tabs.get(position).getCompetitionName());
        myViewHolder.itemView.setOnClickListener(new TabClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated without being attached to the parent, and onBindViewHolder casts the
        // root view to TextView, so the layout's root must be one.
        View inflateView = ViewInflater.inflateView(viewGroup, "parent", R.layout.more_item_teams_tab, viewGroup, false);
        return new MyViewHolder(inflateView);
    }
}
