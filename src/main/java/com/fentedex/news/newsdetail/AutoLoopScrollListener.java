/*
 * Keeps the auto-advancing carousel's index on the item the user scrolled to, so the loop goes on
 * from there once the list comes to rest.
 */
package com.fentedex.news.newsdetail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.newsdetail.AutoScrollController;

public class AutoLoopScrollListener extends RecyclerView.OnScrollListener {
    private final AutoScrollController controller;

    public AutoLoopScrollListener(AutoScrollController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (first != RecyclerView.NO_POSITION) {
                controller.index = first;
            }
        }
    }
}
