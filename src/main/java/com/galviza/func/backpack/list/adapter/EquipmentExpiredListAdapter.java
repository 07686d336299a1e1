/*
 * Lists expired equipment with the same row layout for every item. DiffUtil treats two items as
 * the same entry when their equipmentId matches and as unchanged when the items are equal, so
 * submitting a list rebinds only rows whose item changed. Each bind first clears the recycled row,
 * then fills in the icon, name and end date.
 */
package com.galviza.func.backpack.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.widget.ViewClickListener;
import com.tencent.qcloud.tuicore.R;
import com.galviza.func.backpack.data.Equipment;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentExpiredViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.support.GlideImageLoader;

public final class EquipmentExpiredListAdapter extends ListAdapter<Equipment, RecyclerView.ViewHolder> {

   public EquipmentExpiredListAdapter() {
      super(new DiffUtil.ItemCallback<Equipment>() {
         @Override
         public boolean areItemsTheSame(Equipment oldItem, Equipment newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity uses only the id, so a changed item with the same id is rebound in place
            // rather than removed and inserted.
            return Intrinsics.areEqual(oldItem.equipmentId, newItem.equipmentId);
         }

         @Override
         public boolean areContentsTheSame(Equipment oldItem, Equipment newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
         }
      });
   }

   @Override
   public int getItemViewType(int position) {
      Equipment item = getItem(position);
      // A null item gives type 0; onCreateViewHolder builds the same holder whatever the type.
      return item ==null ? 0:item.viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Equipment item = this.getItem(position);
      // A null item leaves the row showing whatever it held before.
      if (item == null) {
         return;
      }

      // Only expired holders are bound; any other holder is left untouched.
      if (holder instanceof EquipmentExpiredViewHolder) {
         EquipmentExpiredViewHolder expiredHolder = (EquipmentExpiredViewHolder)holder;
         // reset the recycled row before binding the new item
         expiredHolder.getBinding().equipmentIcon.setImageResource(R.drawable.ic_default);
         expiredHolder.getBinding().nameText.setText("");
         expiredHolder.getBinding().timeText.setText("");
         expiredHolder.getBinding().activeTimeText.setText("");
         // activeTimeText stays hidden for every expired row, and only timeText is shown again
         // further down.
         expiredHolder.getBinding().timeText.setVisibility(View.INVISIBLE);
         expiredHolder.getBinding().activeTimeText.setVisibility(View.INVISIBLE);
         GlideImageLoader.loadImage(expiredHolder.getBinding().equipmentIcon.getContext(), item.equipmentUrl,
                 expiredHolder.getBinding().equipmentIcon, R.drawable.ic_default, R.drawable.ic_default);
         expiredHolder.getBinding().nameText.setText(item.equipmentName);
         TextView timeText = expiredHolder.getBinding().timeText;
         Long equipmentEndTime = item.equipmentEndTime;
         // The end time is in milliseconds and is shown as a two-digit month and day in the
         // device's default time zone; Locale.US keeps the digits ASCII. A null end time leaves
         // the text empty but still visible.
         timeText.setText(equipmentEndTime != null
                 ? new SimpleDateFormat("MM-dd", Locale.US).format(new Date(equipmentEndTime.longValue())) : "");
         expiredHolder.getBinding().timeText.setVisibility(View.VISIBLE);
         // A new listener built from the current item replaces the old one, so a recycled row
         // never keeps the previous item's click target.
         expiredHolder.getBinding().itemContainer.setOnClickListener(new ViewClickListener(item));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new EquipmentExpiredViewHolder(parent);
   }


}
