/*
 * Click listener bound to one adapter item and its position: a click first tells the adapter about
 * the selection, then hands the item to the adapter's click callback if one is set.
 */
package com.news.publication.adapter;

import android.view.View;

/**
 * 对外暴露具体子item的点击事件
 */
public class AdapterItemClickListener implements View.OnClickListener {

    public final BaseSimpleAdapter adapter;
    public final Object item;
    public final int position;


    public AdapterItemClickListener(BaseSimpleAdapter adapter, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemSelected(item, position);
        BaseSimpleAdapter.OnItemClickListener itemClickListener = adapter.itemClickListener;
        // The callback is optional; when it is null, only the adapter's selection hook runs.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }
}
