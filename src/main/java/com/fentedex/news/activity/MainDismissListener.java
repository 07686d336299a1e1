/*
 * When the loading dialog is dismissed, clears MainActivity's loadingDialog reference so the
 * activity no longer points at a closed dialog.
 */
package com.fentedex.news.activity;

import android.content.DialogInterface;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        activity.loadingDialog = null;

    }

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }
}
