/*
 * Base holder that the adapter binds through bindWithPayloads; onRecycled does nothing unless a
 * subclass overrides it.
 */
package com.fentedex.news.search.repository.reddit.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 基类ViewHolder
 *
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindWithPayloads(T data, List<Object> payloads);

    public void onRecycled() {

    }
}
