/*
 * Holder for a RecommendTitle row that binds nothing. bindData and initViews are both empty, so
 * the item shows only what its inflated layout already contains.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.data.RecommendTitle;

public class RecommendTitleViewHolder extends BaseViewHolder<RecommendTitle> {

    public RecommendTitleViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {

    }

    @Override
    public void initViews(@NonNull View itemView) {

    }
}
