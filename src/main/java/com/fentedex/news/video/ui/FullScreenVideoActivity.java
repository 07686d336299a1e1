/*
 * Hosts a vertical, page-snapping list of full-screen video and ad cards, started through start()
 * with an optional article list and a starting video id. onCreate wires up the binding, the
 * ViewPagerLayoutManager whose snap callbacks drive onPageSelected, the load-state layout and the
 * event-bus subscriptions. When no usable articles arrive, the presenter loads them and feeds them
 * back through setArticles or appendArticles. onPageSelected stops and reports the card being
 * left, then activates the new one, while onVideoEvent and run() watch for stalled buffering and
 * may post an AddArticleTask with an offline article. The lifecycle callbacks work in pairs:
 * onStart/onStop switch the mute mode and bandwidth sampling, onResume/onPause toggle the snapped
 * card and time the visit, and onDestroy sends the summary reports and releases subscriptions and
 * the receiver.
 */
package com.fentedex.news.video.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payload.KeywordPayload;
import app.payload.NoopPayloadB;
import app.payload.TextFlagPayload;
import app.payload.TimedFlagPayload;
import app.payload.TitleAutoPlayPayload;
import app.payload.UrlPayload;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListOfflineArticle;
import com.fentedex.news.data.ListOfflineRepository;
import com.fentedex.news.databinding.MoreActivityFullScreenVideoBinding;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.download.floating.view.CircularProgressView;
import com.fentedex.news.video.ViewPagerLayoutManager;
import com.fentedex.news.video.adapter.FullScreenAdViewHolder;
import com.fentedex.news.video.adapter.FullScreenVideoAdapter;
import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.fentedex.news.video.presenter.FullScreenVideoPresenter;
import com.google.android.youtube.player.YouTubeBaseActivityX;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.britenex.R;

import ads.tornetra.TornetraAdapter;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;
import ad.mediation.AdSdkManager;

import ads2.AdManager;
import ads2.AdTask;

import app.audio.AudioMuteManager;
import audio.AudioSessionManager;
import app.audio.VideoPlayerController;

import app.click3.ReportActionBuilder;

import app.event.EnabledEvent;
import app.event.FollowLabelEvent;
import app.event.VisibilityEvent;

import app.fullscreen.video.FullScreenSource;

import app.more.state.DarkLoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;

import app.startup2.IntentFilters;

import app.tasks.ListUtils;

import app.task.ReportActions;

import app.dispatch6.OfflineErrorHandler;

import app.reward.RewardTimer;

import app.ui.anim.AddArticleTask;
import app.ui.anim.FullScreenVideoDelayedTask;
import app.ui.anim.FullScreenVideoEventConsumer;
import app.ui.anim.FullScreenVideoUiTask;
import app.ui.anim.FullScreenVideoUpdateConsumer;

import app.video.ActivityStateProvider;
import app.video.VideoListPresenter;

import app.util9.AppUtilHolder;
import app.util9.BandwidthTracker;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util9.StatusBarUtils;

import com.google.android.youtube.player.YouTubePlayer;

import loadstate.AdapterBuilderHolder;
import loadstate.LoadManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import listener.ReloadAction;

import media.preload.ParseTaskManager;
import media.preload.PreloadManager;

import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The activity is also its own Runnable: run() is the buffering-timeout callback that onVideoEvent
 * posts, and onVideoEvent cancels it when loading resumes.
 */
