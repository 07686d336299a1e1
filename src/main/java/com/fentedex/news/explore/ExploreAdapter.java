/*
 * Customizes the shared article list adapter for the explore feed: every position reports no
 * divider, and view attachment is forwarded to the parent as a BaseViewHolder.
 */
package com.fentedex.news.explore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.adapter.DividerType;
import com.fentedex.news.adapter.holder.BaseViewHolder;

import app.callback3.ArticleListView;

public class ExploreAdapter extends ArticleListAdapter {

    public ExploreAdapter( Fragment fragment, FragmentActivity activity, ArticleListView articleListView) {
        super(fragment, activity, articleListView);
    }

    @Override
    public DividerType getDividerStyle(int position) {
        // Returned for every position, so no item in this list ever gets a divider.
        return DividerType.DIVIDER_NONE;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The cast assumes every holder this adapter creates is a BaseViewHolder; any other holder
        // type throws ClassCastException here.
        super.onViewAttachedToWindow((BaseViewHolder) holder);
    }
}
