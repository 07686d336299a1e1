/*
 * Renders one video feed row with a publisher header, title, inline player, source-app download
 * strip and bottom action bar, and handles its clicks and player callbacks. initView fills the
 * view fields once; any of them can stay null when the layout lacks that id, so most later code
 * null-checks them. bind either rebinds the whole row when the payload list is empty or does a
 * partial refresh keyed by the first payload. The holder registers itself as the player's
 * listener, so start, first-frame, progress, full-play, retry and replay events come back here.
 * Most of them are reported to AnalyticsReporter under a list source derived from index, and a
 * full play can auto-advance the list through scrollToPosition.
 */
package com.fentedex.news.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.OfflineAdUtils;
import app.click2.ClickHandler;
import app.network.NetworkUtils;
import app.player.PlayerManager;
import app.search.click.DispatchingClickListener;
import app.search.click.FollowClickListener;
import app.util4.ShareUtils;
import app.util4.TimeUtils2;
import app.util9.ImageLoader;
import app.util9.PrefsCache;
import app.callbacks2.TaskRunner;
import player.overlay.GestureSeekDispatcher;
import player.overlay.GestureStateHelper;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.VideoSourceApp;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.video.contract.VideolistContract$Presenter;
import com.fentedex.news.video.ui.RelatedVideoActivity;
import com.fentedex.news.video.ui.RelatedVideoListFragment;
import com.fentedex.news.video.ui.TabVideoListFragment;
import com.fentedex.news.video.ui.VideoDetailActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.BottomActionUtils;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.news.player.widget.BaseVideoView;
import com.galviza.britenex.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public final class NewVideoHolder extends BaseViewHolder<ListVideo> implements
        View.OnClickListener, BaseVideoView.VideoViewListener, BaseVideoView.PlaybackEventListener {

    public static final int VIEW_TYPE = 0;

    /**
     * The list that contains this row; only scrollToPosition uses it, to move the next or current
     * row into view.
     */
    public final RecyclerView recyclerView;
    /**
     * Its concrete type changes behaviour. In a RelatedVideoListFragment, row 0 hides the header
     * and opens comments instead of launching a new screen. A TabVideoListFragment gets no
     * full-play report or auto-advance.
     */
    public final Fragment hostFragment;

    /**
     * Parent of all header views; they are looked up inside it, so if it is missing every header
     * field stays null.
     */
    public View nameLabelView;

    public HeaderImageView headerImage;
    public ViewGroup authorGroup;
    public TextView nameText;
    public TextView timeText;
    public TextView roleText;
    public FollowButton followButton;

    public TextView titleText;
    public BaseVideoView videoView;
    public ImageView sourceIcon;
    public TextView downloadText;
    public View starTimesDownloadView;
    public AppCompatImageView previewPlayView;
    public TextView previewDurationView;

    public BottomActionView actionButtons;

    public NewVideoHolder(RecyclerView recyclerView, Integer index, FragmentActivity activity, Fragment fragment, View view) {
        super(index, activity, fragment, view);
        this.recyclerView = recyclerView;
        this.hostFragment = fragment;
    }

    @Override
    public void initView(View view) {
        View nameLabelView = view.findViewById(R.id.ll_name_label);
        this.nameLabelView = nameLabelView;
        headerImage = nameLabelView == null ? null : nameLabelView.findViewById(R.id.iv_logo);
        authorGroup = nameLabelView == null ? null : nameLabelView.findViewById(R.id.view_group_author);
        nameText = nameLabelView == null ? null : nameLabelView.findViewById(R.id.tv_name);
        timeText = nameLabelView == null ? null : nameLabelView.findViewById(R.id.tv_time);
        roleText = nameLabelView == null ? null : nameLabelView.findViewById(R.id.tv_role);
        // The bottom time label is always hidden; the post time is shown only in the header's
        // timeText.
        TextView timeBottomText = view.findViewById(R.id.tv_time_bottom);
        if (timeBottomText != null) {
            timeBottomText.setVisibility(View.GONE);
        }
        followButton = nameLabelView == null ? null : nameLabelView.findViewById(R.id.fb_follow);

        titleText = view.findViewById(com.appsflyer.R.id.title);
        CardView card = view.findViewById(R.id.card);
        videoView = view.findViewById(R.id.playView);
        sourceIcon = view.findViewById(R.id.iv_video_source);
        downloadText = view.findViewById(R.id.tv_video_download_text);
        starTimesDownloadView = view.findViewById(R.id.star_times_download);
        previewPlayView = view.findViewById(R.id.preview_play);
        previewDurationView = view.findViewById(R.id.preview_duration);
        actionButtons = view.findViewById(R.id.action_buttons);
        // Resets the player to visible and hides the preview-play overlay and its duration each
        // time views are created.
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
        }
        if (previewPlayView != null) {
            previewPlayView.setVisibility(View.GONE);
        }
        if (previewDurationView != null) {
            previewDurationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlaybackStart() {
        // Reports start_play first, then posts the holder's start-play job (TaskRunner) to TaskRunner.
        AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "start_play", getListSource());
        app.util9.AppUtilHolder.postDaemon(new TaskRunner(this));
    }

    @Override
    public void onSeekPosition(long duration) {
        AnalyticsReporter.reportExposureFull(sourceTag, item == null ? null : item.id, "1", "first_frame", getListSource(), duration, "");
    }

    @Override
    public void bind(int position, VideolistContract$Presenter presenter, List<?> emptyList) {
        // An empty payload list means a full rebind; a non-empty one is a partial refresh handled
        // after the return below.
        if (emptyList.isEmpty()) {
            // Clears the old preview image and shows the placeholder, so a recycled row does not
            // show the previous video's cover while Glide loads the new one.
            if (videoView != null) {
                ImageView preview = videoView.getPreview();
                if (preview != null) {
                    preview.setBackground(null);
                    preview.setImageBitmap(null);
                }
                videoView.setPreviewVisibility(View.GONE);
                videoView.setPlaceholderVisibility(View.VISIBLE);
            }

            if (item != null) {
                ListVideo video = (ListVideo) item;
                String videoId = video.id;
                // Only index 1, 2 and 3 report an exposure here; null or any other index reports
                // nothing, unlike getListSource, which falls back to the tab list.
                if (index != null && index == 1) {
                    AnalyticsReporter.reportExposureWithTitle(sourceTag, videoId, "1", "01", "video_recommend_list");
                } else if (index != null && index == 2) {
                    AnalyticsReporter.reportExposureWithTitle(sourceTag, videoId, "1", "01", "video_author_list");
                } else if (index != null && index == 3) {
                    AnalyticsReporter.reportExposureWithTitle(sourceTag, videoId, "1", "01", "video_tab_list");
                }

                // Row 0 of a RelatedVideoListFragment never shows the publisher header, even when
                // a publisher is present.
                if (hostFragment instanceof RelatedVideoListFragment && position == 0) {
                    if (nameLabelView != null) {
                        nameLabelView.setVisibility(View.GONE);
                    }
                } else if (video.publisher != null) {
                    if (headerImage != null) {
                        headerImage.setPublisher(video.publisher);
                    }
                    // Uses authorLogo when it is non-empty and falls back to logo otherwise; both
                    // drawables passed below are the default icon.
                    String logoUrl = TextUtils.isEmpty(video.publisher.authorLogo) ? video.publisher.logo : video.publisher.authorLogo;
                    ImageLoader.loadImageWithPlaceholder(headerImage == null ? null : headerImage.getContext(), logoUrl, headerImage,
                            com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    if (nameText != null) {
                        nameText.setText(video.publisher.name);
                    }
                    if (nameLabelView != null) {
                        nameLabelView.setVisibility(View.VISIBLE);
                    }
                    // The role badge needs all three: a non-empty identityDisplayName, isVip, and
                    // role equal to 2. Otherwise it is hidden, so a recycled row loses a stale
                    // badge.
                    if (!TextUtils.isEmpty(video.publisher.identityDisplayName)
                            && video.publisher.isVip
                            && video.publisher.role == 2) {
                        if (roleText != null) {
                            roleText.setText(video.publisher.identityDisplayName);
                        }
                        if (roleText != null) {
                            roleText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (roleText != null) {
                            roleText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (nameLabelView != null) {
                        nameLabelView.setVisibility(View.GONE);
                    }
                }
                // Runs even when the header is hidden; updateFollowState itself returns early only
                // when the publisher is null.
                updateFollowState(video);
                if (timeText != null) {
                    timeText.setText(TimeUtils2.formatConditionalTime(video.postTime, false, true));
                }

                if (titleText != null) {
                    titleText.setText(video.title);
                }
                if (titleText != null) {
                    titleText.setVisibility(TextUtils.isEmpty(video.title) ? View.GONE : View.VISIBLE);
                }

                if (actionButtons != null) {
                    actionButtons.bind(video, getListSource(), activity, sourceTag);
                }

                if (actionButtons != null) {
                    // The interceptor is rebuilt on every full bind and reads item and
                    // getAdapterPosition() at tap time. Row 0 of a related list opens the comment
                    // dialog, passing whether commentNum is zero, and resumes the player. Other
                    // rows report a click and open RelatedVideoActivity, matching onClick's root
                    // case. It always returns false.
                    actionButtons.interceptor = new BottomActionView.ActionInterceptor() {
                        @Override
                        public boolean shouldIntercept() {
                            if (hostFragment instanceof RelatedVideoListFragment && getAdapterPosition() == 0) {
                                if (item instanceof ListVideo) {
                                    CommnetListDialogFragment fragment = CommnetListDialogFragment.newInstance((ICircle) item, ((ListVideo) item).commentNum == 0, "TAG_VIDEO");
                                    fragment.show(activity.getSupportFragmentManager(), "");
                                    PlayerManager.getInstance(BaseApp.getAppContext()).onResume();
                                }
                            } else {
                                getAdapterPosition();
                                reportVideoClick(((ListVideo) item).id);
                                PlayerManager.getInstance(BaseApp.getAppContext()).autoResume = false;
                                RelatedVideoActivity.Launcher.start(fragment, (ListVideo) item, null);
                            }
                            return false;
                        }

                        @Override
                        public void onLikeStart() {
                            BottomActionUtils.handleAction(this);
                        }
                    };
                }
                // The share buttons route to onClick, where each is told apart by view id.
                View shareFb = itemView.findViewById(R.id.share_fb);
                if (shareFb != null) {
                    shareFb.setOnClickListener(this);
                }
                View shareWhatsapp = itemView.findViewById(R.id.share_whatsapp);
                if (shareWhatsapp != null) {
                    shareWhatsapp.setOnClickListener(this);
                }
                View shareTwitter = itemView.findViewById(R.id.share_twitter);
                if (shareTwitter != null) {
                    shareTwitter.setOnClickListener(this);
                }
                // The whole row routes to onClick; only the R.id.root case acts on a row click.
                itemView.setOnClickListener(this);
                if (headerImage != null) {
                    headerImage.setOnClickListener(this);
                }
                if (authorGroup != null) {
                    authorGroup.setOnClickListener(this);
                }

                if (videoView != null) {
                    // Looks up a source app only when a publisher exists. When one is found, its
                    // logo and a download text naming the app are shown, and the strip gets a
                    // click listener. Otherwise the listener is cleared so a recycled row cannot
                    // trigger the previous video's app.
                    VideoSourceApp app = video.publisher == null ? null : OfflineAdUtils.findVideoSourceApp(video.publisher);
                    if (app != null) {
                        ImageLoader.loadImageWithThumbnail(sourceIcon == null ? null : sourceIcon.getContext(), app.getLogoUrl(), null, sourceIcon);
                        if (downloadText != null) {
                            downloadText.setText(downloadText.getContext() == null ? null : downloadText.getContext().getString(R.string.download_startimes_app_for_related_videos, app.getAppName()));
                        }
                        if (starTimesDownloadView != null) {
                            starTimesDownloadView.setOnClickListener(new DispatchingClickListener(app, this));
                        }
                    } else {
                        if (starTimesDownloadView != null) {
                            starTimesDownloadView.setOnClickListener(null);
                        }
                    }
                    // The player receives a flag for whether a source app was found, this holder
                    // as both listeners, the media id, url and showStyle, the host activity, and
                    // the preview duration.
                    videoView.setStarTimes(app != null);
                    videoView.setListener(this);
                    videoView.setEventListener(this);
                    videoView.setMediaInfo(video.id, video.videoUrl, video.showStyle);
                    videoView.setActivity(activity);
                    videoView.setPreviewDuration(video.duration);
                }

                // The cover shows bg_video_load while loading and on error, and only the
                // transformed resource is cached on disk.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.bg_video_load)
                        .error(R.drawable.bg_video_load)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Tags the player with the video id.
                videoView.setTag(video.id);
                // The first fuzzyImgUrls entry is loaded as a Glide thumbnail request. An empty
                // string is used when that list is null or empty.
                String placeHolderUrl = "";
                if (video.fuzzyImgUrls != null && video.fuzzyImgUrls.size() != 0) {
                    placeHolderUrl = video.fuzzyImgUrls.get(0);
                }
                // coverUrls must hold at least one entry, since get(0) is called without a size
                // check.
                Glide.with(videoView.getPreview().getContext()).load(video.coverUrls.get(0)).thumbnail(Glide.with(videoView.getPreview().getContext()).load(placeHolderUrl)).apply(requestOptions).into(videoView.getPreview());
            }

            return;
        }
        // Partial refresh: only the first payload is handled
        Object action = emptyList.get(0);
        // "follow" redraws only the follow button. "play" starts playback in this row's player,
        // with an empty url when videoUrl is null. Any other string goes to
        // actionButtons.refreshPart, and non-string payloads are ignored.
        if ("follow".equals(action)) {
            if (item != null) {
                updateFollowState((ListVideo) item);
            }
        } else if ("play".equals(action)) {
            ListVideo video = ((ListVideo) item);
            if (video != null) {
                PlayerManager.getInstance(BaseApp.getAppContext()).play(video.id, video.showStyle, video.videoUrl == null ? "" : video.videoUrl, videoView);
            }
        } else if (action instanceof String) {
            if (actionButtons != null) {
                actionButtons.refreshPart((String) action, item);
            }
        }
    }


    /**
     * The button is shown when the publisher canFollow and the host activity is not
     * VideoAuthorActivity. A followed publisher gets a ClickHandler through setOnClickListener; an
     * unfollowed one gets a FollowClickListener through setFollowListener.
     */
    public final void updateFollowState(ListVideo video) {
        if (video.publisher == null) {
            return;
        }
        if (video.publisher.canFollow && !(activity instanceof VideoAuthorActivity)) {
            if (followButton != null) {
                followButton.setVisibility(View.VISIBLE);
            }
            if (video.publisher.isFollow) {
                if (followButton != null) {
                    followButton.setFollowed(true);
                }
                if (followButton != null) {
                    followButton.setOnClickListener(new ClickHandler(video, this));
                }
            } else {
                if (followButton != null) {
                    followButton.setFollowed(false);
                }
                if (followButton != null) {
                    followButton.setFollowListener(new FollowClickListener(video));
                }
            }
        } else {
            followButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reports a click for index 1 to 3 only; null or any other index sends nothing.
     */
    public final void reportVideoClick(String videoId) {
        if (index != null && index == 1) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, videoId, "1", "10", "video_recommend_list");
        } else if (index != null && index == 2) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, videoId, "1", "10", "video_author_list");
        } else if (index != null && index == 3) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, videoId, "1", "10", "video_tab_list");
        }
    }

    /**
     * Sets use_youtube_api on the shared item object, so the flag stays on that item afterwards.
     * It reports, builds a shared-element transition from videoView named "player", and turns off
     * autoResume. Then it opens VideoDetailActivity from hostFragment with KEEP_PLAYING and
     * request code 1. Nothing launches if hostFragment or its context is null.
     */
    @Override
    public void onPlaybackStop() {
        if (item != null) {
            ((ListVideo) item).use_youtube_api = true;
        }
        AnalyticsReporter.reportExposureWithTitle(sourceTag, ((ListVideo) item) == null ? null : ((ListVideo) item).id, "1", "use_youtube_api", getListSource());
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, videoView, "player").toBundle();
        PlayerManager.getInstance(BaseApp.getAppContext()).autoResume = false;
        if (item != null) {
            Fragment fragment = this.hostFragment;
            ListVideo video = (ListVideo) item;
            if (fragment != null) {
                Context context = fragment.getContext();
                if (context != null) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("video", video);
                    intent.putExtra("KEEP_PLAYING", true);
                    fragment.startActivityForResult(intent, 1, options);
                }
            }
        }
    }

    /**
     * Maps index 1 to the recommend list and 2 to the author list; every other value, including
     * null and 3, gives the tab list.
     */
    public final String getListSource() {
        if (index != null && index == 1) {
            return "video_recommend_list";
        }
        if (index != null && index == 2) {
            return "video_author_list";
        }
        return "video_tab_list";
    }

    /**
     * Reads the adapter positions of the first and last attached children. A target above the
     * first is reached with smoothScrollToPosition. A visible target is scrolled by its child's
     * top, bringing it to the top edge: with first 4, last 7 and target 6, child 2's top of 850
     * scrolls 850 pixels. A target below the last visible row causes no scroll.
     */
    public final void scrollToPosition(RecyclerView recyclerView, int to) {
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (to < firstPosition) {
            recyclerView.smoothScrollToPosition(to);
        } else if (to <= lastPosition) {
            int top = to - firstPosition;
            if (top >= 0 && top < recyclerView.getChildCount()) {
                int y = recyclerView.getChildAt(top).getTop();
                recyclerView.smoothScrollBy(0, y);
            }
        }
    }

    /**
     * Reports continue_play for index 1 to 3 only, with the list name written out for each.
     */
    @Override
    public void onRetry() {
        if (index != null && index == 1) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "continue_play", "video_recommend_list");
        } else if (index != null && index == 2) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "continue_play", "video_author_list");
        } else if (index != null && index == 3) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "continue_play", "video_tab_list");
        }
    }

    @Override
    public void onPlaybackResume() {
        AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "show_wifi_hint", getListSource());
    }

    /**
     * Runs only while hostFragment is resumed and is not a TabVideoListFragment.
     */
    @Override
    public void onPlayPosition(long duration) {
        //上报
        if (hostFragment.isResumed() && !(hostFragment instanceof TabVideoListFragment)) {
            AnalyticsReporter.reportExposureFull(sourceTag, item == null ? null : item.id, "1", "video_fullplay", getListSource(), duration, "1");
            boolean wifiConnected = NetworkUtils.isWifiConnected(BaseApp.getAppContext());
            // Auto-advances when the autoplay_non_wifi preference (default true) is on or wifi is
            // connected. The item must also have a publisher with no source app. Row 0 of a
            // related list skips ahead two rows, from 0 to 2; any other row moves one, for example
            // from 5 to 6.
            if (PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true) || wifiConnected) {
                if (item != null && ((ListVideo) item).publisher != null
                        && OfflineAdUtils.findVideoSourceApp(((ListVideo) item).publisher) == null) {
                    if (hostFragment instanceof RelatedVideoListFragment && getAdapterPosition() == 0) {
                        scrollToPosition(recyclerView, getAdapterPosition() + 2);
                    } else {
                        scrollToPosition(recyclerView, getAdapterPosition() + 1);
                    }
                }
            }
        }
    }

    @Override
    public void onProgressUpdate(long duration, long totalDuration) {
        // Locale.US makes the decimal separator a dot. For example, 30000 of 120000 gives 0.25,
        // sent as the stage "0.25".
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        float percent = 1.0f * duration / totalDuration;
        String stage = decimalFormat.format(percent);
        AnalyticsReporter.reportExposureFull(sourceTag, item == null ? null : item.id, "1", "video_progress", getListSource(), duration, stage);
    }

    @Override
    public void onBackClick() {
        GestureStateHelper.showGesture(this);
    }

    @Override
    public void onControllerTap() {
        GestureStateHelper.hideGesture(this);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        GestureSeekDispatcher.dispatchSeek(this, width, height);
    }

    /**
     * Reports click_replay for index 1 to 3 only.
     */
    @Override
    public void onReplay() {
        if (index != null && index == 1) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "click_replay", "video_recommend_list");
        } else if (index != null && index == 2) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "click_replay", "video_author_list");
        } else if (index != null && index == 3) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "click_replay", "video_tab_list");
        }
    }

    @Override
    public void onPreviewPlay() {
        // Brings this row to the top before reporting click_play for index 1 to 3.
        scrollToPosition(recyclerView, getAdapterPosition());
        if (index != null && index == 1) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "click_play", "video_recommend_list");
        } else if (index != null && index == 2) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "click_play", "video_author_list");
        } else if (index != null && index == 3) {
            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "click_play", "video_tab_list");
        }
    }

    @Override
    public void onClick(View v) {
            switch (v.getId()) {
                case R.id.root: {
                    // Row 0 of a related list ignores row clicks; every other row reports and
                    // opens RelatedVideoActivity with autoResume turned off.
                    if (hostFragment instanceof RelatedVideoListFragment && getAdapterPosition() == 0) {
                        return;
                    }
                    getAdapterPosition();
                    reportVideoClick(((ListVideo) item).id);
                    PlayerManager.getInstance(BaseApp.getAppContext()).autoResume = false;
                    RelatedVideoActivity.Launcher.start(fragment, (ListVideo) item, null);
                    break;
                }
                case R.id.not_interest: {
                    // Opens ReportActivity for the item with the flag false.
                    ReportActivity.startReportIfVisible(activity, (ICircle) item, sourceTag, false);
                    break;
                }
                case R.id.share_fb: {
                    // Each share reports the same event code. Facebook, WhatsApp and Twitter are
                    // chosen by their Android package names, and share_container opens the general
                    // share dialog instead.
                    AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "22", getListSource());
                    ShareUtils.shareCircle(activity, ((ListVideo) item), "com.facebook.katana");
                    break;
                }
                case R.id.share_whatsapp: {
                    AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "22", getListSource());
                    ShareUtils.shareCircle(activity, ((ListVideo) item), "com.whatsapp");
                    break;
                }
                case R.id.share_container: {
                    AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "22", getListSource());
                    ShareUtils.showShareDialog(activity.getSupportFragmentManager(), ((ListVideo) item));
                    break;
                }
                case R.id.share_twitter: {
                    AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : item.id, "1", "22", getListSource());
                    ShareUtils.shareCircle(activity, ((ListVideo) item), "com.twitter.android");
                    break;
                }
                case R.id.iv_logo:
                case R.id.view_group_author: {
                    // Author rows open the author screen unless index is 2. Only index 1 and 3
                    // report open_author, and a null index opens without a report. An empty
                    // authorId stops here; otherwise the launch uses request code 193 from the
                    // base class's fragment.
                    if (index == null || index != 2) {
                        ListVideo video = (ListVideo) item;
                        if (video == null) {
                            return;
                        }
                        if (index != null && index == 1) {
                            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : video.id, "1", "open_author", "video_recommend_list");
                        } else if (index != null && index == 3) {
                            AnalyticsReporter.reportExposureWithTitle(sourceTag, item == null ? null : video.id, "1", "open_author", "video_tab_list");
                        }
                        Fragment fragment = this.fragment;
                        String authorId = video.publisher == null ? null : video.publisher.authorId;
                        if (TextUtils.isEmpty(authorId)) {
                            break;
                        }
                        Intent intent = new Intent(fragment.getActivity(), VideoAuthorActivity.class);
                        intent.putExtra("author_id", authorId);
                        intent.putExtra("video", video);
                        fragment.startActivityForResult(intent, 193);
                    }
                    break;
                }
                default:
                    break;
            }
    }
}
