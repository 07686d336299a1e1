/*
 * Lists podcast categories with a single row type and leaves all drawing to
 * PodcastCategoryViewHolder, which receives the whole list plus a position. The showNumber flag is
 * fixed at construction and forwarded to every holder.
 */
package com.fentedex.news.listening.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.galviza.britenex.R;

import java.util.List;

import podcast.PodcastCategoryViewHolder;

import app.callback3.LayoutInflaterUtils;

public class PodCastListAdapter extends RecyclerView.Adapter{

    /**
     * The constructor does not set this field; while it is null the adapter reports zero items.
     */
    public List<FollowLabelData> dataList;
    public Activity activity;
    public boolean showNumber;

    public PodCastListAdapter(Activity activity, boolean showNumber) {
        this.activity = activity;
        this.showNumber = showNumber;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_podcast_category, parent, false);
        return new PodcastCategoryViewHolder(activity, showNumber, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PodcastCategoryViewHolder categoryViewHolder = (PodcastCategoryViewHolder) holder;
        // The holder gets the whole list rather than one item and picks its own entry by position.
        categoryViewHolder.bindData(dataList, position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        PodcastCategoryViewHolder categoryViewHolder = (PodcastCategoryViewHolder) holder;
        if (payloads.isEmpty()) { // 当payloads为空时，全局更新
            // RecyclerView's default three-argument bind forwards to the two-argument one, so both
            // branches end in bindData with the full list, and payload contents are never
            // inspected.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            categoryViewHolder.bindData(dataList, position);
        }
    }
}
