/*
 * Holds an item view that needs no data: bind does nothing, and the qualified super call ties the
 * holder to the given adapter.
 */
package com.fentedex.news.newsdetail;

import android.view.View;

public class BottomEmptyViewHolder extends NewsDetailAdapter.BaseViewHolder {

    public BottomEmptyViewHolder(NewsDetailAdapter adapter, View itemView) {
        adapter.super(itemView);
    }

    @Override
    void bind(int position) {

    }
}
