/*
 * Shows a list of options, each with a title and a selected or unselected icon, and reports taps
 * through OnItemSelectListener. The look of each row comes only from the item's isSelected. The
 * adapter reads that flag and never writes it, so a new list must be submitted for a row to
 * change. Rows are matched by getSelectId and redrawn when equals differs.
 */
package com.galviza.func.lantaren.ui.pk.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;
import app.search.click.DispatchingClickListener;

import com.galviza.func.lantaren.data.PkSelectItem;
import com.galviza.britenex.R;

import java.util.Objects;

public class PkSelectListAdapter extends ListAdapter<PkSelectItem, PkSelectListAdapter.SelectViewHolder> {
    public interface OnItemSelectListener{
        void onItemSelected(PkSelectItem item);
    }

    public final OnItemSelectListener listener;

    public PkSelectListAdapter(OnItemSelectListener listener) {
        // Items are the same when getSelectId matches. A changed isSelected redraws a row only if
        // PkSelectItem.equals takes that flag into account.
        super(new DiffUtil.ItemCallback<PkSelectItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull PkSelectItem oldItem, @NonNull PkSelectItem newItem) {
                return Objects.equals(oldItem.getSelectId(), newItem.getSelectId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PkSelectItem oldItem, @NonNull PkSelectItem newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflaterUtils.inflateView(viewGroup, R.layout.layout_room_setting_select_item, viewGroup, false);
        return new SelectViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder selectViewHolder, int i) {
        PkSelectItem item = getItem(i);
        // The item is stored on the holder, which is the object the click listener was built with.
        selectViewHolder.item = item;
        selectViewHolder.titleView.setText(item.getSelectName());
        // Both branches set the text color and the icon, so a recycled holder never keeps the
        // other state's look.
        if (item.isSelected()) {
            selectViewHolder.titleView.setTextColor(Color.parseColor("#BA36FE"));
            selectViewHolder.selectIcon.setImageResource(R.drawable.ic_sel);
        } else {
            selectViewHolder.titleView.setTextColor(Color.parseColor("#333333"));
            selectViewHolder.selectIcon.setImageResource(R.drawable.ic_unsel);
        }

    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public PkSelectItem item;
        public final TextView titleView;
        public final ImageView selectIcon;

        public SelectViewHolder(@NonNull View itemView, OnItemSelectListener listener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_sel);
            // Created once per holder with the holder and the adapter's listener; the item it sees
            // is whatever onBindViewHolder stored last.
            DispatchingClickListener clickListener = new DispatchingClickListener(this, listener);

            itemView.setOnClickListener(clickListener);
        }
    }
}
