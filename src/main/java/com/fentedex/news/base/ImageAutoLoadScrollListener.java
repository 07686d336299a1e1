/*
 * A RecyclerView scroll listener whose state-change and scroll callbacks only pass through to the
 * base class, adding no behavior of their own.
 */
package com.fentedex.news.base;

import androidx.recyclerview.widget.RecyclerView;

public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
