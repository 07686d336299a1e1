/*
 * Row holder for a share item, which inflates layout_share_item without a parent and uses its
 * rootLayout as itemView.
 */
package com.galviza.func.lantaren.ui.popwidget.adapter;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.func.lantaren.databinding.LayoutShareItemBinding;
import com.galviza.britenex.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ShareViewHolder extends RecyclerView.ViewHolder {
    public final Lazy bindingLazy;

    public ShareViewHolder(LayoutInflater inflater) {
        super(LayoutShareItemBinding.bind(inflater.inflate(R.layout.layout_share_item, null,
                false)).rootLayout);
        // The binding made in the constructor only supplies rootLayout; getBinding binds again
        // over itemView on first use and reuses that instance after.
        bindingLazy = LazyKt.lazy(new Function0<LayoutShareItemBinding>() {
            @Override
            public LayoutShareItemBinding invoke() {
                return LayoutShareItemBinding.bind(itemView);
            }
        });
    }

    public final LayoutShareItemBinding getBinding() {
        return (LayoutShareItemBinding) bindingLazy.getValue();
    }
}
