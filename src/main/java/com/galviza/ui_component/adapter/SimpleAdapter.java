/*
 * Base RecyclerView ListAdapter whose view holders remember their current item and receive bind
 * calls. Attach, detach and recycle hooks are forwarded to them from the adapter, and the supplied
 * DiffUtil callback decides which items changed.
 */
package com.galviza.ui_component.adapter;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SimpleAdapter<Data> extends ListAdapter<Data, SimpleAdapter.BaseViewHolder<Data>> {
    public abstract static class BaseViewHolder<Data> extends RecyclerView.ViewHolder {

        public Data item;

        /**
         * pales is null when reached through the two-argument onBindViewHolder, and otherwise it
         * is the adapter's payload list, which may be empty.
         */
        public abstract void bind(Data item, List<Object> pales);

        public void onRecycled () {
        }

        public void onViewAttachedToWindow () {
        }

        public void onViewDetachedFromWindow () {
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Data> holder, int position) {
        Data item = getItem(position);
        // item is set before bind, so that bind and the later hooks can read it.
        holder.item = item;
        holder.bind(item, null);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder<Data> holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder<Data> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(BaseViewHolder<Data> holder) {
        holder.onRecycled();
    }

    /**
     * RecyclerView calls this payload overload, so it handles normal binding rather than the
     * two-argument version, and an empty list means no partial-update payloads.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder<Data> holder, int position, List<Object> list) {
        Data item = getItem(position);
        holder.item = item;
        holder.bind(item, list);
    }

    public SimpleAdapter(DiffUtil.ItemCallback<Data> diffCallback) {
        super(diffCallback);
    }
}