public class FullScreenVideoActivity extends YouTubeBaseActivityX
        implements ActivityStateProvider, View.OnClickListener, ViewPagerLayoutManager.OnInitCompleteListener, FullScreenSource, Runnable {



    public VideoListPresenter presenter;
    /**
     * Static, so every instance shares it. Each onCreate resets it to true, and it is recomputed
     * from the audio session status when the screen returns from a pause.
     */
    public static boolean sAutoPlay = true;

    public MoreActivityFullScreenVideoBinding binding;
    /**
     * Load-state controller attached to the recycler view in onCreate. refreshVisible uses it to
     * switch to the oops state.
     */
    public LoadManager<?> listPresenter;

    public String videoId;
    public String activityFrom;
    public boolean isRealFollow;
    public boolean isFromComment;

    public FullScreenVideoAdapter adapter;
    public ViewPagerLayoutManager layoutManager;

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The list the adapter is fed from. It is always passed to submitList as a fresh copy, so
     * later edits here do not change the list the adapter holds. onCreate fills it only with
     * non-null articles of type 16 or 6.
     */
    public List<ListArticle> articles = new ArrayList<>();

    public boolean needRightBar;

    /**
     * True only when start() began loading the close interstitial. onDestroy then posts a
     * NoopPayloadB on the event bus.
     */
    public boolean needInterstitialAd;
    /**
     * Ids of every article whose page was selected. onDestroy reports the remaining articles as
     * not exposed.
     */
    public final Set<String> exposedIds = new HashSet<>();
    /**
     * Read in onDestroy, where it goes into the leave report and selects the single highest
     * video_play milestone event.
     */
    public int playCount = 0;

    /**
     * A null context falls back to the application context. Launching from MainActivity while the
     * ad SDK is initialized also starts loading the close interstitial, and that fact travels in
     * the NEED_SHOW_INTERTITIAL_AD extra. The extra keys here must stay spelled exactly as
     * onCreate reads them.
     */
    public static void start(Context context, String videoId, ArrayList<ListArticle> articles, String activityFrom, boolean isFromComment, boolean needRightBar, boolean isRealFollowRecommend) {
        if (context == null) {
            context = BaseApp.getAppContext2();
        }
        boolean needInterstitialAd = false;
        if (context instanceof MainActivity && AdSdkManager.getInstance().isInitialized()
                && AdSdkManager.getInstance().adController != null) {
            AdSdkManager.getInstance().adController.loadAd(BaseApp.getAppContext2(), "full_screen_video_close", new AdListener2() {
                @Override
                public void onAdLoaded() {
                }

                // A failed load falls back to loading the TornetraAdapter placement, but only when
                // that adapter is initialized.
                @Override
                public void onAdLoadFailed() {
                    if (TornetraAdapter.getInstance().isInitialized()) {
                        TornetraAdapter.getInstance().loadAd(BaseApp.getAppContext2(), "hi_full_screen_video_close", null);
                    }
                }

                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdShowFailed(AdError2 error) {
                    String errorMessage = error.message;
                    // Error code 8 returns here without a fallback. Every other show failure tries
                    // the TornetraAdapter placement, as onAdLoadFailed does.
                    if (error.code == 8) {
                        return;
                    }
                    if (TornetraAdapter.getInstance().isInitialized()) {
                        TornetraAdapter.getInstance().loadAd(BaseApp.getAppContext2(), "hi_full_screen_video_close", null);
                    }
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onClick() {
                }

                @Override
                public void onClose() {
                }
            });
            // Set as soon as the load is requested, before any callback fires, so the flag does
            // not depend on whether the ad actually loads.
            needInterstitialAd = true;
        }
        Intent intent = new Intent(context, FullScreenVideoActivity.class);
        // Starting an activity from a context that is not an activity, such as the application
        // context used when context was null, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putParcelableArrayListExtra("LIST_VIDEO", articles);
        intent.putExtra("VIDEO_ID", videoId);
        intent.putExtra("IS_FROM_COMMENT", isFromComment);
        intent.putExtra("ACTIVITY_FROM", activityFrom);
        intent.putExtra("NEED_RIGHT_BAR", needRightBar);
        intent.putExtra("NEED_SHOW_INTERTITIAL_AD", needInterstitialAd);
        intent.putExtra("is_real_follow", isRealFollowRecommend);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public boolean isAutoPlay() {
        return needRightBar;
    }

    /**
     * 当前页的视频是否正在播放且未标记为 ready。
     */
    public boolean isCurrentPlayable() {
        // Uses the layout manager's snapped view rather than currentView, so the answer follows
        // what is on screen. Ad cards, other holders or a missing snapped view give false.
        View currentView = layoutManager.getSnapView();
        if (currentView != null) {
            RecyclerView.ViewHolder holder = binding.recyclerView.getChildViewHolder(currentView);
            if (holder instanceof FullScreenVideoHolder) {
                FullScreenVideoHolder videoHolder = (FullScreenVideoHolder) holder;
                return videoHolder.videoView.isCurrentPlayer() && !videoHolder.fullPlayed;
            }
        }
        return false;
    }

    /**
     * Linear search for videoId in articles. It returns 0 both for a match at the first item and
     * for no match, so setArticles scrolls to the top when the id is absent. Example: ids [a, b,
     * c] with videoId "b" give 1, and videoId "x" gives 0.
     */
    public final int getCurrentIndex(){
        for (int i = 0; i < articles.size(); i++) {
            ListArticle article = articles.get(i);
            if (TextUtils.equals(article.id,videoId)){
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据播放事件记录缓冲状态，缓冲超时后执行 run()。
     */
    public void onVideoEvent(String videoId, String method) {
        // A video can start the buffering timeout only after its first frame, and it stops
        // qualifying once it has played to the end.
        if ("onFirstFrame".equals(method)) {
            playingIds.add(videoId);
        }
        if ("onFullPlayEnd".equals(method)) {
            playingIds.remove(videoId);
        }
        if ("onBufferStart".equals(method)) {
            // Videos already in timedOutIds are not re-armed here. The wait starts at 7 seconds,
            // network type codes 1 to 4 each read their own remote-config key, and any other code
            // keeps 7. Example: if progress_timeout_3g is 10 on a type 3 network, run() is posted
            // 10000 ms later.
            if (playingIds.contains(videoId) && !timedOutIds.contains(videoId)) {
                bufferingId = videoId;
                long seconds = 7;
                int networkType = NetworkUtils.getNetworkType(BaseApp.getAppContext2());
                if (networkType == 2) {
                    seconds = FirebaseRemoteConfig.getInstance().getLong("progress_timeout_2g");
                } else if (networkType == 3) {
                    seconds = FirebaseRemoteConfig.getInstance().getLong("progress_timeout_3g");
                } else if (networkType == 4) {
                    seconds = FirebaseRemoteConfig.getInstance().getLong("progress_timeout_4g");
                } else if (networkType == 1) {
                    seconds = FirebaseRemoteConfig.getInstance().getLong("progress_timeout_wifi");
                }
                // Posts this activity's run() as the timeout. removeDaemonCallbacks on onVideoLoad
                // cancels it if loading resumes in time.
                AppUtilHolder.postDaemonDelayed(this, seconds * 1000);
            }
        }
        if ("onVideoLoad".equals(method)) {
            // Clearing bufferingId also makes any timeout that still fires do nothing, because
            // run() compares it with the snapped article's id.
            bufferingId = null;
            AppUtilHolder.removeDaemonCallbacks(this);
        }
    }

    /**
     * The page last handled by onPageSelected. A null view and -1 mean no page has been selected
     * yet, so the first selection skips the leave handling.
     */
    public View currentView = null;
    public int currentPosition = -1;

    /**
     * Called when a page snaps, and once for position 0 through onInitComplete. A null view or a
     * repeat of the current position returns at once, so leave reports and preload cancellation
     * happen only on a real page change.
     */
    public final void onPageSelected(View view, final int position) {
        if (view == null || this.currentPosition == position) {
            return;
        }
        // Kept because currentPosition is overwritten below. The ad branch compares against it to
        // tell forward scrolling from backward.
        int lastPosition = currentPosition;

        // 处理离开的上一页
        if (currentView != null && currentPosition > -1) {
            RecyclerView.ViewHolder holder = binding.recyclerView.getChildViewHolder(currentView);
            if (holder instanceof FullScreenVideoHolder) {
                FullScreenVideoHolder currentHolder = (FullScreenVideoHolder) holder;
                // The card being left ends its watch span and stops its video before the new card
                // is touched, so the old card stops before the new one starts.
                currentHolder.trackWatchInterval(false);
                currentHolder.videoView.stopPlayback();

                // The YouTube player, when present, is paused separately from the video stop.
                YouTubePlayer youtubePlayer = currentHolder.youtubePlayer;
                if (youtubePlayer != null) {
                    youtubePlayer.pause();
                }

                // 上报离开
                if (currentHolder.article != null) {
                    // Watch time is measured from the holder's startTime. It is reported as 0 when
                    // startTime was never set (0 or less) or the difference is not positive.
                    // Moving to a higher position is reported as sliding_down and to a lower one
                    // as sliding_up.
                    long intervalTime = System.currentTimeMillis() - currentHolder.watchStartTime;
                    AnalyticsReporter.report(new Report.Builder()
                            .itemId(currentHolder.article.id)
                            .action("video_leave")
                            .sid(currentHolder.article.sid)
                            .channelId(position == currentPosition ? "not_sliding" : (position > currentPosition ? "sliding_down" : "sliding_up"))
                            .refer("video_listB")
                            .intervalTime(currentHolder.watchStartTime <= 0 || intervalTime <= 0 ? 0 : intervalTime)
                            .actionParam(NetworkUtils.getNetworkTypeName())
                            .followTopics(currentHolder.getDurationMs()+"")
                            .progress(currentHolder.maxPlayTime+"")
                            .hasNavigationBar(VideoPlayerController.getBandwidthKb()+"")
                            .build());
                }
                // Drops the leaving card's own preload and clears its fully-played flag, the flag
                // that isCurrentPlayable checks.
                PreloadManager.getInstance().cancelPreload(currentHolder.currentVideoUrl,true);
                currentHolder.fullPlayed = false;
                if (currentHolder.activity instanceof FullScreenVideoActivity) {
                    ((FullScreenVideoActivity) currentHolder.activity).ensureAnalyticsInit();
                }
            }
            if (holder instanceof FullScreenAdViewHolder) {
                FullScreenAdViewHolder currentHolder = (FullScreenAdViewHolder) holder;
                // Clearing adReady marks the ad card as off screen. It is set again only when that
                // page is selected.
                currentHolder.adReady = false;
            }
        }

        currentView = view;
        currentPosition = position;
        RecyclerView.ViewHolder holder = binding.recyclerView.getChildViewHolder(view);
        if (holder instanceof FullScreenVideoHolder) {
            FullScreenVideoHolder currentHolder = (FullScreenVideoHolder) holder;
            // Per-visit playback state is reset each time a video page is selected, so the
            // progress reported on leaving covers only this visit.
            currentHolder.maxPlayTime = 0;
            currentHolder.prefetchDone = false;
            currentHolder.watchStartTime = -1;
            currentHolder.trackWatchInterval(true);
            if (currentHolder.article != null) {
                // Type 16 articles load their micro-blog video again with its speed level, low-speed
                // toast and match report. Other types are left as the holder has them.
                if (currentHolder.article.getType() == 16) {
                    currentHolder.loadMicroBlogVideo(true);
                }

                String playUrl = currentHolder.article.id;
                currentHolder.videoView.startPlayback();
                // 取消所有预加载任务
                PreloadManager preloadManager = PreloadManager.getInstance();
                // Every pending preload task is cancelled on entering a video page. The map is
                // emptied through its iterator while preloadManager.lock is held. This avoids a
                // ConcurrentModificationException and keeps other code that takes the lock from
                // seeing a half-cleared map.
                synchronized (preloadManager.lock) {
                    Iterator<Map.Entry<String, CacheWriter>> iterator = preloadManager.tasks.entrySet().iterator();
                    while (iterator.hasNext()) {
                        preloadManager.cancelPreload(iterator.next().getKey(), false);
                        iterator.remove();
                    }
                }
            }
            binding.ivMenu.setVisibility(View.VISIBLE);
            binding.ivSound.setVisibility(View.VISIBLE);
        } else if (holder instanceof FullScreenAdViewHolder) {
            FullScreenAdViewHolder currentHolder = (FullScreenAdViewHolder) holder;
            currentHolder.adReady = true;
            // lastPosition is -1 on the first selection, so an ad shown first counts as reached by
            // scrolling forward.
            currentHolder.showDetail = position > lastPosition;
            AdTask adTask = AdManager.getInstance().findAdById(currentHolder.article.id);
            // When no ad task exists or the existing one failed, the failed task is removed and a
            // new request is made with up to two ad configs from the article. The first entry
            // fills the first type and id pair, the second entry the next pair, and missing
            // entries pass null. An article with no ads list skips the request but still calls
            // showAd.
            if (adTask == null || adTask.isFail) {
                AdTask findAd = AdManager.getInstance().findAdById(currentHolder.article.id);
                if (findAd == null || findAd.isFail) {
                    if (findAd != null && findAd.isFail) {
                        AdManager.getInstance().removeAd(currentHolder.article.id);
                    }
                    List<ListArticle.Ad> adList = currentHolder.article.ads;
                    if (adList != null) {
                        ListArticle.Ad adObj1 = null;
                        ListArticle.Ad adObj2 = null;
                        if (adList.size() > 0) {
                            adObj1 = adList.get(0);
                        }
                        if (adList.size() > 1) {
                            adObj2 = adList.get(1);
                        }
                        AdManager.getInstance().requestAd(
                                currentHolder.article.id,
                                adObj1 != null ? adObj1.type : null,
                                adObj1 != null ? adObj1.advertisingId : null,
                                adObj2 != null ? adObj2.type : null,
                                adObj2 != null ? adObj2.advertisingId : null);
                    }
                }
                currentHolder.binding.adView.loadAd(currentHolder.article.id, null);
            }
            // The menu and sound buttons are shown only while a video page is selected. Ad pages
            // and any other card type hide them.
            binding.ivMenu.setVisibility(View.GONE);
            binding.ivSound.setVisibility(View.GONE);
        } else {
            binding.ivMenu.setVisibility(View.GONE);
            binding.ivSound.setVisibility(View.GONE);
        }
        // Only positions inside articles with a non-null article are recorded as exposed.
        if (position >= 0 && position < articles.size() && articles.get(position) != null) {
            exposedIds.add(articles.get(position).id);
        }
    }

    /**
     * An empty or null url is ignored. URLs of data type "202" go to ParseTaskManager for parsing,
     * and every other type is preloaded under the item id through PreloadManager.
     */
    public final void preloadVideo(String itemId, String dataType, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if ("202".equals(dataType)) {
            ParseTaskManager.getInstance().startParse(itemId, url, false, null);
        } else {
            PreloadManager manager = PreloadManager.getInstance();
            manager.preload(itemId, url);
        }
    }

    // 播放下一条视频
    public void playNext() {
        // Does nothing on the last page or when no page is snapped (-1). Otherwise it
        // smooth-scrolls exactly one page forward.
        int position = layoutManager.getSnapPosition();
        if (position >= 0 && position < articles.size() - 1) {
            int next = position + 1;
            binding.recyclerView.smoothScrollToPosition(next);
        }
    }

    /**
     * guideShown is set once per activity instance, so the guide is posted at most once even if
     * showGuide runs again.
     */
    public Boolean guideShown = false;
    public int guidePosition = 0;

    /**
     * The ad guide (task kind 3): shown at most while an ad card (view type -4) is the snapped
     * page; ViewPagerLayoutManager sets both as pages settle.
     */
    public Boolean adGuideShowing = false;
    public int adGuidePosition = -1;
    /** For me_page: the end of the author's list was reached and its toast posted once. */
    public boolean endReached;
    /** Whether the last page change came from the user's drag (set before onPageSelected). */
    public static boolean scrolledByUser;

    public void showGuide(int position) {
        if (isFinishing()) {
            return;
        }
        // 最后一次滑动时间
        long prev = PrefsCache.getPreferences().getLong("full_screen_video_scroll_time", 0L);
        long next = System.currentTimeMillis();
        long days = (next - prev) / (24 * 3600 * 1000L);// 已经隔了多久，单位：天
        long guideDay = FirebaseRemoteConfig.getInstance().getLong("full_screen_video_guide_interval_day");// 引导的间隔天数
        // A missing timestamp (0) always qualifies. Integer division rounds the elapsed days down:
        // a last scroll 2.9 days ago with an interval of 3 gives 2 and no guide, while 3.1 days
        // gives 3 and shows it. The guide also needs at least two articles and position 0.
        boolean longTimeNotUse = prev == 0 || days >= guideDay;
        if (longTimeNotUse && articles.size() > 1 && position == 0 && !guideShown) {
            guideShown = true;
            guidePosition = position;
            // Task kind 0 is posted on the main thread after 500 ms, and guidePosition keeps the
            // position for it.
            AppUtilHolder.postMainDelayed(new FullScreenVideoUiTask(this, 0), 500);
        }
    }

    public void showDelayedTips() {
        if (isFinishing()) {
            return;
        }
        // Three steps are scheduled on the main thread at 200, 1400 and 2600 ms from this one
        // call. isFinishing is checked only here, not when each step runs.
        AppUtilHolder.postMainDelayed(new FullScreenVideoUiTask(this, 2), 200);
        AppUtilHolder.postMainDelayed(new FullScreenVideoDelayedTask(this, 2), 1400);
        AppUtilHolder.postMainDelayed(new FullScreenVideoUiTask(this, 3), 2600);
    }

    public void ensureAnalyticsInit() {
        // Only forces RewardTimer.getInstance() to run. requireNonNull throws if it returns null.
        Objects.requireNonNull(RewardTimer.getInstance());
    }

    public PopupWindow popupWindow;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger lift closes the popup, and the event is still dispatched normally, so the tap
        // also reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setArticles(List<ListArticle> articles) {
        // For me_page the list is replaced without scrolling. Every other source scrolls to the
        // index of videoId, falling back to the top. A null list leaves articles unchanged, but
        // outside me_page the scroll still happens. The two branches pass different follow-up
        // tasks to submitList.
        if ("me_page".equals(activityFrom)) {
            if (articles != null) {
                this.articles = articles;
                adapter.submitList(new ArrayList<>(this.articles), new FullScreenVideoUiTask(this, 1));
            }
        } else {
            if (articles != null) {
                this.articles = articles;
                adapter.submitList(new ArrayList<>(this.articles), new FullScreenVideoDelayedTask(this, 1));
            }
            binding.recyclerView.scrollToPosition(getCurrentIndex());
        }
    }

    @Override
    public boolean interceptUpdateNavigationBarColor() {
        // Each intercept hook applies this screen's own bar styling and returns true: a black
        // navigation bar, a status bar colored through binding.statusBar, and dark status-bar
        // text.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        StatusBarUtils.setColor(this, binding.statusBar);
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.setDarkText(this);
        return true;
    }

    public void refreshVisible(boolean visible) {
        // Only the hidden case acts, switching the load-state layout to the oops state. Passing
        // true leaves the current state as it is.
        if (!visible && listPresenter != null) {
            listPresenter.stateLayout.showState(OopsEmptyState.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from request 1 or 332 (the standalone YouTube player), the snapped video card
        // reloads its YouTube url if one was stored. Other cards and an empty URL are left alone.
        if (requestCode == 1 || requestCode == 332) {
            View view = layoutManager.getSnapView();
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = binding.recyclerView.getChildViewHolder(view);
                if (viewHolder instanceof FullScreenVideoHolder) {
                    FullScreenVideoHolder fullScreenVideoHolder = (FullScreenVideoHolder) viewHolder;
                    if (!TextUtils.isEmpty(fullScreenVideoHolder.youtubeUrl)) {
                        fullScreenVideoHolder.playYouTubeVideo(fullScreenVideoHolder.youtubeUrl);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The menu button reports the snapped article through ReportActivity, guarding against a
        // -1 or out-of-range snap position. The sound button toggles mute through
        // AudioMuteManager.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_menu) {
            int position = layoutManager.getSnapPosition();
            if (position >= 0 && position < articles.size()) {
                ListArticle article = articles.get(position);
                if (article != null) {
                    //界面跳转
                    ReportActivity.startReport(this, article, null, null, false);
                }
            }
        } else if (id == R.id.iv_sound) {
            AudioMuteManager.toggleMute(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so a new screen starts in auto-play mode, whatever an earlier
        // instance left behind.
        sAutoPlay = true;
        binding = MoreActivityFullScreenVideoBinding.inflate(getLayoutInflater());
        presenter = new FullScreenVideoPresenter(this);
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(this);
        binding.ivSound.setOnClickListener(this);
        binding.ivMenu.setOnClickListener(this);

        // Registering this activity as onInitCompleteListener sends the first laid-out page
        // through onPageSelected as position 0.
        layoutManager = new ViewPagerLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.listener = this;
        binding.recyclerView.setLayoutManager(layoutManager);

        // The sound icon is chosen once, from the mute state at creation.
        binding.ivSound.setImageResource(AudioMuteManager.isMuted() ? R.drawable.icon_fullvideo_sound_close : R.drawable.icon_full_video_sound_open);
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        DarkLoadingState loadingState = new DarkLoadingState();
        builder.states.add(loadingState);
        RefreshEmptyState emptyState = new RefreshEmptyState(R.string.no_related_content);
        builder.states.add(emptyState);
        OopsEmptyState oopsState = new OopsEmptyState();
        // The oops state is handed to ListUtils.addAndCreate together with the state list, and the
        // NetworkErrorState it returns is added after it. DarkLoadingState is the state shown
        // while loading.
        NetworkErrorState errorState = ListUtils.addItem(builder.states, oopsState);
        builder.states.add(errorState);
        builder.loadingClass = DarkLoadingState.class;
        listPresenter = builder.build().attach(binding.recyclerView, new ReloadAction(this));

        videoId = getIntent().getStringExtra("VIDEO_ID");
        activityFrom = getIntent().getStringExtra("ACTIVITY_FROM");
        isRealFollow = getIntent().getBooleanExtra("is_real_follow", false);
        isFromComment = getIntent().getBooleanExtra("IS_FROM_COMMENT", false);
        // NEED_RIGHT_BAR defaults to true, so callers that omit it keep the menu button. An
        // explicit false hides it here.
        needRightBar = getIntent().getBooleanExtra("NEED_RIGHT_BAR", true);
        needInterstitialAd = getIntent().getBooleanExtra("NEED_SHOW_INTERTITIAL_AD", false);
        if (!needRightBar) {
            binding.ivMenu.setVisibility(View.GONE);
        }

        ArrayList<ListArticle> list = getIntent().getParcelableArrayListExtra("LIST_VIDEO");
        if (list != null) {
            for (ListArticle item : list) {
                // Only non-null articles of type 16 or 6 are kept. Anything else in LIST_VIDEO is
                // dropped before the adapter sees it.
                if (item != null && (item.getType() == 16 ||
                        item.getType() == 6)) {
                    articles.add(item);
                }
            }
        }
        adapter = new FullScreenVideoAdapter(this, videoId);
        binding.recyclerView.setAdapter(adapter);
        // With no usable articles the presenter loads by videoId. Otherwise a missing videoId
        // defaults to the first article so that getCurrentIndex finds it.
        if (articles.isEmpty()) {
            presenter.load(videoId);
        } else {
            if (TextUtils.isEmpty(videoId)) {
                videoId = articles.get(0).id;
            }
            setArticles(articles);
        }

        // Eight event types are observed through IoSchedulerTransformer, and each consumer's
        // integer picks the handler for its type. All subscriptions go into disposables, which
        // onDestroy releases.
        EventBus eventBus = EventBus.Holder.INSTANCE;
        disposables.add(eventBus.observe(TextFlagPayload.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new FullScreenVideoEventConsumer(this, 0)));
        disposables.add(eventBus.observe(TimedFlagPayload.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new FullScreenVideoUpdateConsumer(this, 0)));
        disposables.add(eventBus.observe(UrlPayload.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new FullScreenVideoEventConsumer(this, 1)));
        disposables.add(eventBus.observe(KeywordPayload.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new FullScreenVideoUpdateConsumer(this, 1)));
        disposables.add(eventBus.observe(VisibilityEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new FullScreenVideoEventConsumer(this, 2)));
        disposables.add(eventBus.observe(FollowLabelEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new FullScreenVideoUpdateConsumer(this, 2)));
        disposables.add(eventBus.observe(TitleAutoPlayPayload.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new FullScreenVideoEventConsumer(this, 3)));
        disposables.add(eventBus.observe(EnabledEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new FullScreenVideoUpdateConsumer(this, 3)));
        if (isFromComment) {
            // Posted to the recycler view's message queue rather than run at once, and only when
            // the screen was opened from comments.
            binding.recyclerView.post(new FullScreenVideoDelayedTask(this, 0));
        }

        IntentFilter filter = IntentFilters.createFilter("action_more_feed_back");
        // Registered here and unregistered in onDestroy. A feedback broadcast advances to the next
        // video.
        LocalBroadcastManager.getInstance(this).registerReceiver(feedbackReceiver, filter);
        rewardLayout = binding.getRoot().findViewById(R.id.reward_ly);
        rewardProgressView = binding.getRoot().findViewById(R.id.pb_progress);
        rewardTextView = binding.getRoot().findViewById(R.id.reward_tv);
        rewardBgView = binding.getRoot().findViewById(R.id.iv_bg_reward);

        // Same RewardTimer.getInstance() check as ensureAnalyticsInit.
        Objects.requireNonNull(RewardTimer.getInstance());
        // 奖励进度视图默认隐藏
        rewardLayout.setVisibility(View.GONE);
    }

    public BroadcastReceiver feedbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again here, so only action_more_feed_back moves to the next
            // page.
            if ("action_more_feed_back".equals(intent.getAction())) {
                playNext();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bandwidth sampling started in onStart before its totals are read. The smoothed
        // rate is cast to int and shifted right by 3, which divides by 8 rounding down: 800.7
        // becomes 800, then 100. The initial -1.0 stays -1.
        BandwidthTracker.sampling = false;
        AnalyticsReporter.report(ReportActions.newActionBuilder("video_listB_leave")
                .progress(String.valueOf(BandwidthTracker.maxSampledBytesPerSecond))
                .actionParam(String.valueOf((int) BandwidthTracker.smoothedKbps >> 3))
                .bottom(String.valueOf(playCount))
                .build()
        );

        // Only screens started with an interstitial load post NoopPayloadB.
        if (needInterstitialAd) {
            EventBus eventBus = EventBus.Holder.INSTANCE;
            eventBus.subject.onNext(new NoopPayloadB());
        }
        // Ends all event-bus subscriptions made in onCreate.
        EventBus.disposeQuietly(disposables);
        if (feedbackReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(feedbackReceiver);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        // Every article never selected during the visit gets a no_exp report for video_listB.
        if (articles != null) {
            for (ListArticle article : articles) {
                if (article != null) {
                    if (!exposedIds.contains(article.id)) {
                        androidx.core.view.b_2.a(ReportActionBuilder.buildActionReport("no_exp", "video_listB"), article.id);
                    }
                }
            }
        }
        // Only the highest milestone is logged: 12 plays log video_play10 only, 7 plays log
        // video_play5, 3 or 4 plays log video_play3, and fewer than 3 log nothing.
        if (playCount >= 10) {
            FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("video_play10", null);
        } else if (playCount >= 5) {
            FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("video_play5", null);
        } else if (playCount >= 3) {
            FirebaseAnalytics.getInstance(BaseApp.getAppContext2()).logEvent("video_play3", null);
        }
        VideoPlayerController.getBandwidthKb();
        // When the bandwidth estimate is above 100 KB/s, an offline fetch starts with cause 4.
        if (VideoPlayerController.getBandwidthKb() > 100) {
            OfflineErrorHandler errorHandler = OfflineErrorHandler.getInstance();
            errorHandler.state = 4;
            errorHandler.update();
        }
        // The snapped video gets a final video_leave report marked not_sliding, because no
        // onPageSelected runs for it on exit.
        View card = layoutManager.getSnapView();
        if (card != null) {
            RecyclerView.ViewHolder holder = binding.recyclerView.getChildViewHolder(card);
            if (holder instanceof FullScreenVideoHolder) {
                // 上报离开
                FullScreenVideoHolder currentHolder = (FullScreenVideoHolder) holder;
                if (currentHolder.article != null) {
                    long intervalTime = System.currentTimeMillis() - currentHolder.watchStartTime;
                    AnalyticsReporter.report(new Report.Builder()
                            .itemId(currentHolder.article.id)
                            .action("video_leave")
                            .channelId("not_sliding")
                            .refer("video_listB")
                            .intervalTime(currentHolder.watchStartTime <= 0 || intervalTime <= 0 ? 0 : intervalTime)
                            .actionParam(NetworkUtils.getNetworkTypeName())
                            .followTopics(currentHolder.getDurationMs()+"")
                            .progress(currentHolder.maxPlayTime+"")
                            .hasNavigationBar(VideoPlayerController.getBandwidthKb()+"")
                            .build());
                }
            }
        }
    }

    @Override
    public void onInitComplete(View view) {
        // Fires once the layout manager has laid out its first page, which is treated as position
        // 0.
        onPageSelected(view, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumeTime starts at -1, so a pause before any resume reports nothing. The visit report
        // uses videoId, the article at getCurrentIndex with its Offline or Online flag, and the
        // two remote-config test strings joined by -VIDEO.
        long intervalTime = System.currentTimeMillis() - resumeTime;
        ListArticle article = null;
        if (articles != null && articles.size() > getCurrentIndex()) {
           article = articles.get(getCurrentIndex());
        }
        if (intervalTime > 0 && resumeTime > 0) {
            String actionParam = article != null ? (article.isOffline ?"Offline": "Online") : "";
            AnalyticsReporter.report(new Report.Builder().itemId(videoId)
                    .action("03")
                    .refer("video_listB")
                    .intervalTime(intervalTime)
                    .sid(article != null ? article.sid : "").progress(actionParam)
                    .followTopics(activityFrom)
                    .actionParam(FirebaseRemoteConfig.getInstance().getString("video_list_test") + "-VIDEO" + FirebaseRemoteConfig.getInstance().getString("video_channel_test"))
                    .build());
        }
        // Records the pause so onResume knows to reactivate the snapped video card. Ad cards are
        // not touched.
        isPaused = true;
        View view = layoutManager.getSnapView();
        if (view != null) {
            RecyclerView.ViewHolder holder = binding.recyclerView.getChildViewHolder(view);
            if (holder instanceof FullScreenVideoHolder) {
                FullScreenVideoHolder currentHolder = (FullScreenVideoHolder) holder;
                currentHolder.trackWatchInterval(false);
            }
        }
    }

    public boolean isPaused;

    @Override
    public void onResume() {
        super.onResume();
        AudioSessionManager.getInstance().setStatus(1);
        resumeTime = System.currentTimeMillis();
        // Reactivation only follows a real pause. On the first resume the snapped card is
        // activated through onInitComplete and onPageSelected instead.
        if (isPaused) {
            View currentView = layoutManager.getSnapView();
            if (currentView != null) {
                RecyclerView.ViewHolder viewHolder = binding.recyclerView.getChildViewHolder(currentView);
                if (viewHolder instanceof FullScreenVideoHolder) {
                    FullScreenVideoHolder currentHolder = (FullScreenVideoHolder) viewHolder;
                    currentHolder.trackWatchInterval(true);
                }
            }
            isPaused = false;
            // Recomputed from the audio session status after the setStatus(1) call above.
            sAutoPlay = !AudioSessionManager.getInstance().status.enabled;
        }

        // The RewardTimer check runs only for a signed-in account that is not a tourist.
        if (AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
            Objects.requireNonNull(RewardTimer.getInstance());
        }
    }

    public boolean rewardGotIt = false;
    public View rewardLayout;
    public View rewardBgView;

    public CircularProgressView rewardProgressView;
    public TextView rewardTextView;

    /**
     * onFinish hides the reward text and background but leaves rewardLayout and the progress view
     * as they are.
     */
    public CircularProgressView.ProgressListener rewardListener = new CircularProgressView.ProgressListener() {
        @Override
        public void onStart(int duration) {

        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onFinish(int duration) {
            rewardTextView.setVisibility(View.INVISIBLE);
            rewardBgView.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // The sampling statistics are reset on every start. smoothedKbps starts at -1.0, which
        // onDestroy reads back as -1 if no sample arrives.
        BandwidthTracker.maxSampledBytesPerSecond = 0;
        BandwidthTracker.sampleCount = 0;
        BandwidthTracker.smoothedKbps = -1.0;
        BandwidthTracker.sampling = true;
        // While the screen is visible the full-screen mute setting applies, and onStop restores
        // the default mute setting.
        AudioMuteManager.useSavedState = true;
        AudioMuteManager.applyMute(AudioMuteManager.savedMuted, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        AudioMuteManager.useSavedState = false;
        AudioMuteManager.applyMute(AudioMuteManager.savedUnmuted, false);
    }

    /**
     * Stays -1 until the first onResume, which onPause uses to skip the visit report.
     */
    public long resumeTime = -1;

    /**
     * Ids of videos that have shown a first frame and not yet played to the end. Only these can
     * start the buffering timeout.
     */
    public ArrayList<String> playingIds = new ArrayList<>();
    /**
     * Id of the video whose buffering timeout is pending, or null once onVideoLoad clears it.
     */
    public String bufferingId = null;
    public ArrayList<String> timedOutIds = new ArrayList<>();
    @Override
    public void run() {
        // Acts only if the snapped article is still the one that started buffering, so a timeout
        // left over after scrolling away does nothing. One offline video article is fetched and
        // posted to the main thread along with the buffering id. An empty repository result does
        // nothing.
        int position = layoutManager.getSnapPosition();
        if (position >= 0 && position < articles.size()) {
            String traceId = articles.get(position).id;
            if (TextUtils.equals(bufferingId,traceId)) {
                ListOfflineRepository listOfflineRepository = ListOfflineRepository.get(BaseApp.getAppContext2());
                // Captured in a local so the posted task keeps this id even if bufferingId changes
                // before the task runs.
                String pendingId = bufferingId;
                List<ListOfflineArticle> list = listOfflineRepository.getOfflineVideoArticles(1);
                Objects.toString(list);
                if (list != null && list.size() > 0) {
                    ListArticle article = list.get(0).getArticle();
                    AppUtilHolder.postMain(new AddArticleTask(this, pendingId, article));
                }
            }
        }
    }

    /**
     * Appends the loaded items to articles and resubmits a full copy. Once there are at least two
     * articles, it offers the scroll guide for the current index, which showGuide accepts only at
     * index 0.
     */
    public void appendArticles(List<ListArticle> list) {
        articles.addAll(list);
        adapter.submitList(new ArrayList<>(articles));
        if (articles.size()>1 ){
            showGuide(getCurrentIndex());
        }
    }
}
