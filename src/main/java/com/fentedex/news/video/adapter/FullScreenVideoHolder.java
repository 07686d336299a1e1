/*
 * Turns one full-screen feed item into a playing video with its side actions, and turns player,
 * scrubber, like, YouTube, download and click callbacks into UI changes and analytics reports.
 * setArticle, reached directly or through bind when there is no usable payload, resets the
 * per-item fields, fills the views, registers the download listener and starts playback from the
 * first MicroBlog for type 16 or the first ListVideo for type 6. A player error code of 10002 to
 * 10004 later swaps the item over to the YouTube view. Fields written while binding and playing,
 * such as currentVideoUrl, videoLevel and fullPlayed, are stamped onto the later reports. One
 * Handler and the hintRunnable field let scheduleHint keep at most one hint task pending.
 */
package com.fentedex.news.video.adapter;

import api.LikeManager;
import app.bundle.BundleFactory;
import app.callbacks.ActionConsumer;
import app.callbacks.HashTagSpanHelper;
import consumers.StringChecks;
import app.callback3.TaskDispatchConsumer;
import download.DownloadTask;
import app.download2.DownloadUtils;
import app.follow.ui.FollowLabelRouter;
import app.fullscreen.video.DownloadIconUpdater;
import app.fullscreen.video.FollowStateListener;
import app.fullscreen.video.FullScreenGestureListener;
import app.fullscreen.video.FullScreenSource;
import app.fullscreen.video.FullScreenTouchListener;
import app.fullscreen.video.RecommendSubscriber;
import app.util4.AppsFlyerTracker;
import app.util4.FormatUtils;
import app.util4.ShareUtils;
import app.util4.ToastUtils;
import app.interest.InterestHelper;
import gf.AnimationEndListener;
import gf.LikeListener;
import app.pushdetail.listeners.TaskRunnable;
import app.dispatch.ApiFactory;
import app.permission.PermissionRequester;
import app.audio.VideoPlayerController;
import media.preload.ParsedUrlCache;
import app.video2.VideoQuality;
import app.download.task.DownloadQueue;
import remote.RemoteFailureException;
import app.reward.RewardTimer;
import app.callbacks2.TaskRunner;
import settings.ResultKt;
import app.launch.StandalonePlayer;
import app.common.AppUtils;
import app.task3.TaskStatusListener;
import app.task.ReportActions;
import account.PageTracker;
import app.util9.AppUtilHolder;
import app.util9.DensityUtils;
import app.util9.ImageLoader;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ServiceLocator;
import app.util9.StatusBarUtils;
import youtube.EmbeddedPlayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.CommentInputDialogFragment;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.news.publication.data.repost.HashTag;
import com.fentedex.news.data.InterestEntity;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.databinding.MoreHolderFullScreenVideoBinding;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.interest.InterestSettingsActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.ReadMoreTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerViewX;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.like.CircleView;
import com.like.LikeButton;
import com.pelvitix.caipiao.dcsdk.utils.ReflectHelper;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.news.player.newplayer.BaseVideoView;
import com.galviza.britenex.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * FullScreenVideoHolder 是全屏视频页（FullScreenVideoActivity）里每一个视频条目的 ViewHolder。
 * 它负责：
 * - 渲染这条视频的 UI（标题、头像、点赞/评论/转发/分享/下载数、进度条等）
 * - 拉起和控制视频播放（普通视频或 YouTube）
 * - 处理用户交互（点赞、评论、转发、分享、关注、下载等）
 * - 上报该视频维度的埋点数据
 */
