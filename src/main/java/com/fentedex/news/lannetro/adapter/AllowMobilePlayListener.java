/*
 * Handles Continue in the Wi-Fi-lost dialog. It dismisses the adapter's dialog, sets the static
 * allowMobilePlay flag so later Wi-Fi to mobile switches are not asked about again, and calls
 * retryPlay on the current holder.
 */
package com.fentedex.news.lannetro.adapter;

import android.content.DialogInterface;

import com.fentedex.common.widget.CommonDialogFragment;

class AllowMobilePlayListener extends CommonDialogFragment.Builder.OnClickListener {

    private final LannetroDetailsAdapter adapter;

    public AllowMobilePlayListener(LannetroDetailsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog) {
        super.onClick(dialog);
        adapter.dialogFragment.dismissAllowingStateLoss();
        LannetroDetailsAdapter.allowMobilePlay = true;
        LannetroDetailsViewHolder holder = adapter.getCurrentViewHolder();
        if (holder != null) holder.retryPlay();
    }
}
