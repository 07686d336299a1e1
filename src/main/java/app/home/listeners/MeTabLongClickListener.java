/*
 * On a long press in the Me tab, shows a toast with the current connection quality and download
 * speed from BandwidthTracker.
 */
package app.home.listeners;

import android.view.View;

import com.fentedex.news.fragment.MeMainTabFragment;

import app.util4.ToastUtils;
import app.util9.BandwidthTracker;

public class MeTabLongClickListener implements View.OnLongClickListener {

    public final MeMainTabFragment fragment;

    public MeTabLongClickListener(MeMainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        ToastUtils.showToast("NetSpeed is " + BandwidthTracker.getCurrentQuality() + " " + BandwidthTracker.getDownloadSpeedText());
        // The press is not consumed.
        return false;
    }
}
