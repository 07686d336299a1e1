/*
 * Dismissal of the load-failed dialog: the holder no longer keeps it.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class RetryDismissListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsViewHolder holder;

    public RetryDismissListener(LannetroDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        holder.dialogFragment = null;
    }
}
