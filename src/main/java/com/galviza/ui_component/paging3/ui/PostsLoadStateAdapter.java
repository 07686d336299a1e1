/*
 * Supplies load-state rows for a paged list, creating one NetworkStateItemViewHolder per row. Each
 * row shows its spinner while loading and its retry button after an error. The adapter keeps the
 * paged data adapter it was built with, and each holder's retry callback is a RetryAction built
 * from this adapter.
 */
package com.galviza.ui_component.paging3.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import retry.RetryAction;

/**
 * loadState Adapter
 */
public final class PostsLoadStateAdapter
        extends LoadStateAdapter<NetworkStateItemViewHolder> {
    public final PagingDataAdapter<?, ? extends RecyclerView.ViewHolder> adapter;

    public PostsLoadStateAdapter(PagingDataAdapter<?, ?
            extends RecyclerView.ViewHolder> adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onBindViewHolder(NetworkStateItemViewHolder holder, LoadState loadState) {
        // Any other state shows neither view.
        holder.progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        holder.retryButton.setVisibility(loadState instanceof LoadState.Error ? View.VISIBLE : View.GONE);
    }

    @Override
    public NetworkStateItemViewHolder onCreateViewHolder(android.view.ViewGroup parent,
                                                         LoadState loadState) {
        return new NetworkStateItemViewHolder(parent, new RetryAction(this));
    }
}
