/*
 * Shows a presenter-held list of live articles in a RecyclerView. The constructor registers the
 * adapter with the presenter, and the row count and each item are always read back from it on
 * demand. Every row uses one item layout and gets a flag that shows a date header when its day
 * differs from the previous row's.
 */
package com.fentedex.news.lorvazo.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.lorvazo.contract.LorvaZoListContract$Presenter;
import com.galviza.britenex.R;

import app.util4.TimeUtils2;

import app.callback3.LayoutInflaterUtils;

public class LorvaZoListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public LorvaZoListContract$Presenter presenter;


    public LorvaZoListAdapter(Activity activity, LorvaZoListContract$Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        // Called from the constructor, so the presenter holds this adapter before any row is
        // bound.
        presenter.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }

    /**
     * Position 0 always shows the header. At position 3 it shows only if items 2 and 3 fall on
     * different days.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The date header is shown when the previous item was posted on another day
        ((LorvaZoListItemViewHolder) holder).bindValue(presenter.getItem(position), (position - 1 >= 0 && position - 1 < getItemCount() ? !TimeUtils2.isSameDay(presenter.getItem(position - 1).postTime, presenter.getItem(position).postTime) : true));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LorvaZoListItemViewHolder(activity, LayoutInflaterUtils.inflateView(parent, R.layout.more_youtube_live_list_item, parent, false));
    }
}
