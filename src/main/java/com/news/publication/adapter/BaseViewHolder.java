/*
 * Row holder of the publication screens' BaseSimpleAdapter lists: built around its row view, it
 * draws the item the adapter hands to bind.
 */
package com.news.publication.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);
}
