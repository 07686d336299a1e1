/*
 * Second set of deferred steps for the full-screen video screen, selected by kind. Kind 0 opens
 * the comment sheet of the current page (the screen was opened from comments). Kind 1 settles the load state and may load
 * more. Kind 2 nudges the list. Kind 3 marks the ad guide as shown and moves on to the delayed
 * tips. Any other kind, 4 as posted by FullScreenVideoUiTask, closes the guide popup.
 */
package app.ui.anim;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.fentedex.news.video.ui.FullScreenVideoActivity;

import java.util.Objects;

import app.more.state.RefreshEmptyState;
import loadstate.LoadManager;
import app.util9.PrefsCache;

public final class FullScreenVideoDelayedTask implements Runnable {
    public final int kind;

    public FullScreenVideoDelayedTask(FullScreenVideoActivity fullScreenVideoActivity, int kind) {
        this.kind = kind;
        this.activity = fullScreenVideoActivity;
    }

    public final FullScreenVideoActivity activity;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FullScreenVideoActivity holderActivity = this.activity;
                View currentView = holderActivity.layoutManager.getSnapView();
                // Nothing happens when the layout manager has no current view or its holder is not
                // a FullScreenVideoHolder.
                if (currentView != null) {
                    RecyclerView.ViewHolder childViewHolder = holderActivity.binding.recyclerView.getChildViewHolder(currentView);
                    if (childViewHolder instanceof FullScreenVideoHolder) {
                        ((FullScreenVideoHolder) childViewHolder).onShow();
                        return;
                    }
                    return;
                }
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
                // Same as the refresh step in FullScreenVideoUiTask, except it calls loadMore with
                // isRealFollow and is skipped when activityFrom is "download_immersion". Example:
                // 3 items from any other source fetch more; 3 items from that source do not.
                if (loadActivity.articles.size() >= 1 && loadActivity.articles.size() <= 3 && !"download_immersion".equals(loadActivity.activityFrom)) {
                    loadActivity.presenter.loadMore(loadActivity.videoId, loadActivity.isRealFollow);
                    return;
                }
                return;
            case 2:
                FullScreenVideoActivity scrollActivity = this.activity;
                if (scrollActivity.guideShown.booleanValue() && !scrollActivity.isFinishing()) {
                    scrollActivity.binding.recyclerView.smoothScrollBy(0, 300, new LinearInterpolator(), 600);
                    return;
                }
                return;
            case 3:
                FullScreenVideoActivity guideActivity = this.activity;
                boolean autoPlay = FullScreenVideoActivity.sAutoPlay;
                Objects.requireNonNull(guideActivity);
                // Stores the shown flag asynchronously, then continues to the delayed tips.
                PrefsCache.getNewsPrefs().edit().putBoolean("full_screen_video_ad_guide_showed", true).apply();
                guideActivity.showDelayedTips();
                return;
            default:
                FullScreenVideoActivity dismissActivity = this.activity;
                PopupWindow popupWindow = dismissActivity.popupWindow;
                // Checks isShowing so that a popup already closed by a touch is not dismissed
                // again.
                if (popupWindow != null && popupWindow.isShowing()) {
                    dismissActivity.popupWindow.dismiss();
                }
                // Cleared even when there is no popup, which stops the guide scrolls of kind 2 and
                // of FullScreenVideoUiTask, since they check guideShown first.
                dismissActivity.guideShown = Boolean.FALSE;
                return;
        }
    }
}
