/*
 * The backpack list's last row, leading to the mall: a tap opens the mall from the bag, through
 * MenuClickListener's mall action.
 */
package com.galviza.func.backpack.list.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;
import com.galviza.func.backpack.databinding.ItemEquipmentMallBinding;

import app.newsdetail.MenuClickListener;

public final class EquipmentMallViewHolder extends RecyclerView.ViewHolder {
    /**
     * The list's view type of this row.
     */
    public static final int itemType = 1004;

    public final ItemEquipmentMallBinding binding;

    public EquipmentMallViewHolder(ViewGroup parent) {
        this(ItemEquipmentMallBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_equipment_mall, parent, false)));
    }

    private EquipmentMallViewHolder(ItemEquipmentMallBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(MenuClickListener.mallInstance);
    }
}
