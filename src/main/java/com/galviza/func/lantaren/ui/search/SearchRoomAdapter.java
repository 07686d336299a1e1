/*
 * Shows search results as room rows in a RecyclerView. The owner fills the public items list
 * directly. Each position is bound from that list into a RoomInfoViewHolder created with the
 * "search" tag. Attach events are passed on to the holder.
 */
package com.galviza.func.lantaren.ui.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ItemRoomInfoBinding;
import com.galviza.func.lantaren.ui.roomlist.RoomInfoViewHolder;

import java.util.ArrayList;

import collections.ListUtils;

public final class SearchRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the caller. The adapter never calls notify methods itself, so whoever changes this
     * list has to notify the RecyclerView.
     */
    public final ArrayList<RoomInfo> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof RoomInfoViewHolder) {
            ((RoomInfoViewHolder) viewHolder).bind(ListUtils.get(items, position), new ArrayList<>());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets the same holder, so the instanceof checks in bind and attach always
        // pass for holders made here.
        return new RoomInfoViewHolder(
            ItemRoomInfoBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup, false),
            "search"
        );
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof RoomInfoViewHolder) {
            ((RoomInfoViewHolder) viewHolder).onViewAttachedToWindow();
        }
    }
}
