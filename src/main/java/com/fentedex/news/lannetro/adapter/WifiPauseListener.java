/*
 * Handles Pause in the Wi-Fi-lost dialog by only dismissing the adapter's dialog. The video stays
 * paused because the receiver paused it before showing the dialog.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class WifiPauseListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsAdapter adapter;

    public WifiPauseListener(LannetroDetailsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        adapter.dialogFragment.dismissAllowingStateLoss();
    }
}
