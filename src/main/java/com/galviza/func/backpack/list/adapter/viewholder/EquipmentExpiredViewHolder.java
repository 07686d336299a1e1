/*
 * One row of the expired equipment list; it uses the equipment row layout and
 * EquipmentExpiredListAdapter fills it.
 */
package com.galviza.func.backpack.list.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;
import com.galviza.func.backpack.databinding.ItemEquipmentBinding;

public final class EquipmentExpiredViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    private final ItemEquipmentBinding binding;

    public EquipmentExpiredViewHolder(ViewGroup parent) {
        this(ItemEquipmentBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_equipment, parent, false)));
    }

    private EquipmentExpiredViewHolder(ItemEquipmentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ItemEquipmentBinding getBinding() {
        return binding;
    }
}
