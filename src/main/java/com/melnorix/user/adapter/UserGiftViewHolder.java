/*
 * Holds one gift cell for a RecyclerView. The constructor inflates layout_item_gifts_col without
 * attaching it and passes its root to the base class as itemView. A separate lazy delegate binds
 * that same itemView again the first time binding$delegate.getValue() is read.
 */
package com.melnorix.user.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnorix.user.databinding.LayoutItemGiftsColBinding;
import com.galviza.britenex.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UserGiftViewHolder extends RecyclerView.ViewHolder {
    public final Lazy binding$delegate;

    public UserGiftViewHolder(ViewGroup parent) {
        super(LayoutItemGiftsColBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_gifts_col, parent, false)).rootView);
        final class BindingLoader extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return LayoutItemGiftsColBinding.bind(UserGiftViewHolder.this.itemView);
            }

            public BindingLoader() {
                super(0);
            }
        }
        // Nothing is bound here; UserGiftsAdapter.onBindViewHolder reads the delegate and casts it
        // to LayoutItemGiftsColBinding.
        binding$delegate = LazyKt.lazy(new BindingLoader());
    }
}
