/*
 * Feeds EmojiInfo items to a RecyclerView and lets DiffUtil work out which rows changed when a new
 * list is submitted. Each row is an EmojiViewHolder built with this adapter's listener and source
 * string. Binding resets the row, then loads the emoji picture and an optional level tag picture.
 * A source of "room" switches the default and placeholder drawables to a transparent one.
 */
package com.galviza.audiolive.common.emoji.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import app.emoji3.EmojiSelectListener;

import app.support.GlideImageLoader;

public final class EmojiListAdapter extends ListAdapter<EmojiInfo, RecyclerView.ViewHolder> {
    public final EmojiSelectListener listener;
    public final String source;

    public EmojiListAdapter(EmojiSelectListener listener, String from) {
        super(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object oldObj, Object newObj) {
                EmojiInfo oldItem = (EmojiInfo) oldObj;
                EmojiInfo newItem = (EmojiInfo) newObj;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Rows are matched by both id and type, so two items that share an id but differ
                // in type count as separate rows.
                return Intrinsics.areEqual(oldItem.id, newItem.id) &&
                        Intrinsics.areEqual(oldItem.type, newItem.type);
            }

            @Override
            public boolean areContentsTheSame(Object oldObj, Object newObj) {
                EmojiInfo oldItem = (EmojiInfo) oldObj;
                EmojiInfo newItem = (EmojiInfo) newObj;
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Once two items are matched, the row is rebound only when EmojiInfo's own
                // equality reports a difference.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        // The from check runs after super because the super call must come first; listener is not
        // checked here.
        Intrinsics.checkNotNullParameter(from, "from");
        this.listener = listener;
        this.source = from;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EmojiInfo item = getItem(position);
        if (item == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever returns EmojiViewHolder.
        EmojiViewHolder viewHolder = (EmojiViewHolder) holder;
        Intrinsics.checkNotNullParameter(item, "item");
        viewHolder.item = item;
        // The default image is set before loading so a recycled row does not keep showing the
        // previous emoji while the new one loads.
        viewHolder.getBinding().emojiImage.setImageResource(Intrinsics.areEqual(viewHolder.source, "room") ? R.drawable.ic_default_transparent : com.tencent.qcloud.tuicore.R.drawable.ic_default);
        viewHolder.getBinding().tagImage.setVisibility(8);
        GlideImageLoader.loadImageWithPlaceholder(viewHolder.getBinding().emojiImage.getContext(), item.url, viewHolder.getBinding().emojiImage, Intrinsics.areEqual(viewHolder.source, "room") ? R.drawable.ic_default_transparent : com.tencent.qcloud.tuicore.R.drawable.ic_default,Intrinsics.areEqual(viewHolder.source, "room")?R.drawable.ic_default_transparent :com.tencent.qcloud.tuicore.R.drawable.ic_default);
        GlideImageLoader.loadImageWithPlaceholder(viewHolder.getBinding().tagImage.getContext(), item.levelUrl, viewHolder.getBinding().tagImage, com.tencent.qcloud.tuicore.R.drawable.ic_default,com.tencent.qcloud.tuicore.R.drawable.ic_default);
        // 0 and 8 are View.VISIBLE and View.GONE, so the tag shows only when levelUrl is neither
        // null nor zero-length.
        viewHolder.getBinding().tagImage.setVisibility(TextUtils.isEmpty(item.levelUrl) ? 8 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row shares this adapter's listener and source.
        return new EmojiViewHolder(this.listener, parent, this.source);
    }


}
