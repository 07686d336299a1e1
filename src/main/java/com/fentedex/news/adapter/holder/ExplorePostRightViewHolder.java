/*
 * Explore card with its three post pictures laid out with the large picture on the right (layout
 * more_item_explore_post_right); binding, clicks and reports are ExplorePostViewHolder's.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ExplorePostRightViewHolder extends ExplorePostViewHolder {
    public ExplorePostRightViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }
}
