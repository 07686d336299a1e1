/*
 * Retry in the load-failed dialog: closes it and plays the video again.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class RetryListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsViewHolder holder;

    public RetryListener(LannetroDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        holder.dialogFragment.dismissAllowingStateLoss();
        holder.retryPlay();
    }
}
