/*
 * Handles the Pause button of the non-Wi-Fi dialog. It dismisses the adapter's dialog and pauses
 * the current holder, if any; no flag changes, so the next snapped item on the same network asks
 * again.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class PausePlayListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsAdapter adapter;

    public PausePlayListener(LannetroDetailsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        adapter.dialogFragment.dismissAllowingStateLoss();
        LannetroDetailsViewHolder holder = adapter.getCurrentViewHolder();
        if(holder != null) {
            holder.pauseVideo();
        }
    }
}
