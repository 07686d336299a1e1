/*
 * Listens to an ad layout's item events and hides the holder's loading spinner when the event type
 * is 0, ignoring every other type; it keeps the holder it was created for.
 */
package com.fentedex.news.newsdetail.original;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads2.NineTwoNineAdLayout;

public class LoadingHideAdListener implements NineTwoNineAdLayout.OnAdItemClickListener {
    public final OriginalRelatedNewsAdapter.AdViewHolder holder;

    public LoadingHideAdListener(OriginalRelatedNewsAdapter.AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int type, @Nullable String url, @NonNull View view) {
        if (type == 0) {
            holder.loadingView.setVisibility(View.GONE);
        }
    }
}
