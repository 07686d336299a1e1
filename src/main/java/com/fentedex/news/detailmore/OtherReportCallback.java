/*
 * Outcome of a typed complaint sent from an OtherDialogFragment. The page has already thanked the
 * user and closed, so neither outcome changes it.
 */
package com.fentedex.news.detailmore;

public class OtherReportCallback implements DetailMoreListener.DetailMoreCallback {

    public OtherReportCallback(OtherDialogFragment fragment) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
    }
}
