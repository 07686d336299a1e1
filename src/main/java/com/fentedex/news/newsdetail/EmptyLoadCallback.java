/*
 * Implements the detail-more callback with no behaviour: the constructor ignores its holder, and
 * success and failure are both ignored.
 */
package com.fentedex.news.newsdetail;

import com.fentedex.news.detailmore.DetailMoreListener;

public class EmptyLoadCallback implements DetailMoreListener.DetailMoreCallback {

    public EmptyLoadCallback(NewsDetailAdapter.CopyrightViewHolder copyrightViewHolder) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailed() {

    }
}
