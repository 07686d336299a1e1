/*
 * Holds one row's binding plus the item and position last bound to it, and routes clicks on the
 * row through a ClickDispatcher built with this holder.
 */
package com.galviza.func.lantaren.ui.setting.type;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.func.lantaren.data.RoomType;
import com.galviza.func.lantaren.databinding.LayoutRoomTypeItemBinding;

import pk.ClickDispatcher;

public final class RoomTypeViewHolder extends RecyclerView.ViewHolder {

    public final static int VIEW_TYPE = 0;

    public final LayoutRoomTypeItemBinding binding;
    public final RoomTypeListAdapter.OnRoomTypeSelectedListener listener;
    public RoomType roomType;
    /**
     * -1 until the adapter binds this holder.
     */
    public int position = -1;

    public RoomTypeViewHolder(LayoutRoomTypeItemBinding binding, RoomTypeListAdapter.OnRoomTypeSelectedListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        itemView.setOnClickListener(new ClickDispatcher(this));
    }

}
