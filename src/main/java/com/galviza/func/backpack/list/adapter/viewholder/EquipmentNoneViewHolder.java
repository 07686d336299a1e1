/*
 * The row the backpack list shows for a group that holds no equipment yet.
 */
package com.galviza.func.backpack.list.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;
import com.galviza.func.backpack.databinding.ItemEquipmentNoneBinding;

public final class EquipmentNoneViewHolder extends RecyclerView.ViewHolder {
    public final ItemEquipmentNoneBinding binding;

    public EquipmentNoneViewHolder(ViewGroup parent) {
        this(ItemEquipmentNoneBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_equipment_none, parent, false)));
    }

    private EquipmentNoneViewHolder(ItemEquipmentNoneBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
