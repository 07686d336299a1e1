/*
 * Bottom-sheet callback of the push news detail screen: the article sheet is hideable and skips
 * the collapsed state, so once it is dragged (or collapseBottomSheet sets it) to hidden, the
 * screen closes without a window animation.
 */
package app.pushdetail.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PushDetailSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final PushNewsDetailActivity activity;

    public PushDetailSheetCallback(PushNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
