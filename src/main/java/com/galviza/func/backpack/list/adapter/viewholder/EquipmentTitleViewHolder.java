/*
 * A group title row of the backpack list; the binding is made on first use and the adapter sets
 * the group's title into it.
 */
package com.galviza.func.backpack.list.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;
import com.galviza.func.backpack.databinding.ItemEquipmentTitleBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EquipmentTitleViewHolder extends RecyclerView.ViewHolder {
    public final Lazy<ItemEquipmentTitleBinding> bindingDelegate;

    public EquipmentTitleViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_title, parent, false));
    }

    private EquipmentTitleViewHolder(View view) {
        super(view);
        bindingDelegate = LazyKt.lazy(() -> ItemEquipmentTitleBinding.bind(view));
    }
}
