/*
 * Open in the open-in-Lannetro dialog: opens the video's page on its source (tybUrl) in the app
 * that handles it.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fentedex.common.widget.CommonDialogFragment;

class DialogOpenListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsViewHolder holder;

    public DialogOpenListener(LannetroDetailsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        if (holder.video == null || TextUtils.isEmpty(holder.video.tybUrl)) {
            return;
        }
        try {
            holder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.video.tybUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
