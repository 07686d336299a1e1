/*
 * Shows a list of follow channel tabs with one highlighted. selectedPosition marks the highlighted
 * tab. Binding that row both styles it and calls onSelectListener, so the selection callback runs
 * whenever the selected row is bound. Each row's click goes to a TabClickListener, which is given
 * the adapter and the row's position.
 */
package com.fentedex.news.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.ChannelData;
import com.galviza.britenex.R;

import java.util.ArrayList;

import app.callback3.TabClickListener;
import app.callback3.ViewInflater;

public final class FollowTabAdapter extends RecyclerView.Adapter {

    public final ArrayList<ChannelData> tabs;
    /**
     * This defaults to 0, so the first tab starts selected. After changing it, the caller must
     * notify the adapter so the old and new rows are restyled.
     */
    public int selectedPosition;
    public final OnTabSelectListener onSelectListener;

    public FollowTabAdapter(@NonNull ArrayList<ChannelData> tabs, @NonNull OnTabSelectListener onSelectListener) {
        super();
        this.tabs = tabs;
        this.onSelectListener = onSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        TextView textView = (TextView) myHolder.itemView;
        if (this.selectedPosition == position) {
            // The listener fires from inside binding. It therefore runs again each time the
            // selected row is rebound, for example after scrolling away and back, and not only
            // after a click.
            this.onSelectListener.onTabSelected(position, this.tabs.get(position));
            textView.setTextColor(textView.getResources().getColor(R.color.watermelon));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setBackgroundColor(textView.getResources().getColor(R.color.white));
        } else {
            // Non-selected rows are reset explicitly because a recycled view may still carry the
            // selected styling.
            textView.setTextColor(textView.getResources().getColor(R.color.charcoal_grey));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setBackgroundColor(Color.TRANSPARENT);
        }

        textView.setText(this.tabs.get(position).channelName);
        // The listener holds the position from bind time. If the tab list changes, the rows must
        // be rebound so that clicks map to the right tab.
        myHolder.itemView.setOnClickListener(new TabClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateView(parent, "parent", R.layout.more_item_follow_tab, parent, false);
        return new MyViewHolder(view);
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(int index, ChannelData data);
    }
}
