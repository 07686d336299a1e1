/*
 * Holds one emoji row. It inflates the item_emoji layout, sends clicks on the whole row through a
 * ClickDispatcher made from this holder, and keeps the item the adapter last bound.
 */
package com.galviza.audiolive.common.emoji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.data.EmojiInfo;
import com.galviza.audiolive.common.databinding.ItemEmojiBinding;

import app.group.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.emoji3.EmojiSelectListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public final EmojiSelectListener listener;
    public EmojiInfo item;
    public final Lazy binding$delegate;
    public final String source;

    public EmojiViewHolder(EmojiSelectListener listener, ViewGroup parent, String from) {
        // The layout is inflated against parent for its layout params but not attached, since
        // RecyclerView attaches item views itself; the binding's rootLayout becomes itemView.
        super(ItemEmojiBinding.bind(LayoutInflater.from(parent.getContext()).inflate(com.galviza.britenex.R.layout.item_emoji, parent, false)).rootLayout);
        Intrinsics.checkNotNullParameter(from, "from");
        this.listener = listener;
        this.source = from;
        this.itemView.setOnClickListener(new ClickDispatcher(this));
        // The binding is created on the first getBinding call and reused afterwards, and it always
        // wraps the same itemView.
        this.binding$delegate = LazyKt.lazy(new Function0() {
            @Override
            public ItemEmojiBinding invoke() {
                View view = EmojiViewHolder.this.itemView;
                return ItemEmojiBinding.bind(view);
            }

        });
    }

    public final ItemEmojiBinding getBinding() {
        return (ItemEmojiBinding) this.binding$delegate.getValue();
    }
}
