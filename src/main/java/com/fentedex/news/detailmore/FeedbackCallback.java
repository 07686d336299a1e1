/*
 * Outcome of the "hide all from this author" feedback sent from a MoreDialogFragment. The menu has
 * already closed and the author is hidden locally, so neither outcome changes the page.
 */
package com.fentedex.news.detailmore;

public class FeedbackCallback implements DetailMoreListener.DetailMoreCallback {

    public FeedbackCallback(MoreDialogFragment fragment) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }
}
