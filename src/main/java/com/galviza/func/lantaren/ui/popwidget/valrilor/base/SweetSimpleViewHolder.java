/*
 * Base class for rows of SweetSimpleAdapter: each subclass draws one data item in bind, using its
 * position and the click listener. The adapter field must be set before getAdapter is called, or
 * getAdapter throws.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ui.ItemClickListener;

public abstract class SweetSimpleViewHolder extends RecyclerView.ViewHolder {
    public SweetSimpleAdapter adapter;

    public SweetSimpleViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Object data, int position, ItemClickListener listener);

    public final SweetSimpleAdapter getAdapter() {
        SweetSimpleAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }
}
