/*
 * Deferred UI steps for the full-screen video screen, chosen by kind. Kind 0 shows the "drag up to
 * switch" tip popup. Kind 1 settles the load state after a list refresh and may fetch more items.
 * Kind 2 nudges the list down. Any other kind nudges it and then schedules
 * FullScreenVideoDelayedTask kind 4 to close the guide one second later.
 */
package app.ui.anim;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.galviza.britenex.R;

import app.more.state.RefreshEmptyState;
import app.util9.AppUtilHolder;
import app.util9.PrefsCache;
import loadstate.LoadManager;

public final class FullScreenVideoUiTask implements Runnable {
    public final int kind;

    public FullScreenVideoUiTask(FullScreenVideoActivity fullScreenVideoActivity, int kind) {
        this.kind = kind;
        this.activity = fullScreenVideoActivity;
    }

    public final FullScreenVideoActivity activity;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FullScreenVideoActivity tipActivity = this.activity;
                boolean autoPlay = FullScreenVideoActivity.sAutoPlay;
                // The popup is only built while the activity is alive; showDelayedTips below still
                // runs either way.
                if (!tipActivity.isFinishing() && !tipActivity.isDestroyed()) {
                    View view = LayoutInflater.from(tipActivity).inflate(R.layout.more_dialog_fragment_tip, null, false);
                    TextView tipView = (TextView) view.findViewById(R.id.tvb);
                    int launchMode = App.launchMode;
                    tipView.setText(BaseApp.getAppContext().getString(R.string.drag_up_to_switch));
                    // -2 by -2 is wrap-content in both directions, and 17 below is Gravity.CENTER,
                    // so the tip sits centered over the list.
                    tipActivity.popupWindow = new PopupWindow(view, -2, -2);
                    // Any touch on the popup dismisses it and clears guideShown.
                    tipActivity.popupWindow.setTouchInterceptor(new PopupDismissTouchListener(tipActivity));
                    tipActivity.popupWindow.showAtLocation(tipActivity.binding.recyclerView, 17, 0, 0);
                    // Records when the tip was shown; apply() writes asynchronously.
                    PrefsCache.getKeyValuePrefs().edit().putLong("full_screen_video_scroll_time", System.currentTimeMillis()).apply();
                }
                tipActivity.showDelayedTips();
                return;
            case 1:
                FullScreenVideoActivity loadActivity = this.activity;
                if (loadActivity.articles.isEmpty()) {
                    LoadManager<?> loadManager2 = loadActivity.listPresenter;
                    if (loadManager2 != null) {
                        loadManager2.stateLayout.showState(RefreshEmptyState.class);
                    }
                } else {
                    LoadManager<?> loadManager3 = loadActivity.listPresenter;
                    if (loadManager3 != null) {
                        loadManager3.showContent();
                    }
                }
                // Example: with one to three items, say 2, another page of 10 is fetched with the
                // current videoId; 0 items or 4 and more skip the fetch.
                if (loadActivity.articles.size() >= 1 && loadActivity.articles.size() <= 3) {
                    loadActivity.presenter.loadMoreMePage(loadActivity.videoId, loadActivity.videoId, true, false, 10);
                    return;
                }
                return;
            case 2:
                FullScreenVideoActivity scrollActivity = this.activity;
                if (scrollActivity.guideShown.booleanValue() && !scrollActivity.isFinishing()) {
                    // Scrolls 300 pixels down over 600 ms at constant speed, only while the guide
                    // is still showing.
                    scrollActivity.binding.recyclerView.smoothScrollBy(0, 300, new LinearInterpolator(), 600);
                    return;
                }
                return;
            default:
                FullScreenVideoActivity guideActivity = this.activity;
                if (guideActivity.guideShown.booleanValue() && !guideActivity.isFinishing()) {
                    guideActivity.binding.recyclerView.smoothScrollBy(0, 300, new LinearInterpolator(), 600);
                    // After one second the kind 4 task dismisses the popup and sets guideShown to
                    // false, ending the guide.
                    AppUtilHolder.postMainDelayed(new FullScreenVideoDelayedTask(guideActivity, 4), 1000L);
                    return;
                }
                return;
        }
    }
}
