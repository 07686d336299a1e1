/*
 * Shows room setting choices as rows with a title and a selected or unselected mark. The diff
 * callback matches rows by setting id and rebinds a row when anything else changes.
 * onBindViewHolder colors the title and picks the mark from isSelected. Each holder passes itself
 * and the listener to ClickHandler to handle taps.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;

import java.util.Objects;

import app.click2.ClickHandler;

import app.callback3.LayoutInflaterUtils;

import app.model3.SelectableSetting;

/**
 * 房间设置的元素列表
 */
public class RoomSelectListAdapter extends ListAdapter<SelectableSetting, RecyclerView.ViewHolder> {
    public final OnSettingSelectListener listener;

    public RoomSelectListAdapter(OnSettingSelectListener listener) {
        //noinspection unchecked,rawtypes
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                SelectableSetting itemOld = (SelectableSetting) oldItem;
                SelectableSetting itemNew = (SelectableSetting) newItem;
                // Objects.equals is null-safe, so two settings with null ids count as the same
                // row.
                return Objects.equals(itemOld.getSettingId(), itemNew.getSettingId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                SelectableSetting itemOld = (SelectableSetting) oldItem;
                SelectableSetting itemNew = (SelectableSetting) newItem;
                // Any difference under SelectableSetting.equals rebinds the row in place.
                return Objects.equals(itemOld, itemNew);
            }
        });
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingViewHolder holder1 = (SettingViewHolder)holder;
        SelectableSetting item = getItem(position);
        // Stored on each bind, so the holder always refers to the setting it currently shows.
        holder1.item = item;
        holder1.titleView.setText(item.getSettingName());
        // Both branches set both the title color and the icon, so a recycled row never keeps the
        // previous setting's look; the colors are fixed hex strings, not theme values.
        if (item.isSelected()) {
            holder1.titleView.setTextColor(Color.parseColor("#BA36FE"));
            holder1.selectIcon.setImageResource(R.drawable.ic_sel);
        } else {
            holder1.titleView.setTextColor(Color.parseColor("#333333"));
            holder1.selectIcon.setImageResource(R.drawable.ic_unsel);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.layout_room_setting_select_item, parent, false);

        return new SettingViewHolder(view, listener);
    }

    public interface OnSettingSelectListener {
        void onSettingSelected(SelectableSetting item);
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView selectIcon;
        public SelectableSetting item;
        public static final int DEFAULT_INDEX = 0;

        public SettingViewHolder(@NonNull View itemView, OnSettingSelectListener listener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_sel);

            // Set once per holder; because bind updates item, the holder passed here always
            // carries the row's current setting.
            itemView.setOnClickListener(new ClickHandler(this, listener));
        }
    }
}
