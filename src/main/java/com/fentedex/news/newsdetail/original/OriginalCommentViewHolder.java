/*
 * Comment row holder for OriginalCommentsAdapter whose bindItem leaves the row's views unchanged.
 */
package com.fentedex.news.newsdetail.original;

import android.view.View;

public class OriginalCommentViewHolder extends OriginalCommentsAdapter.BaseViewHolder2 {

    public OriginalCommentViewHolder(OriginalCommentsAdapter adapter, View itemView) {
        adapter.super(itemView);
    }

    @Override
    public void bindItem(int position) {

    }
}
