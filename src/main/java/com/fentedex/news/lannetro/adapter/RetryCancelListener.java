/*
 * Cancel in the load-failed dialog: closes it and leaves the video paused.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class RetryCancelListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsViewHolder holder;

    public RetryCancelListener(LannetroDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        holder.dialogFragment.dismissAllowingStateLoss();
    }
}
