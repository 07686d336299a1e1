/*
 * Holds the empty-state row of the room list. Its view is the binding root, and binding any
 * RoomInfo or payload leaves the row unchanged.
 */
package com.galviza.func.lantaren.ui.roomlist;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ItemEmptyBinding;

import java.util.List;

public final class EmptyViewHolder extends RoomInfoListAdapter.BaseViewHolder {

    public EmptyViewHolder(ItemEmptyBinding binding, String source) {
        super(binding.root);
    }

    @Override
    public void bind(RoomInfo roomInfo, List<Object> payloads) {
    }
}
