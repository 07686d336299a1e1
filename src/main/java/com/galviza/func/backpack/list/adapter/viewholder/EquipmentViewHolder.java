/*
 * One equipment row of the backpack list. EquipmentListAdapter fills the row and keeps the bound
 * item in equipment; a tap on the row goes to ClickDispatcher, which hands the item to the select
 * listener and clears its "new" mark.
 */
package com.galviza.func.backpack.list.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;
import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.databinding.ItemEquipmentBinding;

import app.backpack.EquipmentSelectListener;
import app.group.ClickDispatcher;

public final class EquipmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final EquipmentSelectListener listener;
    public Equipment equipment;
    private final ItemEquipmentBinding binding;

    public EquipmentViewHolder(EquipmentSelectListener listener, ViewGroup parent) {
        this(listener, ItemEquipmentBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_equipment, parent, false)));
    }

    private EquipmentViewHolder(EquipmentSelectListener listener, ItemEquipmentBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }

    public ItemEquipmentBinding getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
        new ClickDispatcher(this).onClick(view);
    }
}
