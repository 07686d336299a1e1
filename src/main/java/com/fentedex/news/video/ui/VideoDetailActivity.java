/*
 * Shows one video with its comment list. onCreate reads the intent extras, sizes the player area,
 * wires the buttons and adds a VideoDetailFragment for comments. loadVideo then picks either
 * in-app BaseVideoView playback through PlayerManager or an embedded YouTube fragment. Player and
 * fragment callbacks arrive through the implemented listener interfaces and are mostly turned into
 * analytics events through ReportLogger. On the YouTube path, PlayerInitListener writes
 * youTubePlayer back into this activity and attaches listeners that read video and
 * firstFrameStart. Views are looked up through findViewCached, which keeps each findViewById
 * result in viewCache.
 */
package com.fentedex.news.video.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.math.MathUtils;

import app.callback3.OfflineAdUtils;
import app.click2.ClickHandler;
import app.config3.FeedManager;
import app.follow.ui.AppBarOffsetListener;
import player.overlay.GestureStateHelper;
import app.history.handlers.HistoryClickHandler;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.player.PlayerManager;
import app.pushdetail.listeners.TaskRunnable;
import app.ui.anim.AnimatorUpdateHandler;
import app.util9.AppUtilHolder;
import app.util9.ImageLoader;
import app.util9.PrefsCache;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.VideoSourceApp;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.widget.CommentActionUtils;
import com.fentedex.news.widget.CommentBottomView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.news.player.widget.BaseVideoView;
import com.news.player.widget.FullScreenVideoView;
import com.galviza.britenex.R;

import utils.AppUtils;

import playerimpl.YouTubePlayerWrapper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.StringBuilders;

