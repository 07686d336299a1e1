/*
 * An empty DetailMoreCallback that ignores both success and failure.
 */
package com.fentedex.news.newsdetail.push;

import com.fentedex.news.detailmore.DetailMoreListener;

public final class PushNewsNoopCallback implements DetailMoreListener.DetailMoreCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }
}
