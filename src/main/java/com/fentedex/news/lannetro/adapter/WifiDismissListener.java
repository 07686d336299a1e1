/*
 * Dismiss callback for the Wi-Fi-lost dialog. It only calls the base onClick and changes no
 * adapter or playback state.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class WifiDismissListener extends CommonDialogFragment.Builder.OnClickListener {
    private final LannetroDetailsAdapter adapter;

    public WifiDismissListener(LannetroDetailsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
    }
}
