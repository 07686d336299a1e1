/*
 * On a long press, shows a toast with the current connection quality and download speed from
 * BandwidthTracker.
 */
package com.fentedex.news.activity;

import android.view.View;

import app.util4.ToastUtils;
import app.util9.BandwidthTracker;

/**
 * 长按显示当前网速
 */
public class NetSpeedLongClickListener implements View.OnLongClickListener {

    public final MeActivity activity;

    public NetSpeedLongClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (activity.getPackageName().contains("")) {
            ToastUtils.showToast("NetSpeed is " + BandwidthTracker.getCurrentQuality() + " " + BandwidthTracker.getDownloadSpeedText());
        }
        // Returns false, so the press is not consumed and the view still treats it as unhandled.
        return false;
    }
}
