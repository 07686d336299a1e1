/*
 * Paging layout manager for the full-screen video list: a PagerSnapHelper snaps one item at a
 * time. When scrolling goes idle, the snapped position is pushed to the listener, which is cast to
 * FullScreenVideoActivity. That one idle event selects the page, posts background work at the list
 * end, requests more items near the tail, saves the scroll time and schedules the ad guide. The
 * dragging flag, set during the gesture, tells the activity whether the user caused the scroll.
 */
package com.fentedex.news.video;

import app.PrefsHelper;
import app.ui.anim.FullScreenVideoDelayedTask;
import app.util9.AppUtilHolder;
import app.util9.PrefsCache;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.activity.BackgroundTask;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public interface OnInitCompleteListener {
        void onInitComplete(View view);
    }
    /**
     * Must be a FullScreenVideoActivity by the time scrolling stops, because onScrollStateChanged
     * casts it without checking.
     */
    public OnInitCompleteListener listener;
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public boolean dragging = false;
    public ViewPagerLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returns -1 when there is no snap view, e.g. an empty list, so callers that subtract from it
     * must range-check the result.
     */
    public int getSnapPosition() {
        View view = snapHelper.findSnapView(this);
        if (view != null)
            return getPosition(view);
        else
            return -1;
    }

    public View getSnapView() {
        return snapHelper.findSnapView(this);
    }

    public ViewPagerLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    /**
     * Together with lastSnapTime, this debounces idle events: the same view settling again within
     * 500 ms is ignored.
     */
    public View snapView;
    public long lastSnapTime;
    public final RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Calls onInitComplete only when the newly attached view is the sole child, as on the
            // first page of a fresh layout.
            if (listener != null && getChildCount() == 1) {
                listener.onInitComplete(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (listener != null) {
                getPosition(view);
            }
        }
    };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper and the child listener are attached here, so paging and the init
        // callback work only after a RecyclerView takes this manager.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // A drag marks the scroll as user-driven; the flag stays true until an idle event finds a
        // snap view.
        if(state == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragging = true;
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view == null) return;
            // The same view within 500 ms of the last accepted idle is dropped as a duplicate, and
            // dragging is still reset before this early return.
            if (view == snapView && System.currentTimeMillis() - lastSnapTime < 500) {
                dragging = false;
                return;
            }
            snapView = view;
            lastSnapTime = System.currentTimeMillis();

            int position = getPosition(view);
            if (listener != null) {
                // isLast uses the adapter's item count, e.g. with 10 items the last page is
                // position 9.
                boolean isLast = position == getItemCount() - 1;
                // The listener is the full-screen video page
                FullScreenVideoActivity activity = (FullScreenVideoActivity) listener;
                // Set before selectPage so the activity can tell whether this page change came
                // from a drag.
                FullScreenVideoActivity.scrolledByUser = dragging;
                activity.onPageSelected(view, position);
                boolean isEnd = activity.articles.get(position).isEnd;
                // On me_page, the first item flagged isEnd posts BackgroundTask, and endReached
                // stops it from being posted again.
                if ("me_page".equals(activity.activityFrom) && isEnd && !activity.endReached) {
                    AppUtilHolder.postMain(BackgroundTask.TOAST_VIDEO);
                    activity.endReached = true;
                }
                // Load more once the page is close to the end of the list
                if (isLast || position >= activity.articles.size() - 3) {
                    // With 10 articles, positions 7 to 9 all trigger a load, and this repeats on
                    // each settled page there until more items arrive.
                    if ("me_page".equals(activity.activityFrom)) {
                        // On me_page, the cursor id and flag depend on whether the article
                        // at the end of the list has ads; either way 10 more items are requested.
                        if (activity.articles.get(activity.articles.size() - 1).ads != null) {
                            String id = activity.articles.get(activity.articles.size() - 2).id;
                            boolean isEndAtPosition = activity.articles.get(position).isEnd;
                            activity.presenter.loadMoreMePage(activity.videoId, id, true, isEndAtPosition, 10);
                        } else {
                            String id = activity.articles.get(activity.articles.size() - 1).id;
                            boolean isRecommend = activity.articles.get(activity.articles.size() - 1).isRecommend;
                            activity.presenter.loadMoreMePage(activity.videoId, id, true, isRecommend, 10);
                        }
                    } else if (!"download_immersion".equals(activity.activityFrom)) {
                        // Every other source except download_immersion uses the generic loadMore
                        // with the activity's extra; download_immersion never loads more from
                        // here.
                        activity.presenter.loadMore(activity.videoId, activity.isRealFollow);
                    }
                }
                // Scroll time is saved only after moving past the first page.
                if (position > 0) {
                    PrefsHelper.putCurrentTime(PrefsCache.getPreferences().edit(), "full_screen_video_scroll_time");
                }
                // An item of view type -4 records its position for the ad guide. The guide is
                // scheduled only if it is not showing, has not been shown per preferences, and the
                // remote-config switch is on.
                if (activity.adapter.getItemViewType(position) == -4) {
                    activity.adGuidePosition = position;
                    if (!activity.isFinishing()) {
                        boolean guideShowed = PrefsCache.getPreferences().getBoolean("full_screen_video_ad_guide_showed", false);
                        if (!activity.adGuideShowing && !guideShowed
                                && FirebaseRemoteConfig.getInstance().getBoolean("full_screen_video_ad_guide_switch")) {
                            activity.adGuideShowing = Boolean.TRUE;
                            activity.adGuidePosition = position;
                            // FullScreenVideoDelayedTask with argument 3 is posted with a 500 ms
                            // delay rather than run inline.
                            AppUtilHolder.postMainDelayed(new FullScreenVideoDelayedTask(activity, 3), 500L);
                        }
                    }
                }
                // Settling on any other position clears adGuideShowing, so a later -4 item can
                // schedule the guide again if preferences still allow it.
                if (activity.adGuideShowing && activity.adGuidePosition != position) {
                    activity.adGuideShowing = Boolean.FALSE;
                }
            }
            // Reset after each handled idle so a later programmatic scroll is not reported as a
            // drag.
            dragging = false;
        }
    }
}
