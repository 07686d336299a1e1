/*
 * Handles the Continue button of the non-Wi-Fi dialog. It dismisses the adapter's dialog, sets the
 * static allowNonWifiPlay flag and calls playSnappedVideo again, whose play check now passes.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class ContinuePlayListener extends CommonDialogFragment.Builder.OnClickListener {

    private final LannetroDetailsAdapter adapter;

    public ContinuePlayListener(LannetroDetailsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        adapter.dialogFragment.dismissAllowingStateLoss();
        LannetroDetailsAdapter.allowNonWifiPlay = true;
        adapter.playSnappedVideo();
    }
}
