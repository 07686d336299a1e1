/*
 * Receives playback callbacks for one LannetroDetailsViewHolder and writes the results back into the
 * holder's shared fields. State changes update the loading indicator, isReady and rebufferCount,
 * and show the cover again when idle. The a callback hides the cover, reports the first-frame time
 * and may show a one-time swipe tip. An error replaces any earlier retry dialog with a new one.
 */
package com.fentedex.news.lannetro.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ExoPlaybackException;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.widget.CommonDialogFragment;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.galviza.britenex.R;

import app.ui.DialogShower;
import player.VideoPlayerController;
import popup.TouchInterceptor;
import util.PreferenceHolder;

public class LannetroPlayerListener implements VideoPlayerController.VideoPlayerListener {
    public final LannetroDetailsViewHolder viewHolder;

    public LannetroPlayerListener(LannetroDetailsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The indicator is refreshed only while playback is requested; a paused player keeps its
        // last indicator state.
        if (playWhenReady) {
            viewHolder.updateLoading();
        }

        switch (playbackState) {
            case 2: // buffering
                // Buffering counts as a rebuffer only after the item has been ready once, so the
                // initial load is not counted.
                if (viewHolder.isReady) {
                    viewHolder.rebufferCount++;
                }
                break;
            case 3: // ready
                viewHolder.isReady = true;
                break;
            case 1: // idle
                viewHolder.isReady = false;
                // The cover stays visible while idle until the a callback hides it.
                viewHolder.coverView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        viewHolder.coverView.setVisibility(View.INVISIBLE);

        long curMs = System.currentTimeMillis();
        long loadFirstFrameTime = 0L;
        // A start time below 1 means none was set, so the reported time is 0; with a start of 1000
        // and a current time of 1450, it reports 450.
        if (viewHolder.loadStartTime >= 1L){
            loadFirstFrameTime = curMs - viewHolder.loadStartTime;
        }

        AnalyticsReporter.reportExposureWithTime(null,viewHolder.video.id, "1",
                "lannetro_firstframe", "lannetro_detail", loadFirstFrameTime);

        // Show the one-time "drag up to switch" tip unless this is one of the last items
        LannetroDetailsActivity activity = viewHolder.activity;
        int position = viewHolder.getAdapterPosition();
        // The preference defaults to true and is cleared before the tip is shown, so later calls
        // skip it.
        if (PreferenceHolder.getPreferences().getBoolean("lannetro_tip_1", true)) {
            LannetroDetailsAdapter adapter = activity.adapter;
            // The tip appears only when at least two items follow this one: with 10 items,
            // positions 0 to 7 qualify.
            if (adapter != null && position < adapter.getItemCount() - 1 - 1) {
                PreferenceHolder.getPreferences().edit().putBoolean("lannetro_tip_1", false).apply();
                View view = LayoutInflater.from(activity).inflate(R.layout.more_dialog_fragment_tip, null, false);
                TextView tipView = view.findViewById(R.id.tvb);
                tipView.setText(BaseApp.getAppContext().getString(R.string.drag_up_to_switch));
                activity.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.popupWindow.setTouchInterceptor(new TouchInterceptor(activity));
                activity.popupWindow.showAtLocation(activity.recyclerView, Gravity.CENTER, 0, 0);
            }
        }
    }


    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // An earlier retry dialog is dismissed first so dialogs do not stack;
        // dismissAllowingStateLoss also works after the activity state has been saved.
        if (viewHolder.dialogFragment != null) {
            viewHolder.dialogFragment.dismissAllowingStateLoss();
        }
        viewHolder.pauseIcon.setVisibility(View.VISIBLE);
        String title = viewHolder.activity.getResources().getString(R.string.lannetro_load_failed);
        RetryDismissListener dismissListener = new RetryDismissListener(viewHolder);
        String cancel = viewHolder.activity.getResources().getString(R.string.cancel);
        RetryCancelListener cancelListener = new RetryCancelListener(viewHolder);
        String ok = viewHolder.activity.getResources().getString(R.string.retry);
        RetryListener retryListener = new RetryListener(viewHolder);
        FragmentManager fragmentManager = viewHolder.activity.getSupportFragmentManager();
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle bundle = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", title);
        bundle.putString("STRING_OK", ok);
        bundle.putParcelable("ONOKCLICKLISTENER", retryListener);
        bundle.putString("STRING_CANCEL", cancel);
        bundle.putParcelable("ONCANCELCLICKLISTENER", cancelListener);
        bundle.putBoolean("canceledOnTouchOutside", false);
        bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
        bundle.putParcelable("ONDISMISSLISTENER", dismissListener);
        DialogShower.show(fragment, bundle, fragmentManager, fragment, "change_language");

        // Kept so the next error can dismiss this dialog.
        viewHolder.dialogFragment = fragment;
    }
}
