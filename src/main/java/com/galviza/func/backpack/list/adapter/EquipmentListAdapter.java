/*
 * Shows a grouped equipment list that mixes title rows, equipment rows and two other row kinds,
 * chosen by each item's viewType. DiffUtil matches items by equipmentId together with viewType and
 * treats equal items as unchanged. Equipment rows are reset and refilled on each bind, and
 * selection goes through the EquipmentSelectListener handed to every equipment holder.
 */
package com.galviza.func.backpack.list.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.R;
import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.databinding.ItemEquipmentTitleBinding;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentMallViewHolder;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentNoneViewHolder;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentTitleViewHolder;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentViewHolder;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.support.GlideImageLoader;

import app.backpack.EquipmentSelectListener;

public final class EquipmentListAdapter extends ListAdapter<Equipment, RecyclerView.ViewHolder> {
    /**
     * Passed to each equipment row holder at creation; the adapter itself never calls it.
     */
    public final EquipmentSelectListener selectListener;

    public EquipmentListAdapter(EquipmentSelectListener selectListener) {
        super(new DiffUtil.ItemCallback<Equipment>() {
            @Override
            public boolean areItemsTheSame(Equipment oldItem, Equipment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // viewType is part of identity, so a title row and an equipment row with the same
                // id are never matched to each other.
                return Intrinsics.areEqual(oldItem.equipmentId, newItem.equipmentId) && oldItem.viewType ==newItem.viewType;
            }

            @Override
            public boolean areContentsTheSame(Equipment oldItem, Equipment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem , newItem);
            }
        });

        this.selectListener =selectListener;
    }

    @Override
    public int getItemViewType(int position) {
        Equipment item = getItem(position);
        // The type drives onCreateViewHolder; the 0 given for a null item falls to the empty
        // holder.
        int viewType = item==null ? 0: item.viewType;
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Equipment item = getItem(position);

        if (item == null) {
            return;
        }
        // Only title and equipment holders are bound; the other holders show their layouts as
        // created.
        if(holder instanceof EquipmentTitleViewHolder) {
            EquipmentTitleViewHolder titleHolder = (EquipmentTitleViewHolder) holder;
            ((ItemEquipmentTitleBinding) titleHolder.bindingDelegate.getValue()).titleText.setText(item.groupTitle);
        }else if(holder instanceof EquipmentViewHolder) {
            EquipmentViewHolder equipmentHolder = (EquipmentViewHolder) holder;
            // The holder keeps the bound item and is set as the container's click listener below.
            equipmentHolder.equipment = item;
            // reset the recycled row before binding the new item
            equipmentHolder.getBinding().equipmentIcon.setImageResource(R.drawable.ic_default);
            TextView nameText = equipmentHolder.getBinding().nameText;
            nameText.setText("");
            equipmentHolder.getBinding().timeText.setText("");
            equipmentHolder.getBinding().activeTimeText.setText("");
            equipmentHolder.getBinding().timeText.setVisibility(View.INVISIBLE);
            equipmentHolder.getBinding().activeTimeText.setVisibility(View.INVISIBLE);
            FrameLayout itemContainer = equipmentHolder.getBinding().itemContainer;
            // The container stays hidden while fields are reset and is shown again once everything
            // is set.
            itemContainer.setVisibility(View.GONE);
            equipmentHolder.getBinding().selectedMark.setVisibility(View.GONE);
            equipmentHolder.getBinding().tagText.setVisibility(View.GONE);
            GlideImageLoader.loadImage(equipmentHolder.getBinding().equipmentIcon.getContext(), item.equipmentUrl,
                    equipmentHolder.getBinding().equipmentIcon, R.drawable.ic_default, R.drawable.ic_default);
            // With activityStatus 0, the unActivityTime follows the name after one space: name
            // "Crown" with unActivityTime "3d" reads "Crown 3d". An empty unActivityTime leaves
            // just the name.
            if (item.activityStatus == 0) {
                equipmentHolder.getBinding().nameText.setText(Intrinsics.stringPlus(item.equipmentName,
                        !TextUtils.isEmpty(item.unActivityTime) ? Intrinsics.stringPlus(" ", item.unActivityTime) : ""));
            } else {
                equipmentHolder.getBinding().nameText.setText(item.equipmentName);
            }
            // Both time views get the same text and only one becomes visible: activeTimeText when
            // activityStatus is 1, timeText for any other status.
            equipmentHolder.getBinding().timeText.setText(item.formatTime());
            equipmentHolder.getBinding().activeTimeText.setText(item.formatTime());
            if (item.activityStatus == 1) {
                equipmentHolder.getBinding().activeTimeText.setVisibility(View.VISIBLE);
            } else {
                equipmentHolder.getBinding().timeText.setVisibility(View.VISIBLE);
            }
            // A tag shows only for new equipment: newViewStatus 0 shows received and 1 shows
            // new_equipment. A null or other value keeps the tag hidden from the reset.
            if (item.equipmentNewStatus == 1) {
                Integer equipmentNewViewStatus = item.equipmentNewViewStatus;
                if (equipmentNewViewStatus != null && equipmentNewViewStatus.intValue() == 0) {
                    equipmentHolder.getBinding().tagText.setText(com.galviza.britenex.R.string.received);
                    equipmentHolder.getBinding().tagText.setVisibility(View.VISIBLE);
                } else if (equipmentNewViewStatus != null && equipmentNewViewStatus.intValue() == 1) {
                    equipmentHolder.getBinding().tagText.setText(com.galviza.britenex.R.string.new_equipment);
                    equipmentHolder.getBinding().tagText.setVisibility(View.VISIBLE);
                }
            }
            equipmentHolder.getBinding().itemContainer.setVisibility(View.VISIBLE);
            equipmentHolder.getBinding().itemContainer.setOnClickListener(equipmentHolder);
            // Set on every bind, so a recycled row never keeps the selection mark of a previous
            // item.
            equipmentHolder.getBinding().selectedMark.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 1001 to 1004 map to the four holder kinds. Any other type, including the 0 given
        // for null items, gets an empty row.
        switch(viewType) {
            case 1001:
                return new EquipmentTitleViewHolder(parent);
            case 1002:
                return new EquipmentViewHolder(selectListener,parent);
            case 1003:
                return new EquipmentNoneViewHolder(parent);
            case 1004:
                return new EquipmentMallViewHolder(parent);
            default:
                // Inflated without a parent, so layout parameters on the layout's root are not
                // applied, and that root must be a FrameLayout for the cast below.
                View view = inflater.inflate(com.galviza.britenex.R.layout.item_empty, null, false);
                Objects.requireNonNull(view, "rootView");
                FrameLayout emptyLayout = (FrameLayout) view;
                return new EmptyViewHolder(emptyLayout);
        }
    }


   /**
    * Wraps the item_empty view used for unrecognized view types; it binds nothing.
    */
   public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
      public EmptyViewHolder(View itemView) {
         super(itemView);
      }
   }
}
