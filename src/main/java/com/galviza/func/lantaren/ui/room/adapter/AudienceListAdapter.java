/*
 * Shows audience members as a list of avatars, one row per TripleKey. The first value identifies
 * the member and the second is an avatar image address. ListAdapter diffs submitted lists with the
 * callback built in the constructor, onCreateViewHolder inflates a row and wires its click
 * handling, and onBindViewHolder stores the row's TripleKey in the holder and fills the avatar.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.R;

import pk.ClickDispatcher;

import app.support.GlideImageLoader;

import app.callback3.LayoutInflaterUtils;

import tuple.TripleKey;

/**
 * 观众列表
 */
public class AudienceListAdapter extends ListAdapter<TripleKey, RecyclerView.ViewHolder> {
    public final OnAudienceClickListener listener;

    public AudienceListAdapter(OnAudienceClickListener listener) {
        //noinspection unchecked,rawtypes
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                TripleKey itemOld = (TripleKey) oldItem;
                TripleKey itemNew = (TripleKey) newItem;
                // Rows are matched by first alone, compared null-safely, so two entries whose
                // first values are both null count as the same row.
                return TextUtils.equals(itemOld.first, itemNew.first);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                TripleKey itemOld = (TripleKey) oldItem;
                TripleKey itemNew = (TripleKey) newItem;
                // Any other difference, such as a new avatar in second, makes the row rebind in
                // place rather than move.
                return itemOld.equals(itemNew);
            }
        });

        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AudienceViewHolder holder1 = (AudienceViewHolder)holder;
        TripleKey item = getItem(position);
        // Stored on every bind, so the holder always carries the entry it shows now, even after
        // the row is recycled.
        holder1.item = item;
        if (!TextUtils.isEmpty(item.second)) {
            GlideImageLoader.loadImageWithPlaceholder(holder1.itemView.getContext(), item.second, holder1.avatarView, R.drawable.ic_default, R.drawable.ic_default);
        } else {
            Glide.with(holder1.avatarView.getContext()).clear(holder1.avatarView);
            holder1.avatarView.setImageResource(R.drawable.ic_default);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, com.galviza.britenex.R.layout.trtcvoiceroom_item_audience, parent, false);
        return new AudienceViewHolder(view, listener);
    }

    public interface OnAudienceClickListener {
        void onAudienceClick(TripleKey item);
    }

    public static class AudienceViewHolder extends RecyclerView.ViewHolder {
        public final OnAudienceClickListener listener;
        public ImageView avatarView;
        public TripleKey item;

        public AudienceViewHolder(View itemView, OnAudienceClickListener listener) {
            super(itemView);
            this.listener = listener;
            this.avatarView = itemView.findViewById(com.galviza.britenex.R.id.img_head);

            // The holder itself is handed to ClickDispatcher, with listener fixed at creation and
            // item refreshed by each bind.
            itemView.setOnClickListener(new ClickDispatcher(this));
        }
    }
}
