/*
 * Dismissal of the open-in-Lannetro dialog: a video that was playing when it opened keeps the
 * screen awake again.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class DialogDismissListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsViewHolder holder;
    private final boolean wasPlaying;

    public DialogDismissListener(LannetroDetailsViewHolder holder, boolean wasPlaying) {
        this.holder = holder;
        this.wasPlaying = wasPlaying;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        if (wasPlaying) {
            holder.player.acquireScreenLock();
        }
    }
}
