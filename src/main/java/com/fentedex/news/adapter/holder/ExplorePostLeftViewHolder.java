/*
 * Explore card with its three post pictures laid out with the large picture on the left (layout
 * more_item_explore_post_left); binding, clicks and reports are ExplorePostViewHolder's.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ExplorePostLeftViewHolder extends ExplorePostViewHolder {
    public ExplorePostLeftViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }
}
