/*
 * Dismiss callback for the non-Wi-Fi dialog. It only runs the base class's onClick and leaves the
 * adapter and playback unchanged.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class DismissListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsAdapter adapter;

    public DismissListener(LannetroDetailsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
    }
}
