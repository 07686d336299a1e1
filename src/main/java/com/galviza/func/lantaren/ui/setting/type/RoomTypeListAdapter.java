/*
 * Renders room types as selectable rows for a RecyclerView and diffs each submitted list with
 * DIFF_CALLBACK. Every row is a RoomTypeViewHolder that gets the shared listener, and
 * onBindViewHolder stores the bound item and its position on the holder so a row click can report
 * both. The selected flag on each RoomType decides whether the highlight container shows, so an
 * owner changes the selection by setting that flag and notifying the row.
 */
package com.galviza.func.lantaren.ui.setting.type;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.R;
import com.galviza.func.lantaren.data.RoomType;
import com.galviza.func.lantaren.databinding.LayoutRoomTypeItemBinding;

import java.util.Objects;

import app.support.GlideImageLoader;

public final class RoomTypeListAdapter extends ListAdapter<RoomType, RoomTypeViewHolder> {
    /**
     * Passed to every holder this adapter creates; RoomTypeListFragment passes itself here.
     */
    public final OnRoomTypeSelectedListener listener;

    public RoomTypeListAdapter(OnRoomTypeSelectedListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RoomTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomTypeViewHolder(LayoutRoomTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomTypeViewHolder holder, int position) {
        RoomType type = getItem(position);

        // Stored before the null check so that a holder reused for an empty slot never keeps the
        // previous item or position.
        holder.roomType = type;
        holder.position = position;

        if (type == null) {
            return;
        }

        LayoutRoomTypeItemBinding binding = holder.binding;
        binding.containerSelected.setVisibility(type.isSelected() ? View.VISIBLE : View.GONE);

        binding.tvTitle.setText(type.name);
        binding.tvSubTitle.setText(type.des);
        binding.tvSubTitle.setVisibility(View.GONE);

        // Reset to the placeholder before loading the item's own image
        binding.ivPic.setImageResource(R.drawable.ic_default);
        // Clearing cancels any Glide request still pending for the row this holder showed before,
        // so a late image cannot land on the new item.
        Glide.with(binding.ivPic.getContext()).clear(binding.ivPic);

        Number iconRes = type.iconRes;
        if (iconRes != null) {
            binding.ivPic.setImageResource(iconRes.intValue());
        }

        String imageUrl = type.imageUrl;
        // When both a resource and a URL are set, the resource shows first and the URL load
        // replaces it.
        if (imageUrl != null) {
            GlideImageLoader.loadImageWithPlaceholder(binding.ivPic.getContext(), imageUrl, binding.ivPic, R.drawable.ic_default, R.drawable.ic_default);
        }
    }

    public interface OnRoomTypeSelectedListener {

        void onRoomTypeSelected(int position, RoomType type);
    }


    /**
     * Two entries count as the same item only when both id and gameInfo match, so one room type id
     * paired with different games gives separate rows; content equality then goes by
     * RoomType.equals.
     */
    public final static DiffUtil.ItemCallback<RoomType> DIFF_CALLBACK = new DiffUtil.ItemCallback<RoomType>() {

        @Override
        public boolean areContentsTheSame(@NonNull RoomType oldItem, @NonNull RoomType newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull RoomType oldItem, @NonNull RoomType newItem) {
            return Objects.equals(oldItem.id, newItem.id)
                    && Objects.equals(oldItem.gameInfo, newItem.gameInfo);
        }

    };
}