public class FullScreenVideoHolder extends BaseFullScreenViewHolder<ListArticle> implements BaseVideoView.VideoViewListener,
        BaseVideoView.ControlListener,
        LikeListener, View.OnClickListener,
        YouTubePlayer.OnInitializedListener, ReadMoreTextView.ReadMoreClickListener,
        TimeBar.OnScrubListener {

    /**
     * View binding given to the constructor. Every widget except the player view is reached
     * through it, and its root is the item view passed to the superclass.
     */
    public final MoreHolderFullScreenVideoBinding binding;
    /**
     * Found by id on the item view. The constructor makes this holder its listener, and setArticle
     * adds it as event listener and gives it the activity and lifecycle before calling play.
     */
    public final BaseVideoView videoView;
    /**
     * Uses the looper of the thread that builds the holder. scheduleHint posts delayed hints here
     * and removes them again, so posting and removal have to go through this same handler.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    /**
     * The single hint task that may be pending. scheduleHint and the scrub-start callback remove
     * it from the handler before anything replaces it, so no two hints are queued at once.
     */
    public Runnable hintRunnable;
    /**
     * Set from the MicroBlog's current speed in loadMicroBlogVideo and sent as the bottom field of
     * most playback reports. setArticle does not reset it, so a type 6 item keeps whatever level
     * an earlier binding left, or -1 if there was none.
     */
    public int videoLevel = -1;
    /**
     * Static, so it is shared by every holder. -2 means no level has been seen yet. Only
     * loadMicroBlogVideo with isPrefetch true reads or writes it, comparing each new videoLevel
     * against it to decide whether to show the low-speed toast.
     */
    public static int cachedSpeedLevel = -2;
    /**
     * Address handed to the player for the bound item, cleared at the start of setArticle. Reports
     * carry only its last 16 characters, through trimVideoUrl.
     */
    public String currentVideoUrl;
    /**
     * Written by playYouTubeVideo. The YouTube initialization callbacks read it to load the video,
     * or to build the standalone player intent when the service cannot be reached.
     */
    public String youtubeUrl;
    public YouTubePlayer youtubePlayer;
    /**
     * Largest progress value seen by onProgressUpdate. It only ever grows and is not reset when
     * the holder is rebound.
     */
    public long maxPlayTime;
    /**
     * Static map keyed by MicroBlog thumbnail and shared by all holders. setArticle and the
     * download click look up the first MicroBlog's thumbnail here before the download path is
     * taken.
     */
    public static Map<String, Boolean> thumbnailDownloadStates = new HashMap<>();
    /**
     * Download address of the bound item. setArticle sets it only for type 16 items with a
     * non-empty address, and every listener callback ignores tasks whose url differs from it.
     */
    public String downloadUrl;
    /**
     * One listener object per holder. setArticle registers it in DownloadQueue.listeners under
     * this holder's hashCode through a WeakReference, so this field is what keeps it reachable.
     * Each matching callback posts a DownloadIconUpdater with its own status code string.
     */
    public TaskStatusListener downloadStatusListener = new TaskStatusListener() {
        @Override
        public void onWaiting(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // The icon change is posted through postMain so it runs on the main thread
                // whichever thread delivers the download callback.
                AppUtilHolder.postMain(new DownloadIconUpdater(FullScreenVideoHolder.this, binding.ivDownload, "4"));
            }
        }

        @Override
        public void onStart(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                AppUtilHolder.postMain(new DownloadIconUpdater(FullScreenVideoHolder.this, binding.ivDownload, "3"));
            }
        }

        @Override
        public void onPause(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // When the cached status already reads complete, the pause is handed to onCancel.
                // That shows the downloaded toast and sends vd_done instead of the failure toast
                // and vd_failed.
                if (DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task.url))) {
                    onCancel(task);
                    return;
                }

                AppUtilHolder.postMain(new DownloadIconUpdater(FullScreenVideoHolder.this, binding.ivDownload, "5"));
                ToastUtils.showToastRes(R.string.download_failed);

                // Failure report with the channel, session and current network type name as the
                // action parameter.
                Report.Builder builder = new Report.Builder().action("vd_failed")
                        .channelId(videoTag)
                        .sid(article.sid)
                        .actionParam(NetworkUtils.getNetworkTypeName());
                androidx.core.view.b_2.a(builder, article.id);
            }
        }

        @Override
        public void onError(@NonNull DownloadTask task) {

        }

        @Override
        public void onComplete(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // Same early check as onPause: a completion whose cached status is already
                // complete goes through onCancel. Otherwise the icon is updated and a vd_start
                // report is sent with an Offline or Online progress value.
                if (DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task.url))) {
                    onCancel(task);
                    return;
                }

                AppUtilHolder.postMain(new DownloadIconUpdater(FullScreenVideoHolder.this, binding.ivDownload, "2"));
                Report.Builder builder = new Report.Builder().channelId(videoTag)
                        .refer("video_listB")
                        .sid(article.sid)
                        .action("vd_start")
                        .actionParam(NetworkUtils.getNetworkTypeName());
                builder.progress(article.isOffline ? "Offline" : "Online");
                androidx.core.view.b_2.a(builder, article.id);
            }
        }

        @Override
        public void onCancel(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // Reached on a real cancel and also from the onPause and onComplete early checks.
                // In every case it updates the icon, shows the downloaded toast and sends the
                // vd_done report.
                AppUtilHolder.postMain(new DownloadIconUpdater(FullScreenVideoHolder.this, binding.ivDownload, "6"));
                showDownloadedToast();

                Report.Builder builder = new Report.Builder().channelId(videoTag)
                        .action("vd_done")
                        .actionParam(NetworkUtils.getNetworkTypeName())
                        .sid(article.sid)
                        .progress(article.isOffline ? "Offline" : "Online");
                androidx.core.view.b_2.a(builder, article.id);
            }
        }

    };

    // 观看开始时间
    public long watchStartTime = -1;
    /**
     * Cleared by setArticle and set by onSeek after its video_fullplay report. While it is false,
     * onProgressUpdate keeps calling ensureAnalyticsInit, and onPlayStateChanged may touch
     * RewardTimer.
     */
    public boolean fullPlayed = false;
    /**
     * Set once onProgressChanged has handed at least one following item to preloadVideo. After
     * that the prefetch block there is skipped for this holder.
     */
    public boolean prefetchDone = false;

    /**
     * The superclass must get the binding root first, because itemView, which the player lookup
     * below uses, comes from it.
     */
    public FullScreenVideoHolder(AppCompatActivity activity, String videoTag, @NonNull MoreHolderFullScreenVideoBinding bg) {
        super(bg.getRoot(), activity, videoTag);
        this.binding = bg;
        // Lets the binding's statusBar view adapt to the status bar of the activity.
        StatusBarUtils.adaptStatusBar(this.activity, bg.statusBar);

        this.binding.likeButton.setLikeDrawable(AppCompatResources.getDrawable(BaseApp.getAppContext2(),R.drawable.icon_fullvideo_like));
        this.binding.likeButton.setUnlikeDrawable(AppCompatResources.getDrawable(BaseApp.getAppContext2(),R.drawable.icon_fullvideo_unlike));

        // When the like animation ends, the circle's inner radius progress is set to its outer
        // progress plus one. Any exception, such as a missing circle view, is swallowed so the
        // animation callback never fails.
        this.binding.likeButton.setOnAnimationEndListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                try {
                    CircleView mCircleView = (CircleView) likeButton.findViewById(R.id.circle);
                    mCircleView.setInnerCircleRadiusProgress(mCircleView.getOuterCircleRadiusProgress() + 1);
                } catch (Exception ignore) {

                }
            }
        });

        this.videoView = itemView.findViewById(R.id.playView);
        // FIT_CENTER keeps the whole cover visible in the preview, letterboxed when its aspect
        // ratio differs from the view.
        this.videoView.getPreview().setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.videoView.setListener(this);
        this.videoView.setNeverShowPlayingHintView(true);
        // The control view may be missing. When present, it is kept from hiding, shows the
        // position in the binding's positionDuration view and sends scrub events to this holder,
        // and then the player view refreshes its controls.
        if (this.videoView.getPlayerView().getPlayControlView() != null) {
            this.videoView.getPlayerView().getPlayControlView().setDontHide(true);
            this.videoView.getPlayerView().getPlayControlView().setExoPositionDuration(binding.positionDuration);
            this.videoView.getPlayerView().getPlayControlView().setScrubListener(this);
            this.videoView.getPlayerView().refreshControlView();
        }

        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // The current layout params are captured now and given to TaskRunnable, which
        // itemView.post runs later through the view's message queue rather than during
        // construction.
        itemView.post(new task.TaskRunnable(this, lp));
    }

    /**
     * Called on each play start. It sends one report and counts the start on the activity. The
     * action is click_play while the static sAutoPlay is true and auto_play otherwise, and isFirst
     * adds the first marker.
     */
    @Override
    public void onPlayStateChanged(boolean isFirst) {
        if (article != null) {
            Report.Builder builder = new Report.Builder();
            builder.itemId(article.id)
                    .channelId(videoTag)
                    .sid(article.sid)
                    .sourceType(article.getSourceType())
                    .refer("video_listB")
                    .action(FullScreenVideoActivity.sAutoPlay ? "click_play" : "auto_play")
                    .followTopics(isFirst ? "first" : null) // 首次播放
                    .hasNavigationBar(VideoPlayerController.getBandwidthKb() + "")
                    .bottom(String.valueOf(videoLevel))
                    .top(trimVideoUrl(currentVideoUrl))
                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT);
            AnalyticsReporter.report(builder.build());
        }

        if (activity instanceof FullScreenVideoActivity) {
            FullScreenVideoActivity fullScreenVideoActivity = (FullScreenVideoActivity) activity;
            // playCount lives on the activity, so it counts starts across all items. The interest
            // prompt is considered only from the fourth start onward: after three starts the count
            // becomes 4, which passes the > 3 test.
            fullScreenVideoActivity.playCount++;
            if (fullScreenVideoActivity.playCount > 3) {
                // 未提交兴趣、自动弹出少于 2 次且距上次弹出超过一天时，弹出兴趣选择页
                if (!PrefsCache.getNewsPrefs().getBoolean("interests_committed", false)
                        && PrefsCache.getNewsPrefs().getInt("interests_auto_show_count", 0) < 2
                        && System.currentTimeMillis() - PrefsCache.getNewsPrefs().getLong("interests_last_show_time", 0L) > 86400000L) {
                    // Even when the prefs allow it, the settings screen opens only if
                    // InterestHelper returns a non-empty interest list.
                    List<InterestEntity> interests = InterestHelper.getInterests();
                    if (interests != null && !interests.isEmpty()) {
                        fullScreenVideoActivity.startActivity(new Intent(fullScreenVideoActivity, InterestSettingsActivity.class));
                    }
                }
            }
            ((FullScreenVideoActivity) activity).showGuide(getAdapterPosition());
            // Applies only to a logged-in, non-tourist account, and only while the bound item has
            // not been fully played.
            if (!fullPlayed && AccountHelper.getInstance().getAccount() != null && !AccountHelper.getInstance().isTourist) {
                RewardTimer.getInstance();
            }
        }

        // 显示关注浮标动画
        if (binding.ivFollow.getVisibility() == View.VISIBLE) {
            // Remote config values of zero or less fall back to defaults: five shakes in total and
            // a 5000 ms delay. For example, a remote count of 0 gives 5.
            long sNumberShowFollowAnimation = FirebaseRemoteConfig.getInstance().getLong("number_show_follow_animation") > 0 ? FirebaseRemoteConfig.getInstance().getLong("number_show_follow_animation") : 5;
            long sTimeStartFollowAnimation = FirebaseRemoteConfig.getInstance().getLong("time_start_follow_animation") > 0 ? FirebaseRemoteConfig.getInstance().getLong("time_start_follow_animation") : 5000;
            String NUMBER_SHOW_FOLLOW_ANIMATION = "number_show_follow_animation";
            // The running count is kept in the news prefs under the same key name as the remote
            // config entry. Each shake adds one, so with the default of five no shake is scheduled
            // after the fifth.
            long mShowFollowAnimationCount = PrefsCache.getNewsPrefs().getLong(NUMBER_SHOW_FOLLOW_ANIMATION, 0);
            if (mShowFollowAnimationCount < sNumberShowFollowAnimation) {
                // No reference to this delayed task is kept, so the holder does not cancel it when
                // it is rebound or released.
                AppUtilHolder.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ImageView view = binding.ivFollow;
                        // Moves the icon from -10 to 10 pixels horizontally over 100 ms, then
                        // repeats five more times in reverse, which gives a short side-to-side
                        // shake.
                        Animation shakeAnimation = new TranslateAnimation(-10, 10, 0, 0);
                        shakeAnimation.setDuration(100);
                        shakeAnimation.setRepeatCount(5);
                        shakeAnimation.setRepeatMode(Animation.REVERSE);
                        view.startAnimation(shakeAnimation);
                        PrefsCache.getNewsPrefs().edit()
                                .putLong(NUMBER_SHOW_FOLLOW_ANIMATION, mShowFollowAnimationCount + 1)
                                .apply();
                    }
                }, sTimeStartFollowAnimation);

            }
        }
    }

    /**
     * 上报事件
     */
    @Override
    public void onReport(@NonNull Report.Builder builder) {
        // Adds refer, level, session and trimmed url to the builder from the player, reports it,
        // and then tells the activity a buffer started. It reads article.sid directly, so an item
        // must be bound.
        Report.Builder builder2 = builder.refer("video_listB")
                .bottom(String.valueOf(videoLevel))
                .sid(article.sid)
                .top(trimVideoUrl(currentVideoUrl));
        AnalyticsReporter.report(builder2.build());

        if (activity instanceof FullScreenVideoActivity) {
            ((FullScreenVideoActivity) activity).onVideoEvent(article.id, "onBufferStart");
        }
    }

    @Override
    public void onLiked(LikeButton likeButton) {
        // LikeButton has already switched its own state. This only forwards the new state to
        // updateLikeAction.
        updateLikeAction(true);
    }

    @Override
    public void onUnliked(LikeButton likeButton) {
        updateLikeAction(false);
    }

    /**
     * Undoes the scrub-start layout. The position text is hidden and the info area shown. The
     * comment bar is shown unless the activity is a FullScreenSource that is not auto-playing.
     */
    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        binding.positionDuration.setVisibility(View.GONE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        if (activity instanceof FullScreenSource) {
            if (!((FullScreenSource) activity).isAutoPlay()) {
                binding.commentBar.setVisibility(View.GONE);
            } else {
                binding.commentBar.setVisibility(View.VISIBLE);
            }
        } else {
            binding.commentBar.setVisibility(View.VISIBLE);
        }
        // The seek hint runs at once, and then the other hint is queued for 3000 ms. Because
        // scheduleHint cancels the task it replaces, only the queued one stays pending.
        scheduleHint(true, true);
        scheduleHint(false, false);
    }

    /**
     * Sends video_fullplay with the given interval, marks the item as fully played, makes sure the
     * activity's analytics are set up, and sends onFullPlayEnd to the activity.
     */
    @Override
    public void onSeek(long intervalTime, boolean isGoingTop) {
        if (article != null) {
            AnalyticsReporter.report(new Report.Builder().itemId(article.id)
                    .sourceType(article.getSourceType())
                    .channelId(videoTag)
                    .sid(article.sid)
                    .refer("video_listB")
                    .action("video_fullplay")
                    .intervalTime(intervalTime)
                    .hasNavigationBar(VideoPlayerController.getBandwidthKb() + "")
                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                    .build());
        }
        // From now on onProgressUpdate stops calling ensureAnalyticsInit for this item, until
        // setArticle clears the flag for the next binding.
        fullPlayed = true;


        if (activity instanceof FullScreenVideoActivity) {
            ((FullScreenVideoActivity) activity).ensureAnalyticsInit();
        }
        // 通知 Activity 端视频播放完毕
        if (activity instanceof FullScreenVideoActivity) {
            ((FullScreenVideoActivity) activity).onVideoEvent(article.id, "onFullPlayEnd");
        }
    }

    /**
     * Scrub start. Position text replaces the info area and comment bar, any pending hint is
     * cancelled so it cannot fire mid-scrub, and the time bar is restyled.
     */
    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        binding.positionDuration.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.GONE);
        binding.commentBar.setVisibility(View.GONE);
        if (hintRunnable != null) {
            handler.removeCallbacks(hintRunnable);
        }
        // Opaque white, white at 0x33 alpha (about 20%) and white at 0x80 alpha (about 50%), with
        // a 6 dp bar and a white 16 scrubber drawable.
        setTimeBarStyle(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#33FFFFFF"),
                Color.parseColor("#80FFFFFF"),
                DensityUtils.dpToPx(BaseApp.getAppContext2(), 6),
                R.drawable.ic_exo_scrubber_white_16);
    }

    /**
     * 设置列表项内容
     */
    @Override
    public void setArticle(ListArticle a) {
        // Rebinding has to reset the url, YouTube player and full-play flag first. Otherwise a
        // recycled holder would carry the previous item's values into its reports and callbacks.
        this.article = a;

        currentVideoUrl = null;
        binding.debugInfo.tvSize.setText("");
        youtubeUrl = null;
        youtubePlayer = null;

        fullPlayed = false;
        // Always goes back to the normal player layout, since an earlier YouTube fallback left it
        // hidden and the YouTube view shown.
        binding.playerLayout.setVisibility(View.VISIBLE);
        binding.youtubePlayerView.setVisibility(View.GONE);
        // For a source that is not auto-playing, the comment bar is hidden and its entries are
        // made invisible, so they keep their space in the layout.
        if (activity instanceof FullScreenSource) {
            if (!((FullScreenSource) activity).isAutoPlay()) {
                binding.commentBar.setVisibility(View.GONE);
                binding.tvComment.setVisibility(View.INVISIBLE);
                binding.ivInput.setVisibility(View.INVISIBLE);
            }
        }

        if (article != null) {
            // 更新作者数据
            if (article.publisher != null) {
                // A missing publisher name shows as empty text rather than the literal null. The
                // default avatar stands in while the logo loads or when it fails.
                binding.tvName.setText(TextUtils.isEmpty(article.publisher.name) ? "" : article.publisher.name);
                binding.ivAvatar.setPublisher(article.publisher);
                ImageLoader.loadImageWithPlaceholders(binding.ivAvatar, article.publisher.authorLogo, null, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);

            }
            // template 渲染
            if (!Objects.isNull(article.template)) {
                new StringBuilder("full video template=").append(article.template);
                // Shows the template name through a string resource and makes the label clickable.
                // The click is handled in the video_template case of onClick.
                binding.videoTemplate.setText(
                        activity.getString(R.string.template_s, article.template.getName())
                );
                binding.videoTemplate.setOnClickListener(this);
                binding.videoTemplate.setVisibility(View.VISIBLE);
            } else {
                binding.videoTemplate.setVisibility(View.GONE);
            }

            String sTitle = article.title == null ? "" : article.title;
            ListArticle article1 = this.article;
            List<HashTag> hashTag1 = article1.hashTag;
            // Builds the title with hash tag spans tied to this item's id and sid under the
            // video_listB refer, then appends the subtitle taken from the same article.
            CharSequence endSpan = HashTagSpanHelper.appendSubTitle(a,
                    HashTagSpanHelper.buildHashTagTextWithSelf(activity, null, binding.tvTitle, sTitle, hashTag1, "video_listB", null, article1.id, article1.sid));
            binding.tvTitle.setText(endSpan);

            // readMore is set by the read-more click handler, so a rebound item keeps the expanded
            // or collapsed state the user left.
            if (this.article.readMore) { //用户点击过已读更多
                binding.tvTitle.expand();
            } else {
                binding.tvTitle.collapse();
            }

            // 更新点击监听
            final GestureDetector gestureDetector = new GestureDetector(videoView.getContext(), new FullScreenGestureListener(this));
            if (binding.playerLayout.getController() != null) {
                View gesture = binding.playerLayout.getController().getGestureView();
                if (gesture != null) {
                    gesture.setOnTouchListener(new FullScreenTouchListener(gestureDetector, gesture));
                }
            }
            updateLikeState();
            updateRepostCount();
            updateCommentCount();
            updateShareCount();
            String downloadUrl;
            // The download icon is offered only for type 16 items with a non-empty address. Type 6
            // items hide it even though getDownloadUrl can return an address for them.
            if (this.article != null && !TextUtils.isEmpty(downloadUrl = getDownloadUrl(this.article)) && this.article.getType() == 16) {
                this.downloadUrl = downloadUrl;
                String status = DownloadUtils.getCachedValue(downloadUrl);
                // Active downloads and downloads not yet started register the listener so later
                // status changes update the icon. A completed download only shows the finished
                // icon and registers nothing.
                if (DownloadUtils.isStatusActive(status)) {
                    binding.ivDownload.setImageResource(R.drawable.icon_fullvideo_downloading);
                    DownloadQueue.listeners.put(hashCode(), new WeakReference<>(downloadStatusListener));
                } else {
                    if (DownloadUtils.isStatusComplete(status)) {
                        binding.ivDownload.setImageResource(R.drawable.icon_fullvideo_downloaded);
                    } else {
                        binding.ivDownload.setImageResource(R.drawable.icon_fullvideo_download);
                        DownloadQueue.listeners.put(hashCode(), new WeakReference<>(downloadStatusListener));
                    }
                }
                binding.ivDownload.setVisibility(View.VISIBLE);
            } else {
                binding.ivDownload.setVisibility(View.GONE);
            }

            refreshFollowButton();

            //更新下载数量
            if (article != null) {
                List<MicroBlog> microBlogs = article.microblogVOS;
                if (microBlogs != null && !microBlogs.isEmpty()) {
                    MicroBlog microBlog = microBlogs.get(0);
                    if (microBlog.thumbnail != null) {
                        thumbnailDownloadStates.put(microBlog.thumbnail, false);
                    }
                    if (microBlog.thumbnail != null && thumbnailDownloadStates.get(microBlog.thumbnail)) {
                        showDownloadedToast();
                    } else {
                        // A positive repeat count is shown through formatCountCapped, and zero
                        // leaves the label empty. A negative count leaves the previous text
                        // untouched.
                        if (microBlog.downloadCountRepeat >= 0) {
                            microBlog.downloadCountRepeat += 0;
                            if (microBlog.downloadCountRepeat > 0) {
                                binding.tvDownloadNum.setText(FormatUtils.formatCountCapped(microBlog.downloadCountRepeat));
                            } else {
                                binding.tvDownloadNum.setText("");
                            }
                        }
                    }
                }
            }

            // 动作监听
            binding.likeButton.setEnabled(true);

            // Listeners are attached again on every binding. They all point at this holder and
            // read whichever article is bound when the click happens.
            binding.likeButton.setOnLikeListener(this);
            binding.ivRepost.setOnClickListener(this);
            binding.ivComment.setOnClickListener(this);
            binding.ivShare.setOnClickListener(this);
            binding.ivDownload.setOnClickListener(this);
            binding.ivAvatar.setOnClickListener(this);
            binding.tvComment.setOnClickListener(this);
            binding.ivFollow.setOnClickListener(this);
            binding.tvTitle.setOnReadMoreClickListener(this);

            // 准备
            videoView.getPreview().setImageBitmap(null);
            videoView.getPreview().setBackground(null);
            videoView.setHintControlVisibility(View.GONE);
            videoView.setEventListener(this);
            // The player gets the activity only through a weak reference and follows the
            // activity's lifecycle.
            videoView.setActivity(new WeakReference<>(activity));
            videoView.setLifecycle(activity.getLifecycle());


            // Type 16 plays the first MicroBlog through loadMicroBlogVideo with isPrefetch false.
            // Type 6 plays the first ListVideo's single url. Any other type has its UI bound but
            // starts no playback.
            if (this.article.getType() == 16) {
                // 多码率
                loadMicroBlogVideo(false);
            } else if (this.article.getType() == 6) {
                // 单码率
                List<ListVideo> videos = article.videos;
                ListVideo v = null;
                if (videos != null && !videos.isEmpty() && (v = videos.get(0)) != null) {
                    // With show style 202 and a non-empty tybUrl, the pair is put into
                    // ParsedUrlCache keyed by the video url before play is called.
                    if (article.showStyle == 202
                            && !TextUtils.isEmpty(v.tybUrl)) {
                        ParsedUrlCache.cacheUrl(v.videoUrl, v.tybUrl);
                    }
                    List<String> fuzzyImgUrls = v.fuzzyImgUrls;
                    // Missing lists turn into empty strings. The preview loads when either address
                    // is present; for example, a cover without a blurred image still loads.
                    String fuzzyUrl = fuzzyImgUrls == null || fuzzyImgUrls.size() == 0 ? "" : v.fuzzyImgUrls.get(0);
                    List<String> coverUrls = v.coverUrls;
                    String coverUrl = coverUrls == null || coverUrls.size() == 0 ? "" : v.coverUrls.get(0);
                    if (!TextUtils.isEmpty(fuzzyUrl) ||
                            !TextUtils.isEmpty(coverUrl)) {
                        ImageLoader.loadImageWithThumbnail(itemView.getContext(), coverUrl, fuzzyUrl, videoView.getPreview());
                    }
                    currentVideoUrl = v.videoUrl;
                    // The video id, the offline flag, the url and the show style as text go to the
                    // player. currentVideoUrl is set first so later reports carry it.
                    videoView.play(v.id, this.article.isOffline, currentVideoUrl, String.valueOf(this.article.showStyle), false);
                    // debug 模式下显示视频来源和地址
                    if (PrefsCache.getNewsPrefs().getBoolean("recommend_debug", false)) {
                        binding.debugInfo.getRoot().setVisibility(View.VISIBLE);
                        binding.debugInfo.tvSource.setText(v.sourceFrom);
                        binding.debugInfo.tvUrl.setText(trimVideoUrl(v.videoUrl));
                    } else {
                        binding.debugInfo.getRoot().setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    @Override
    public void bind(ListArticle item, List<Object> payloads) {

        // Partial rebinds carry one string payload naming what changed. Empty payloads, a first
        // payload that is not a string (the cast exception is swallowed) or an unknown name fall
        // back to a full setArticle. For example, like only refreshes the like button and count,
        // so playback is not restarted.
        if (payloads == null || payloads.isEmpty()) {
            this.setArticle(item);
            return;
        }
        String sType = null;
        try {
            sType = (String) payloads.get(0);
        } catch (Exception ignore) {
        }
        if (sType == null) {
            this.setArticle(item);
            return;
        }

        switch (sType) {
            case "like":
                updateLikeState();
                break;
            case "follow":
                refreshFollowButton();
                break;
            case "comment":
                updateCommentCount();
                break;
            case "share":
                updateShareCount();
                break;
            case "repost":
                updateRepostCount();
                break;
            default:
                this.setArticle(item);
                break;
        }
    }

    /**
     * Plays the first MicroBlog at the url picked by getBestVideoUrl and computes videoLevel from
     * its current speed. With no MicroBlog it does nothing at all. setArticle passes false, so the
     * normal path stops at the early return.
     */
    public final void loadMicroBlogVideo(boolean isPrefetch) {
        MicroBlog microBlog = null;
        if (article != null) {
            List<MicroBlog> microBlogs = article.microblogVOS;
            if (microBlogs != null && !microBlogs.isEmpty()) {
                microBlog = microBlogs.get(0);
            }
        }
        if (microBlog != null) {
            ImageLoader.loadImageWithThumbnail(itemView.getContext(), microBlog.thumbnail, microBlog.fuzzyUrl, videoView.getPreview());
            // 获取当前最佳码率视频URL
            currentVideoUrl = microBlog.getBestVideoUrl(false, this.article.isOffline);
            // The player gets the article id here, where the type 6 path passes the video id.
            videoView.play(article.id, this.article.isOffline, currentVideoUrl, String.valueOf(this.article.showStyle), false);
            // debug 模式下显示当前视频地址、码率、网速和卡顿次数
            if (PrefsCache.getNewsPrefs().getBoolean("recommend_debug", false)) {
                binding.debugInfo.getRoot().setVisibility(View.VISIBLE);
                binding.debugInfo.tvSource.setText(microBlog.sourceFrom);
                // The debug text is built with US locale and holds four lines: trimmed url,
                // matched bit rate, current speed in KB/s and the recent freeze count.
                binding.debugInfo.tvUrl.setText(String.format(Locale.US, "%s\n%s\n%s\n%s",
                        trimVideoUrl(currentVideoUrl),
                        new StringBuilder("当前码率：").append(microBlog.getMatchedBitRate()).toString(),
                        new StringBuilder("当前网速：").append(microBlog.currentSpeed).append("KB/s").toString(),
                        new StringBuilder("最近卡顿次数：").append(VideoQuality.getRecentFreezeCount()).toString()));
                // A long press asks the service for a recommended portrait for the current item
                // and passes the result to RecommendSubscriber. The article is read at press time,
                // so the item bound then is used.
                binding.debugInfo.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ListArticle current = article;
                        String itemId = current.id;
                        String sid = current.sid;
                        ApiFactory.getService(ApiService.class).recommendedPortrait(itemId, sid)
                                .compose(ResponseTransformer.transformer)
                                .subscribe(new RecommendSubscriber(FullScreenVideoHolder.this, current));
                        return true;
                    }
                });
            } else {
                binding.debugInfo.getRoot().setVisibility(View.GONE);
            }
            // Worked out on every call, whether or not this is a prefetch, so the reports always
            // carry the level for the current item.
            videoLevel = VideoQuality.pickVideoLevel(microBlog.currentSpeed);
            // Only a prefetch goes on to the shared bookkeeping. The first level seen just seeds
            // cachedSpeedLevel. A -1 level sets it to Integer.MAX_VALUE, so any real level after
            // it counts as lower. A lower level with speed at or below the remote video_speed_360p
            // value records the level and shows the toast; any other case just records it.
            // Example: cached 3, new 1, speed within the threshold gives the toast and cached 1.
            if (!isPrefetch) {
                return;
            }
            //判断最初码率
            if (cachedSpeedLevel == -2) {
                cachedSpeedLevel = videoLevel;
            } else if (videoLevel == -1) {
                cachedSpeedLevel = Integer.MAX_VALUE;
            } else if (videoLevel < cachedSpeedLevel && microBlog.currentSpeed <= FirebaseRemoteConfig.getInstance().getLong("video_speed_360p")) {
                cachedSpeedLevel = videoLevel;
                View v = LayoutInflater.from(BaseApp.getAppContext2()).inflate(R.layout.more_toast_video_lowspeed_layout, null);
                //定义toast的布局
                LinearLayout toast_linear = (LinearLayout) v.findViewById(R.id.toast_linear);
                // The inflated root has no parent, so explicit wrap-content params are set before
                // the view is used as the toast body.
                toast_linear.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView tv_toast_clear = (TextView) v.findViewById(R.id.tv_toast_clear);
                tv_toast_clear.setTextSize(14);
                tv_toast_clear.setText(R.string.toast_low_netspeed);
                tv_toast_clear.setLineSpacing(10, 1f);
                Toast toast = new Toast(BaseApp.getAppContext2());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(v);
                toast.show();
            } else {
                cachedSpeedLevel = videoLevel;
            }
            //统计视频质量信息
            AnalyticsReporter.report(ReportActions.newActionBuilder("video_match_info")
                    .itemId(article.id)
                    .sid(article.sid)
                    .actionParam(trimVideoUrl(currentVideoUrl))
                    .channelId(String.valueOf(videoLevel))
                    .intervalTime(VideoQuality.getRecentFreezeCount())
                    .hasNavigationBar(microBlog.currentSpeed + "")
                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                    .refer("video_listB")
                    .followTopics(String.valueOf(ResultKt.getRecommendCount()))
                    .build());
        }
    }

    //点评论按钮，弹评论框
    public void onShow() {
        // Nothing happens with no bound item or when the activity is missing or already finishing,
        // so a dialog is never shown on a finishing activity.
        if (article == null || activity == null || activity.isFinishing()) {
            return;
        }
        // The second argument is true exactly when the item's comment count is zero.
        CommnetListDialogFragment sheetDialogFragment = CommnetListDialogFragment.newInstance(article, article.commentNum == 0, "TAG_VIDEO");
        sheetDialogFragment.show(activity.getSupportFragmentManager(), "");
        AnalyticsReporter.report(new Report.Builder().itemId(article.getId()).sourceType(article.getSourceType()).
                sid(article.getSid()).channelId(videoTag).followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                .action("action_comment").progress(article.isOffline ? "Offline" : "Online").refer("video_listB").build());
    }

    /**
     * Keeps at most the last 16 characters. Null, empty or short urls come back unchanged. For
     * example, a 40-character url returns its characters at indices 24 to 39.
     */
    public final String trimVideoUrl(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl) || videoUrl.length() <= 16) {
            return videoUrl;
        }
        return videoUrl.substring(videoUrl.length() - 16);
    }

    /**
     * Type 16 multiplies videoTime by 1000 as a float and truncates, so 12.5 would give 12500.
     * Type 6 multiplies durationNum by 1000. Any other type, or a missing entry, returns 0.
     */
    public long getDurationMs() {
        long duration = 0L;
        if (article != null) {
            if (article.getType() == 16) {
                List<MicroBlog> microBlogs = article.microblogVOS;
                MicroBlog microBlog = null;
                if (microBlogs != null && !microBlogs.isEmpty() && (microBlog = microBlogs.get(0)) != null) {
                    duration = (long) (microBlog.videoTime * 1000f);
                }
            } else if (article.getType() == 6) {
                List<ListVideo> videoObjectVOS = article.videos;
                ListVideo video = null;
                if (videoObjectVOS != null && !videoObjectVOS.isEmpty() && (video = videoObjectVOS.get(0)) != null) {
                    duration = video.durationNum * 1000L;
                }
            }
        }
        return duration;
    }

    @Override
    public void onSizeChanged2(int width, int height, boolean updateDataSource) {
        // debug 信息：视频宽高
        binding.debugInfo.tvSize.setText(String.format(Locale.US, "%d*%d", width, height));
        // Reports yt_wh with the measured size only when the data source changed, the show style
        // is 202 and the first video has no stored width and height.
        if (updateDataSource && article.showStyle == 202) {
            List<ListVideo> videoObjectVOS = article.videos;
            if (videoObjectVOS != null && videoObjectVOS.size() > 0 && article.videos.get(0) != null) {
                ListVideo video = article.videos.get(0);
                if (video.width == 0 && video.height == 0) {
                    AnalyticsReporter.report(new Report.Builder().itemId(video.id)
                            .sid(article.sid).followTopics(video.videoUrl).action("yt_wh").top(width + "").bottom(height + "").build()
                    );
                }
            }
        }
    }

    @Override
    public void onPrepare() {
        // The static flag is shared by all holders, so after any prepare, replay, resume or
        // release, onPlayStateChanged reports click_play.
        FullScreenVideoActivity.sAutoPlay = true;
        scheduleHint(false, true);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
    }

    public void onStopped() {

    }

    // Button 点击事件的回调
    @Override
    public void onClick(View v) {
        // Routes each clickable view by id. Most cases return early when no article or activity is
        // bound, and each reports its action under the video_listB refer.
        switch (v.getId()) {
            case R.id.iv_avatar:
                if (article == null || activity == null) {
                    return;
                }

                // 头像：点击查看作者
                if (article.publisher != null) {
                    // Opens the author through FollowLabelRouter with the publisher's id, type,
                    // follow state and the item's anonymous flag.
                    FollowLabelData data = new FollowLabelData();
                    data.id = article.publisher.authorId;
                    data.followType = article.publisher.type;
                    data.isFollowed = article.publisher.isFollow;
                    data.isAnonymous = article.isAnonymous;
                    FollowLabelRouter.open(activity, data, new String[]{null});
                }
                break;
            case R.id.iv_repost:
                if (article == null || activity == null) {
                    return;
                }
                if (article.getMediaType() == 7002
                        && article.originContent == null) {
                    // 转发类型的内容缺少原贴时不可转发
                    return;
                }
                // The whole article goes to the repost route as JSON made by Gson under the source
                // extra. The repost report is sent even when no router service is found.
                UIRouter uiRouter = ServiceLocator.getService(UIBusService.class);
                if (uiRouter != null) {
                    Intent intent = new Intent();
                    intent.putExtra("source", new Gson().toJson(article));
                    uiRouter.openUri(Uri.parse("morebuzz://post_repost"), intent.getExtras());
                }
                AnalyticsReporter.report(new Report.Builder().itemId(article.getId())
                        .channelId(videoTag)
                        .sid(article.sid).sourceType(article.getSourceType())
                        .action("repost")
                        .progress(article.isOffline ? "Offline" : "Online")
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                        .refer("video_listB")
                        .build());
                break;
            case R.id.iv_follow:
                if (article == null || article.publisher == null || !article.publisher.canFollow) {
                    return;
                }

                // 先隐藏按钮，再请求接口
                binding.ivFollow.setVisibility(View.GONE);

                FollowLabelData data = new FollowLabelData();
                data.id = article.publisher.authorId;
                data.isFollowed = article.publisher.isFollow;
                data.displayName = data.name = article.publisher.name;
                data.logo = article.publisher.authorLogo;
                data.followType = article.publisher.type;
                // FollowStateListener holds this holder and gets the follow result. The follow
                // report below is sent right away, without waiting for that result.
                FollowHelper.getInstance().followWithLogin(data, new FollowStateListener(this));

                AnalyticsReporter.report(new Report.Builder().itemId(article.id)
                        .sourceType(article.getSourceType())
                        .sid(article.sid)
                        .channelId(videoTag)
                        .action("follow")
                        .refer("video_listB")
                        .build());
                break;
            case R.id.iv_comment:
                onShow();
                break;
            case R.id.iv_share:
                if (article == null || activity == null) {
                    return;
                }
                // The share dialog uses the activity's fragment manager. The report uses action 22
                // and marks push and offline state like the other actions.
                ShareUtils.showShareDialog(activity.getSupportFragmentManager(), article);
                AnalyticsReporter.report(new Report.Builder().itemId(article.getId())
                        .sourceType(article.getSourceType())
                        .sid(article.sid).channelId(videoTag)
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                        .action("22")
                        .progress(article.isOffline ? "Offline" : "Online")
                        .refer("video_listB")
                        .build());
                break;
            case R.id.iv_download:
                if (article == null || activity == null) {
                    return;
                }
                // When the first MicroBlog's thumbnail is marked in the shared map, only the
                // downloaded toast is shown and no permission request is made.
                List<MicroBlog> microBlogs = article.microblogVOS;
                if (microBlogs != null && !microBlogs.isEmpty()) {
                    MicroBlog microBlog = microBlogs.get(0);
                    if (microBlog.thumbnail != null && thumbnailDownloadStates.get(microBlog.thumbnail)) {
                        showDownloadedToast();
                        return;
                    }
                }
                String downloadUrl = getDownloadUrl(this.article);
                if (TextUtils.isEmpty(downloadUrl)) {
                    return;
                }
                // The url is stored as the view's tag and also given to ActionConsumer, which runs
                // after the storage permission request emits. Errors go to
                // TaskDispatchConsumer.LOG_VIDEO_ERROR.
                v.setTag(downloadUrl);
                new PermissionRequester(activity).request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new ActionConsumer(FullScreenVideoHolder.this, downloadUrl, v), TaskDispatchConsumer.LOG_VIDEO_ERROR);
                break;
            case R.id.tv_comment:
                if (article == null || activity == null) {
                    return;
                }
                // Opens the comment input with the video_listB channel and reports cmt_bar_click
                // under the holder's own channel tag.
                CommentInputDialogFragment sheetDialogFragment = CommentInputDialogFragment.newInstance(article);
                sheetDialogFragment.setChannelId("video_listB");
                sheetDialogFragment.show(activity.getSupportFragmentManager(), "");
                AnalyticsReporter.report(new Report.Builder().channelId(videoTag)
                        .itemId(article.id)
                        .sid(article.sid)
                        .action("cmt_bar_click")
                        .refer("video_listB")
                        .build());
                break;
            // Opens the template route with refer and the template serialized by Gson in one
            // bundle. This is the last case, so it needs no break.
            case R.id.video_template: {
                if (Objects.isNull(article.template)) {
                    return;
                }
                uiRouter = ServiceLocator.getService(UIBusService.class);
                if (uiRouter != null) {
                    Bundle bundle = BundleFactory.create("refer", "video_listB");
                    bundle.putString("template", new Gson().toJson(article.template));
                    uiRouter.openUri(Uri.parse("morebuzz://post_template"), bundle);
                }
            }
        }
    }

    @Override
    public boolean onClick() {
        // Marks the item as expanded so a later setArticle restores that state. With no bound item
        // nothing is recorded.
        if (article != null) {
            article.readMore = true;
        }
        return false;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Errors the user can fix show the library's dialog. A connection failure tries the
        // standalone player for youtubeUrl and, when no activity can handle that intent, shows the
        // service-missing dialog. Other errors are ignored.
        if (result.isUserRecoverableError()) {
            // 可由用户处理的错误，弹出错误提示
            result.getErrorDialog(activity, 1).show();
        } else {
            if (result == YouTubeInitializationResult.ERROR_CONNECTING_TO_SERVICE) {
                // 无法连接到 YouTube 服务时，尝试通过独立播放器打开
                Intent recoveryIntent = StandalonePlayer.createVideoIntent(activity, AppUtils.getYoutubeKey(), youtubeUrl, 0, true, true);
                // Asks the package manager whether any activity can take the intent before it is
                // started, so an unhandled intent is never launched.
                List<ResolveInfo> resolveInfo = BaseApp.getAppContext2().getPackageManager().queryIntentActivities(recoveryIntent, 0);
                if (!resolveInfo.isEmpty()) {
                    activity.startActivityForResult(recoveryIntent, 332);
                } else {
                    YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(activity, 1).show();
                }
            }
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Keeps the player and hides its full-screen button. A RemoteException from that call is
        // rethrown unchecked as RemoteFailureException.
        youtubePlayer = player;
        EmbeddedPlayer embeddedPlayer = (EmbeddedPlayer) player;
        try {
            embeddedPlayer.service.setFullscreenButtonVisible(false);
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
        // 非恢复状态时加载视频
        if (!wasRestored && youtubeUrl != null && !youtubeUrl.isEmpty()) {
            // A failure while loading the video is only printed, so the player stays but shows
            // nothing for this item.
            try {
                ((EmbeddedPlayer) player).loadVideo(youtubeUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Among these callbacks only onLoaded does anything: it starts playback when the loaded
        // video is not already playing.
        embeddedPlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void a() {
            }

            @Override
            public void e() {
            }

            @Override
            public void b() {
            }

            @Override
            public void f() {
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason reason) {
            }

            @Override
            public void onLoaded(String playTimeBuffered) {
                // 加载完成后若未在播放则开始播放
                if (!((EmbeddedPlayer) player).isPlaying()) {
                    ((EmbeddedPlayer) player).play();
                }
            }
        });
    }

    @Override
    public void onReportWithDuration(@NonNull Report.Builder builder, long duration) {
        // Fills the player's builder with the item fields and the given duration, and puts the
        // network type name into the hasNavigationBar field.
        if (article != null) {
            AnalyticsReporter.report(builder.itemId(article.id)
                    .channelId(videoTag)
                    .sid(article.sid)
                    .sourceType(article.getSourceType())
                    .refer("video_listB")
                    .hasNavigationBar(NetworkUtils.getNetworkTypeName())
                    .intervalTime(duration)
                    .build());
        }
    }

    @Override
    public void onCompletion(boolean isLiveVideo, @NonNull Report.Builder builder) {
        // Reads article.sid directly, so an item must be bound. After reporting, a non-live video
        // whose builder interval is 2000 ms or more is recorded as a freeze.
        AnalyticsReporter.report(builder.refer("video_listB")
                .bottom(String.valueOf(videoLevel))
                .top(trimVideoUrl(currentVideoUrl))
                .sid(article.sid)
                .build());
        // 卡顿检查
        if (!isLiveVideo && builder.getIntervalTime() >= 2000) {
            VideoQuality.recordFreeze();
        }
    }

    /**
     * Reports first_frame with the first-frame time, level, trimmed url and cache size, then sends
     * onFirstFrame to the activity.
     */
    @Override
    public void onProgress(long firstFrameDuration) {
        if (article != null) {
            AnalyticsReporter.report(new Report.Builder().itemId(article.id)
                    .sourceType(article.getSourceType())
                    .channelId(videoTag)
                    .sid(article.sid)
                    .refer("video_listB")
                    .action("first_frame")
                    .intervalTime(firstFrameDuration) // 首帧耗时
                    .bottom(String.valueOf(videoLevel))
                    .top(trimVideoUrl(currentVideoUrl))
                    .hasNavigationBar(VideoPlayerController.getBandwidthKb() + "")
                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                    .build());
        }

        if (activity instanceof FullScreenVideoActivity) {
            ((FullScreenVideoActivity) activity).onVideoEvent(article.id, "onFirstFrame");
        }
    }

    @Override
    public void onRetry() {
        // Reports click_retry only; the retry itself is left to the player.
        if (article != null) {
            AnalyticsReporter.report(new Report.Builder().itemId(article.id)
                    .channelId(videoTag)
                    .sid(article.sid)
                    .sourceType(article.getSourceType())
                    .action("click_retry")
                    .refer("video_listB")
                    .build());
        }
    }

    @Override
    public void onReplay() {
        // Same as onPrepare: sets the shared auto-play flag and runs the non-seek hint at once.
        FullScreenVideoActivity.sAutoPlay = true;
        scheduleHint(false, true);
    }


    /**
     * 播放进度变化时调用，用于重置卡顿计数和预加载后续视频。
     *
     * @param currentPosition 当前播放进度（毫秒）
     * @param totalDuration   视频总时长（毫秒）
     * @param bufferedEnd     缓存结束位置（毫秒）
     */
    @Override
    public void onProgressChanged(long currentPosition, long totalDuration, long bufferedEnd) {

        // Buffered lead over the play position. For example, buffered 30000 and position 8000 give
        // 22000.
        long duration = bufferedEnd - currentPosition;
        // 缓存超过阈值时清零卡顿计数
        if (duration >= FirebaseRemoteConfig.getInstance().getLong("video_freeze_clear_second") * 1000) {
            // The remote threshold is in seconds. With a value of 10 it is 10000 ms, so a 22000
            // lead resets the shared freeze counter; a value of 0 resets it on every non-negative
            // lead.
            VideoQuality.freezeCount.set(0);
        }
        // 预加载后续两个视频
        if (!prefetchDone && bufferedEnd > 0 && totalDuration > 0) {
            // Prefetch starts once the whole video is buffered or at least 20000 ms lie ahead, and
            // both buffered end and total duration must be positive.
            if (bufferedEnd == totalDuration || duration >= 20000) {
                if (activity instanceof FullScreenVideoActivity) {
                    FullScreenVideoActivity act = (FullScreenVideoActivity) activity;
                    boolean preloaded = false;
                    // The position comes from the activity's positionHelper, not from this
                    // holder's adapter position, and a negative value skips preloading.
                    int current = act.layoutManager.getSnapPosition();
                    if (current >= 0) {
                        int next = current + 1;
                        if (act.articles.size() > next) {
                            // Covers up to two following items. With current 4 and 10 articles the
                            // window is indices 5 and 6; with 6 articles it is only index 5.
                            int end = Math.min(act.articles.size(), next + 2);
                            for (ListArticle item : act.articles.subList(next, end)) {
                                if (item == null) {
                                    continue;
                                }
                                // Type 16 preloads under the article id and type 6 under the video
                                // id. Null items, empty lists and other types are skipped without
                                // counting.
                                if (item.getType() == 16) {
                                    List<MicroBlog> microBlogs = item.microblogVOS;
                                    if (microBlogs == null || microBlogs.isEmpty()) {
                                        continue;
                                    }
                                    MicroBlog microBlog = microBlogs.get(0);
                                    if (microBlog == null) {
                                        continue;
                                    }
                                    act.preloadVideo(item.id, String.valueOf(item.showStyle),
                                            microBlog.getBestVideoUrl(true, item.isOffline));
                                } else {
                                    if (item.getType() != 6) {
                                        continue;
                                    }
                                    List<ListVideo> videos = item.videos;
                                    if (videos == null || videos.isEmpty()) {
                                        continue;
                                    }
                                    ListVideo video = videos.get(0);
                                    if (video == null) {
                                        continue;
                                    }
                                    act.preloadVideo(video.id, String.valueOf(item.showStyle), video.videoUrl);
                                }
                                preloaded = true;
                            }
                        }
                    }
                    // When nothing could be preloaded the flag stays false, so later progress
                    // calls try again.
                    if (preloaded) {
                        prefetchDone = true;
                    }
                }
            }
        }
    }

    /**
     * A load flagged reloadPlayer gets the first marker and never counts as a freeze. Any other
     * load of 2000 ms or more is recorded as one.
     */
    @Override
    public void onPlayFinished(boolean reloadPlayer, long duration, String ids) {

        // 非首次加载且耗时不少于 2 秒时记录一次卡顿
        if (!reloadPlayer && duration >= 2000) {
            VideoQuality.recordFreeze();
        }
        if (article != null) {
            AnalyticsReporter.report(new Report.Builder().itemId(article.id)
                    .followTopics(reloadPlayer ? "first" : null)
                    .channelId(videoTag)
                    .progress(ids)
                    .sid(article.sid)
                    .sourceType(article.getSourceType())
                    .refer("video_listB")
                    .action("video_load")
                    .intervalTime(duration)
                    .bottom(String.valueOf(videoLevel))
                    .top(trimVideoUrl(currentVideoUrl))
                    .actionParam(NetworkUtils.getNetworkTypeName())
                    .hasNavigationBar(VideoPlayerController.getBandwidthKb() + "")
                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                    .build());
        }
        if (activity instanceof FullScreenVideoActivity) {
            ((FullScreenVideoActivity) activity).onVideoEvent(article.id, "onVideoLoad");
        }
    }

    /**
     * Called on progress ticks. It records the furthest position, reports video_progress with the
     * buffered ratio and source video id, and keeps the activity's analytics set up until the item
     * is fully played.
     */
    @Override
    public void onProgressUpdate(boolean isFirstFrame, long nowProgress, long bufferedPosition, long duration) {
        // 记录最大播放进度
        if (nowProgress > maxPlayTime) {
            maxPlayTime = nowProgress;
        }
        if (article != null) {
            // US symbols make the decimal separator always a dot, so 4500 buffered of 9000 gives
            // 0.50. A duration of 0 makes the float division give Infinity or NaN, which is
            // formatted as a symbol instead of throwing.
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String temp = format.format(bufferedPosition * 1f / duration);
            String cid = "";
            if (activity instanceof FullScreenSource) {
                // Only a FullScreenSource activity supplies a video id. Otherwise the title field
                // gets an empty string.
                cid = ((FullScreenSource) activity).getVideoId();
            }

            String offline = article.isOffline ? "Offline" : "Online";

            // AppsFlyerTracker logs video_progress on every tick, even with no bound article.
            AppsFlyerTracker.logAction("video_progress", "video_listB",null);
            AnalyticsReporter.report(new Report.Builder().itemId(article.id)
                    .sourceType(article.getSourceType())
                    .channelId(videoTag)
                    .refer("video_listB")
                    .action("video_progress")
                    .sid(article.sid)
                    .progress(offline)
                    .bottom(String.valueOf(videoLevel))
                    .top(trimVideoUrl(currentVideoUrl))
                    .intervalTime(nowProgress)
                    .actionParam(temp)
                    .followTopics(isFirstFrame ? "first" : null)
                    .title(cid)
                    .hasNavigationBar(VideoPlayerController.getBandwidthKb() + "")
                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                    .build());
        }

        if (activity instanceof FullScreenVideoActivity && !fullPlayed) {
            ((FullScreenVideoActivity) activity).ensureAnalyticsInit();
        }

    }

    @Override
    public void onPlayerError(int errorCode) {
        // Reports youtube_parse_err for the first video when one exists, then handles the error
        // code. Nothing is done without a bound item and activity.
        if (article == null || activity == null) {
            return;
        }

        List<ListVideo> videoObjectVOS = article.videos;
        if (videoObjectVOS != null && videoObjectVOS.size() > 0 && article.videos.get(0) != null) {
            AnalyticsReporter.report(ReportActions.newActionBuilder("youtube_parse_err")
                    .itemId(article.videos.get(0).videoUrl)
                    .channelId(videoTag)
                    .sid(article.sid)
                    .followTopics(article.videos.get(0).id)
                    .top(errorCode + "")
                    .refer("video_listB")
                    .build());
        }
        // Codes 10002, 10003 and 10004 retry the first video's url in the YouTube player. Every
        // other code ends after the report.
        switch (errorCode) {
            case 10002:
            case 10003:
            case 10004:
                List<ListVideo> videos = article.videos;
                if (videos != null && videos.size() > 0 && article.videos.get(0) != null) {
                    String videoUrl = article.videos.get(0).videoUrl;
                    playYouTubeVideo(videoUrl);
                }
                break;
            default:
                break;
        }
    }

    /*-----------------------加载YouTube视频-------------------------*/

    public final void playYouTubeVideo(String videoUrl) {
        // Stores the url for the initialization callbacks, hides the normal player and shows the
        // YouTube view. It then requires a non-empty url and hands the view, the url and this
        // holder, as the listener, to the view.
        youtubeUrl = videoUrl;
        binding.playerLayout.setVisibility(View.GONE);
        binding.youtubePlayerView.setVisibility(View.VISIBLE);
        YouTubePlayerViewX playerView = binding.youtubePlayerView;
        StringChecks.requireNotEmpty(videoUrl, "Developer key cannot be null or empty");
        playerView.c.b(playerView, videoUrl, this);
    }

    public final void updateLikeAction(boolean status) {
        // Items without a topic id send nothing. Otherwise the like state goes out by topic id
        // with no callback, and action_like or action_unlike is reported.
        if (article == null || TextUtils.isEmpty(article.getTopicId())) {
            return;
        }

        LikeManager.getInstance().sendCircleLike(article.getTopicId(), status, null);
        AnalyticsReporter.report(new Report.Builder().itemId(article.getId())
                .channelId(videoTag)
                .sourceType(article.getSourceType())
                .sid(article.sid)
                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                .action(status ? "action_like" : "action_unlike")
                .progress(article.isOffline ? "Offline" : "Online")
                .refer("video_listB")
                .build());
    }

    /**
     * Call with true when viewing starts and false when it ends. The end call reports the elapsed
     * milliseconds with action 01.
     */
    public final void trackWatchInterval(boolean isStart) {
        if (article == null) {
            return;
        }
        if (isStart) {
            watchStartTime = System.currentTimeMillis();
        } else {
            long watchEndTime = System.currentTimeMillis();
            // For example, start 1000 and end 6500 give 5500. An end with no start after the
            // initial -1 is dropped, and since the start is kept, a second end measures from the
            // same start.
            long watchDuration = watchEndTime - watchStartTime;
            // 避免负数或无效时间
            if (watchDuration <= 0 || watchStartTime <= 0) {
                return;
            }
            // 上报观看时长
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(article.id)
                    .sid(article.sid)
                    .top("0")
                    .bottom("1")
                    .channelId(videoTag)
                    .title(article.title)
                    .action("01")
                    .refer("video_listB")
                    .intervalTime(watchDuration)
                    .sourceType(article.getSourceType())
                    .build());
        }
    }


    /**
     * 调整进度条样式
     */
    public final void setTimeBarStyle(@ColorInt int playedColor, @ColorInt int bufferedColor, @ColorInt int unplayedColor, int barHeight, int resId) {
        // Needs the control view, which the constructor only uses after a null check. Height and
        // scrubber drawable go in by reflection on fields named barHeight and scrubberDrawable; if
        // that fails, the colors stay applied and the error is only logged.
        DefaultTimeBar timeBar = videoView.getPlayerView().getPlayControlView().getTimeBar();
        timeBar.setPlayedColor(playedColor);
        timeBar.setUnplayedColor(bufferedColor);
        timeBar.setBufferedColor(unplayedColor);
        try {
            ReflectHelper.setField(timeBar, null, "barHeight", barHeight);
            ReflectHelper.setField(timeBar, null, "scrubberDrawable", AppCompatResources.getDrawable(BaseApp.getAppContext2(), resId));
            timeBar.invalidate();
            timeBar.requestLayout();
        } catch (Exception e) {
            Log.e("FullScreenVideoHolder", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Cancels any pending hint, then builds TaskRunner for the seek case or TaskRunnable
     * otherwise. It runs the new task at once or posts it for 3000 ms, so only the task from the
     * last call can still be pending.
     */
    public final void scheduleHint(boolean isSeek, boolean immediate) {
        if (hintRunnable != null) {
            handler.removeCallbacks(hintRunnable);
        }
        if (isSeek) {
            hintRunnable = new TaskRunner(this);
        } else {
            hintRunnable = new TaskRunnable(this);
        }
        if (immediate) {
            hintRunnable.run();
        } else {
            handler.postDelayed(hintRunnable, 3000);
        }
    }

    public final void showDownloadedToast() {
        // Inflated without a parent, so explicit wrap-content params are set on the inner layout.
        // The toast shows centered for the short duration using the application context.
        View v = LayoutInflater.from(BaseApp.getAppContext2()).inflate(R.layout.more_toast_video_downloaded_layout, null);
        LinearLayout toast_linear = (LinearLayout) v.findViewById(R.id.toast_linear);
        toast_linear.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_toast_clear = (TextView) v.findViewById(R.id.tv_toast_clear);
        tv_toast_clear.setTextSize(14);
        tv_toast_clear.setText(R.string.toast_video_downloaded);
        tv_toast_clear.setLineSpacing(10, 1f);
        Toast toast = new Toast(BaseApp.getAppContext2());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(v);
        toast.show();
    }

    /**
     * Returns null for a null article or a sensitive publisher. Type 16 prefers the first
     * MicroBlog's videoDownloadUrl and falls back to originUrl. Type 6 does the same with
     * videoDownloadUrl and videoUrl, except show style 202, which returns null. For example, a
     * type 6 item with an empty videoDownloadUrl returns its videoUrl.
     */
    public static String getDownloadUrl(ListArticle article) {
        String videoUrl = null;
        if (article == null || (article.publisher != null && article.publisher.isSensitive)) {
            return null;
        }
        if (article.getType() == 16) {
            List<MicroBlog> microBlogs = article.microblogVOS;
            if (microBlogs != null && !microBlogs.isEmpty()) {
                MicroBlog microBlog = microBlogs.get(0);
                if (microBlog != null) {
                    if (!TextUtils.isEmpty(microBlog.videoDownloadUrl)) {
                        videoUrl = microBlog.videoDownloadUrl;
                    } else {
                        videoUrl = microBlog.originUrl;
                    }
                }
            }
        } else if (article.getType() == 6 && article.showStyle != 202) {
            if (article.videos != null && !article.videos.isEmpty()) {
                ListVideo v = article.videos.get(0);
                if (v != null) {
                    if (!TextUtils.isEmpty(v.videoDownloadUrl)) {
                        videoUrl = v.videoDownloadUrl;
                    } else {
                        videoUrl = v.videoUrl;
                    }
                }
            }
        }
        return videoUrl;
    }

    public final void updateCommentCount() {
        if (article != null) {
            // Zero or negative counts leave the label empty instead of showing 0. Larger counts
            // are shortened by formatIntK.
            binding.tvCommentNum.setText(article.getCommentNum() <= 0 ? "" : FormatUtils.formatIntK(article.getCommentNum()));
        }
    }

    public final void updateRepostCount() {
        if (article != null) {
            binding.tvRepostNum.setText(article.getRepostNum() <= 0 ? "" : FormatUtils.formatIntK(article.getRepostNum()));
        }
    }

    public final void updateLikeState() {
        if (article != null) {
            // Only the string 1 counts as liked, so null or any other value shows the unliked
            // state.
            binding.likeButton.setLiked("1".equals(article.getLike()));
            binding.tvLikeNum.setText(article.getLikeNum() <= 0 ? "" : FormatUtils.formatIntK(article.getLikeNum()));
        }
    }

    public final void updateShareCount() {
        if (article != null) {
            binding.tvShareNum.setText(article.getShareNum() <= 0 ? "" : FormatUtils.formatIntK(article.getShareNum()));
        }
    }

    /**
     * Anonymous items, publishers that cannot be followed and publishers already followed hide the
     * button. Only a followable publisher not yet followed shows it.
     */
    public final void refreshFollowButton() {
        if ("1".equals(article.isAnonymous)) {
            binding.ivFollow.setVisibility(View.GONE);
        } else {
            if (article == null || article.publisher == null || !article.publisher.canFollow) {
                binding.ivFollow.setVisibility(View.GONE);
            } else {
                binding.ivFollow.setVisibility(article.publisher.isFollow ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void onPaused() {
        // On pause the seek-style hint runs at once and any queued hint is cancelled.
        scheduleHint(true, true);
    }

    @Override
    public void onPlayStart() {
        FullScreenVideoActivity.sAutoPlay = true;
    }

    @Override
    public void release() {
        // Release only sets the shared auto-play flag. The download listener entry and any hint
        // left on the handler are not cleared here.
        FullScreenVideoActivity.sAutoPlay = true;
    }
}