public final class VideoDetailActivity extends NewsBaseActivity implements
        View.OnClickListener, BaseVideoView.PlaybackEventListener, VideoDetailFragment.OnFragmentInteractionListener,
        BaseVideoView.VideoViewListener {

    /**
     * Set true by onPause; onResume uses it to tell a return to the screen apart from the first
     * resume after onCreate, and only then toggles playback.
     */
    public boolean paused;
    /**
     * Comes from the KEEP_PLAYING extra. When false, onBackPressed turns off
     * PlayerManager.autoResume and onDestroy calls PlayerManager.onResume.
     */
    public boolean keepPlaying;

    public ListVideo video;
    public boolean openComment;
    public String videoId;
    public boolean openCommentInput;

    /**
     * Wall-clock milliseconds of the last onResume. onPause reports the gap as time on screen and
     * skips the report while this is still 0.
     */
    public long resumeTime;

    /**
     * Written and read by PlayerEventListener; a value of 0 or below means no first-frame timing
     * is pending.
     */
    public long firstFrameStart;

    /**
     * Assigned by PlayerInitListener on successful initialization and null until then, so
     * onBackPressed checks it before leaving YouTube fullscreen.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * This class only reads it: onBackPressed uses it to decide whether Back leaves YouTube
     * fullscreen or closes the screen.
     */
    public boolean fullscreen;

    /**
     * Created only on the YouTube branch of loadVideo. onActivityResult initializes it again after
     * an error dialog or a YouTube app round trip.
     */
    public YouTubePlayerSupportFragmentX youTubeFragment;

    /**
     * Maps view id to view for findViewCached; insertion order has no effect on lookups.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Does nothing when either argument is null. KEEP_PLAYING is set to true so that leaving this
     * screen does not clear PlayerManager auto-resume.
     */
    public static final void launch(Activity activity, String videoId) {
        if (activity != null && videoId != null) {
            Intent intent = new Intent(activity, VideoDetailActivity.class);
            intent.putExtra("videoId", videoId);
            intent.putExtra("KEEP_PLAYING", true);
            activity.startActivity(intent);
        }
    }

    /**
     * The overloads funnel into one method: reportAction calls reportActionWithTime with an
     * interval of 0, which calls reportFull with a null channel and a null actionParam. Only
     * reportFull builds and sends the Report.
     */
    public static final class ReportLogger {
        // 上报事件的帮助方法
        public static final void reportAction(String itemId,
                                              String sourceType,
                                              String action,
                                              String refer) {
            reportActionWithTime(null, itemId, sourceType,
                    action, refer, 0L);
        }

        public static final void reportActionWithTime(String channelId,
                                                      String itemId,
                                                      String sourceType,
                                                      String action,
                                                      String refer,
                                                      long intervalTime) {
            reportFull(null, itemId, sourceType,
                    action, refer, intervalTime, null);
        }

        public static final void reportFull(String channelId,
                                            String itemId,
                                            String sourceType,
                                            String action,
                                            String refer,
                                            long intervalTime,
                                            String actionParam) {
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(channelId)
                    .itemId(itemId)
                    .sourceType(sourceType)
                    .action(action)
                    .refer(refer)
                    .intervalTime(intervalTime)
                    .actionParam(actionParam)
                    .build());
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing autoResume comes before any other Back handling, so it applies even when Back
        // only leaves fullscreen.
        if (!keepPlaying) {
            PlayerManager.getInstance(BaseApp.getAppContext()).autoResume = false;
        }

        boolean handle = false;
        // Back is handled in priority order: leave native fullscreen first, then YouTube
        // fullscreen, and only otherwise let the default behaviour close the screen.
        FullScreenVideoView videoView = (BaseVideoView) findViewCached(R.id.videoView);
        if (videoView.fullScreen) {
            videoView.exitFullScreen();
            handle = true;
        }
        if (!handle) {
            if (fullscreen) {
                if (youTubePlayer != null) {
                    ((YouTubePlayerWrapper) youTubePlayer).setFullscreen(false);
                }
            } else {
                super.onBackPressed();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed so it follows the same fullscreen order. Either "more"
        // id opens the report screen, but only once a ListVideo is present.
        int i = v.getId();
        if (i == R.id.exo_top_back) {
            onBackPressed();

        } else if (i == R.id.exo_top_more
                || i == R.id.exo_hint_more) {
            if (video != null) {
                ReportActivity.startReportIfVisible(this, video, null, true);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_video_detail2);

        // #1 onCreate 解析参数
        video = getIntent() == null ? null : (ListVideo) getIntent().getParcelableExtra("video");
        // Each extra falls back to null or false when there is no intent.
        videoId = getIntent() == null ? null : getIntent().getStringExtra("videoId");
        keepPlaying = getIntent() != null && getIntent().getBooleanExtra("KEEP_PLAYING", false);
        openComment = getIntent() != null && getIntent().getBooleanExtra("COMMENT", false);
        openCommentInput = getIntent() != null && getIntent().getBooleanExtra("OPEN_COMMENT_INPUT", false);

        // #2 配置播放器相关
        boolean isAutoResume = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true);
        PlayerManager.getInstance(BaseApp.getAppContext()).setLooping(isAutoResume);

        // #3 配置一些按钮、动画相关
        ImageView back = (AppCompatImageView) findViewCached(R.id.exo_preview_back);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new HistoryClickHandler(this));
        }

        FrameLayout videoContainer = (FrameLayout) findViewCached(R.id.videoContainer);
        // The container starts at width/1.8; for example, a 1080 px wide screen gives 600 px. This
        // is the same minimum that onVideoSizeChanged uses, so later resizing animates from this
        // height.
        int videoHeight = (int) ((getResources().getDisplayMetrics().widthPixels) / 1.8);
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        layoutParams.height = videoHeight;
        videoContainer.setLayoutParams(layoutParams);
        videoContainer.setMinimumHeight(videoHeight);


        AppBarLayout appBarLayout = (AppBarLayout) findViewCached(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        CommentBottomView comment_bottom = (CommentBottomView) findViewCached(R.id.comment_bottom);
        comment_bottom.setActivity(this);

        findViewById(R.id.exo_top_more).setOnClickListener(this);
        findViewById(R.id.share_fb).setOnClickListener(this);
        findViewById(R.id.share_whatsapp).setOnClickListener(this);
        findViewById(R.id.share_twitter).setOnClickListener(this);
        findViewById(R.id.exo_hint_more).setOnClickListener(this);

        // #4 生成 VideoDetailFragment, 这个Fragment 里面负责评论列表相关
        String videoId = this.videoId == null ? video.id : this.videoId;
        // The fragment's VIDEO argument is the videoId extra when present, otherwise the
        // ListVideo's id. One of the two extras must be present, because the fallback dereferences
        // video.
        VideoDetailFragment detailFragment = new VideoDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("VIDEO", videoId);
        arguments.putBoolean("COMMENT", openComment);
        arguments.putBoolean("OPEN_COMMENT_INPUT", openCommentInput);
        detailFragment.setArguments(arguments);
        fragment = detailFragment;
        // commitAllowingStateLoss does not throw if the state has already been saved; the add can
        // then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commitAllowingStateLoss();

        BaseVideoView videoView = (BaseVideoView) findViewCached(R.id.videoView);
        if (videoView != null) {
            videoView.setActivity(this);
        }
        // Runs after videoView.setActivity, so the view has its activity before loadVideo
        // configures and plays it.
        this.loadVideo();

        // Page-view event; the id comes from the extra when present, otherwise from the ListVideo,
        // and may be null.
        ReportLogger.reportAction(this.videoId == null ? (video == null ? null : video.id) : this.videoId,
                "1", "03", "video_detail");
    }

    /**
     * Held so that the comment bar's click in onVideoChanged can scroll the fragment to its
     * comments.
     */
    public VideoDetailFragment fragment;

    @Override
    public void onStart() {
        super.onStart();

        // Pauses whatever PlayerControl the service connector currently holds, if any, so it does
        // not play alongside this screen.
        PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
        if (playerControl != null) {
            playerControl.pause();
        }
    }

    /**
     * Does nothing while video is null. It is called from onCreate, onVideoChanged and
     * onPlaybackStop, so it can run several times on one screen and rebinds the views each time.
     */
    public final void loadVideo() {
        if (video != null) {
            AppUtilHolder.postDaemon(new TaskRunnable(video));
            BaseVideoView videoView = (BaseVideoView) findViewCached(R.id.videoView);
            VideoSourceApp videoSourceApp = video.publisher == null ? null : OfflineAdUtils.findVideoSourceApp(video.publisher);
            if (videoSourceApp != null) {
                ImageView iv_video_source = (ImageView) findViewCached(R.id.iv_video_source);
                ImageLoader.loadImageWithThumbnail(iv_video_source == null ? null : iv_video_source.getContext(), videoSourceApp.getLogoUrl(), null, (ImageView) findViewCached(R.id.iv_video_source));

                TextView tv_video_download_text = (TextView) findViewCached(R.id.tv_video_download_text);
                if (tv_video_download_text != null) {
                    tv_video_download_text.setText(findViewCached(R.id.tv_video_download_text) == null ? null : findViewCached(R.id.tv_video_download_text).getContext().getString(R.string.download_startimes_app_for_related_videos, videoSourceApp.getAppName()));
                }
                AppCompatTextView star_times_download = (AppCompatTextView) findViewCached(R.id.star_times_download);
                if (star_times_download != null) {
                    star_times_download.setOnClickListener(new ClickHandler(videoSourceApp, this));
                }
            } else {
                AppCompatTextView star_times_download = (AppCompatTextView) findViewCached(R.id.star_times_download);
                if (star_times_download != null) {
                    star_times_download.setOnClickListener(null);
                }
            }

            videoView.setStarTimes(videoSourceApp != null);
            videoView.setListener(this);
            videoView.setTitle(video.title == null ? "" : video.title);

            videoView.setMediaInfo(video.id, video.videoUrl, video.showStyle);
            videoView.setTransitionName("player");
            videoView.setEventListener(this);
            // The first fuzzy image, or "" when there is none, is the thumbnail shown while the
            // first cover loads.
            String fuzzy_img_url = video.fuzzyImgUrls == null ? "" : (video.fuzzyImgUrls.size() == 0 ? "" : video.fuzzyImgUrls.get(0));
            if (video.coverUrls != null && video.coverUrls.size() > 0) {
                ImageLoader.loadImageWithThumbnail(
                        ((BaseVideoView) findViewCached(R.id.videoView)).getContext(), video.coverUrls.get(0),
                        fuzzy_img_url, ((BaseVideoView) findViewCached(R.id.videoView)).getPreview());
            }
            // The YouTube branch is taken when the remote config is ready or the video is flagged
            // use_youtube_api, a flag set by onPlaybackStop.
            boolean isYoutubeVideo
                    = FeedManager.remoteConfigReady || video.use_youtube_api ? true : false;


            if (!isYoutubeVideo) {
                final boolean wifiConnected = AppUtils.isWifiConnected(this.getApplication());
                final boolean nonWifiAutoPlay = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true);
                // Autoplay needs either the autoplay_non_wifi preference (true by default) or a
                // Wi-Fi connection; otherwise the view waits for a user tap.
                if (nonWifiAutoPlay || wifiConnected) {
                    ReportLogger.reportAction(video.id, "1", "auto_play", "video_detail");
                    PlayerManager.getInstance(BaseApp.getAppContext()).play(video.id, video.showStyle, video.videoUrl == null ? "" : video.videoUrl, (BaseVideoView) findViewCached(R.id.videoView));
                }
            } else {
                youTubeFragment = new YouTubePlayerSupportFragmentX();
                // The YouTube fragment is placed inside the videoView container. The initialize
                // result is delivered to playerListener.
                getSupportFragmentManager().beginTransaction().add(R.id.videoView, youTubeFragment).commitAllowingStateLoss();
                if (youTubeFragment != null) {
                    youTubeFragment.initialize(buildApiKey(), playerListener);
                }
            }
        }

    }

    // Assembles the key passed to the YouTube player from encoded parts
    public final String buildApiKey() {
        // Built only from fixed literals, so every call returns the same string; loadVideo and
        // onActivityResult both pass it to initialize.
        return StringBuilders.create("AIzaSyCQ")
                .append(shiftChars("qyx2VTed3xL7d"))
                .append(reverseString(reverseString("013SLQVMys") + shiftChars("u4uUeI1l"))).toString();
    }

    /**
     * Returns the characters in reverse order; empty input gives an empty string.
     */
    public final String reverseString(String input) {
        StringBuilder sb = new StringBuilder();
        String reverse = sb.append(input).reverse().toString();
        return reverse;
    }

    // Shifts every character down by one
    public final String shiftChars(String string) {
        // Length is unchanged, and empty input returns an empty string.
        char[] chars = string.toCharArray();
        int length = chars.length;
        for (int index = 0; index < length; index++) {
            chars[index]--;
        }
        return new String(chars);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        PlayerManager.getInstance(BaseApp.getAppContext()).onResume();

        // Reports time on screen; for example, resuming at 10,000 and pausing at 25,000 reports
        // 15,000 ms. It is skipped if onResume never ran or the clock went backwards.
        long stopDisplayTime = System.currentTimeMillis();
        long duration = stopDisplayTime - resumeTime;
        if (resumeTime > 0 && duration > 0) {
            AnalyticsReporter.report(new Report.Builder()
                    .action("03")
                    .refer("VideoDetailActivity")
                    .intervalTime(duration)
                    .build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();

        // While on Wi-Fi, the current video is returned to the caller with result code 2.
        // onVideoSizeChanged sets the same result regardless of network.
        if (AppUtils.isWifiConnected(this)) {
            Intent intent = new Intent();
            intent.putExtra("video", video);
            setResult(2, intent);
        }

        // Only a resume after a pause toggles playback; the first resume leaves playback to
        // loadVideo.
        if (paused) {
            if (video != null) {
                PlayerManager.getInstance(BaseApp.getAppContext()).toggle(video.id, video.showStyle, video.videoUrl == null ? "" : video.videoUrl, (BaseVideoView) findViewCached(R.id.videoView));
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Fits the container to the video's aspect ratio. The height stays between width/1.8 and
        // 70% of the screen height, and the change is animated.
        Intent intent = new Intent();
        intent.putExtra("video", video);
        setResult(2, intent);
        int maxWidth = getResources().getDisplayMetrics().widthPixels;
        int one = (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
        int minimalHeight = (int) (maxWidth / 1.8);
        // Screen 1080x1920 with a 1920x1080 video: scaled 607, minimum 600, cap 1344. The minimum
        // height becomes 607 and the target becomes 607. With a 1080x1920 portrait video, scaled
        // is 1920: the minimum height stays 600 and the target is capped at 1344.
        int scaledHeight = maxWidth * height / width;

        FrameLayout videoContainer = (FrameLayout) findViewCached(R.id.videoContainer);

        // Videos taller than minimum + 100 keep the minimum at width/1.8, so the app bar can still
        // collapse the container down to that size. Shorter ones raise the minimum to their own
        // height, up to minimum + 100.
        if (scaledHeight > minimalHeight + 100) {
            videoContainer.setMinimumHeight(minimalHeight);
        } else {
            videoContainer.setMinimumHeight(MathUtils.clamp(scaledHeight, minimalHeight, minimalHeight + 100));
        }
        // The height parameter is reused as the animation target.
        height = MathUtils.clamp(scaledHeight, minimalHeight, one);

        // Animates from the current layout height over 440 ms; AnimatorUpdateHandler receives each
        // frame's value.
        ValueAnimator animator = ValueAnimator.ofInt(videoContainer.getLayoutParams().height, height);
        animator.setDuration(440);
        animator.addUpdateListener(new AnimatorUpdateHandler(videoContainer));
        animator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!keepPlaying) {
            PlayerManager.getInstance(BaseApp.getAppContext()).onResume();
        }
    }

    @Override
    public void onVideoChanged(ListVideo video) {
        // The comment bar is rebound on every change; its comment tap scrolls the fragment to the
        // comment list.
        CommentBottomView bottom = (CommentBottomView) findViewCached(R.id.comment_bottom);
        bottom.bindData(video, "video_detail", new CommentBottomView.CommentActionListener() {
            @Override
            public boolean onCommentClick() {
                if (fragment != null) {
                    fragment.scrollToComments();
                }
                return true;
            }

            @Override
            public boolean interceptWrite() {
                return CommentActionUtils.isActionEnabled(this);
            }
        });

        // The ListVideo is stored and loaded only when the screen was opened by id. A screen
        // opened with a ListVideo extra keeps its own.
        if (videoId != null) {
            this.video = video;
            loadVideo();
        }
    }

    @Override
    public void onPlayPosition(long totalDuration) {
        // The full-play event sends the total duration as its interval and "1" as its parameter.
        ReportLogger.reportFull(null, (video == null ? null : video.id), "1", "video_fullplay",
                "video_detail", totalDuration, "1");
    }

    @Override
    public void onScrollReset(int distance) {
        CommentBottomView comment_bottom = (CommentBottomView) findViewCached(R.id.comment_bottom);
        // The value is passed straight to setVisibility, so callers must send a View visibility
        // constant.
        comment_bottom.setVisibility(distance);
    }

    @Override
    public void onControllerTap() {
        GestureStateHelper.hideGesture(this);
    }

    @Override
    public void onPlaybackResume() {
        ReportLogger.reportAction(video == null ? null : video.id, "1", "show_wifi_hint", "video_detail");
    }

    @Override
    public void onBackClick() {

        GestureStateHelper.showGesture(this);
    }

    @Override
    public void onReplay() {

        // These three handlers report with the ListVideo's id when loaded, and otherwise fall back
        // to the videoId extra.
        if (video != null) {
            ReportLogger.reportAction(video == null ? null : video.id, "1", "click_replay", "video_detail");
        } else {
            ReportLogger.reportAction(videoId, "1", "click_replay", "video_detail");
        }
    }


    @Override
    public void onRetry() {
        if (video != null) {
            ReportLogger.reportAction(video == null ? null : video.id, "1", "continue_play", "video_detail");
        } else {
            ReportLogger.reportAction(videoId, "1", "continue_play", "video_detail");
        }
    }

    @Override
    public void onPreviewPlay() {
        if (video != null) {
            ReportLogger.reportAction(video == null ? null : video.id, "1", "click_play", "video_detail");
        } else {
            ReportLogger.reportAction(videoId, "1", "click_play", "video_detail");
        }
    }

    @Override
    public void onPlaybackStop() {
        if (video != null) {
            // Setting the flag makes the following loadVideo take the YouTube branch for this
            // video.
            video.use_youtube_api = true;
        }
        ReportLogger.reportAction(video == null ? null : video.id, "1", "use_youtube_api", "video_detail");
        this.loadVideo();
    }


    /**
     * Field initializers run during construction, so this is non-null before onCreate reaches
     * loadVideo.
     */
    public final YouTubePlayer.OnInitializedListener playerListener = new PlayerInitListener(this);

    @Override
    public void onPlaybackStart() {
        ReportLogger.reportAction(video == null ? null : video.id, "1", "start_play", "video_detail");
    }

    @Override
    public void onSeekPosition(long firstFrameTime) {
        ReportLogger.reportActionWithTime(null, video == null ? null : video.id, "1", "first_frame", "video_detail", firstFrameTime);
    }

    @Override
    public void onProgressUpdate(long progress, long total) {
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Reports the played fraction with two decimals; Locale.US keeps the dot separator. For
        // example, 30,000 of 120,000 ms gives "0.25".
        String actionParam = format.format(1.0f * progress / total);
        ReportLogger.reportFull(null, video == null ? null : video.id,
                "1", "video_progress", "video_detail", progress, actionParam);
    }


    /**
     * Request code for launching the YouTube app from PlayerInitListener.
     */
    public final int playerRequestCode = 332;
    /**
     * Request code for the YouTube error dialogs shown by PlayerInitListener.
     */
    public final int errorDialogRequest = 1;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A return from either the error dialog or the YouTube app retries initializing the same
        // fragment.
        if (requestCode == errorDialogRequest || requestCode == playerRequestCode) {
            if (youTubeFragment != null) {
                youTubeFragment.initialize(buildApiKey(), playerListener);
            }
        }
    }

    public View findViewCached(int id) {
        // Only non-null results are cached, so an id missing from the layout is looked up again on
        // every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
