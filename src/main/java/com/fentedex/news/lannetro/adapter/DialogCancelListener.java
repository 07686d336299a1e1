/*
 * Cancel in the open-in-Lannetro dialog: only closes it.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class DialogCancelListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsViewHolder holder;

    public DialogCancelListener(LannetroDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
    }
}
