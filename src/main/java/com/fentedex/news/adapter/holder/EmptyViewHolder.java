/*
 * A holder for rows whose layout needs no data: setup, full binds and payload binds are all empty.
 * Because it is typed on Object, any adapter item can be placed in it.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.callback3.ArticleListView;
import app.callback3.EmptyMarker;

/**
 * Holder that shows its view as is and binds nothing.
 */
public class EmptyViewHolder extends BaseViewHolder<EmptyMarker> {

    public EmptyViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {

    }

    /**
     * Partial refreshes are ignored, so the row looks the same whatever payloads arrive.
     */
    @Override
    public void bindPayloads(int positionInAdapter, ArticleListView articleListView, List<Object> payloads) {

    }

    @Override
    public void initViews(@NonNull View itemView) {

    }
}
