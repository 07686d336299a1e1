/*
 * Drives one full-screen short-video page. bind fills the cover, title, publisher and counters
 * from a ListVideo, creates one VideoPlayerController per holder on first use, and hands it a
 * freshly built media source for the video URL. It then asks the server for the post's like state.
 * The holder's public fields are shared state that its helper listeners read and write; each
 * listener (player, gesture, image, share animation, post-info observer) is given the holder. bind
 * must run before any click, tap, pause or resume, since those use video and player. Counter-only
 * refreshes go through bindWithPayloads instead of a full bind.
 */
package com.fentedex.news.lannetro.adapter;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.widget.CommonDialogFragment;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.lannetro.widget.LannetroLoadingView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.like.LikeButton;
import com.news.player.lannetro.PlayerView;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.favorite.IntentFactory;
import app.player.MediaCacheFactory;
import app.ui.DialogShower;
import player.PlaybackProgressReporter;
import player.RetryPolicy;
import player.VideoPlayerController;
import app.util9.ImageLoader;
import app.util9.ResponseTransformer;
import app.touch.ViewTouchHandler;
import app.util4.FormatUtils;
import app.util4.ShareUtils;
import app.util4.TimeUtils2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The holder is its own click listener, so every child wired in the constructor is handled in
 * onClick.
 */
public class LannetroDetailsViewHolder extends LannetroBaseViewHolder implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The item bound most recently; null until the first bind, and read by every click handler and
     * listener.
     */
    public ListVideo video;

    public PlayerView playerView;
    public LannetroLoadingView loadingView;
    public ImageView coverView;
    public LikeButton likeButton;
    public TextView likeCountView;
    public TextView commentCountView;
    public ImageView shareIcon;
    public TextView shareCountView;
    public TextView titleView;
    public ImageView headerView;
    public TextView nameView;
    public ImageView pauseIcon;

    /**
     * Counts buffering events seen after the player first became ready in the current binding;
     * bind resets it to 0 together with isReady.
     */
    public int rebufferCount;
    public boolean isReady;
    /**
     * Playback position and length read by reportProgress; both must be above 0 for a report to go
     * out.
     */
    public long playPosition;
    public long duration;
    public boolean isFirstPlayed;

    public ValueAnimator shareAnimator;

    /**
     * Holds the retry dialog shown by LannetroPlayerListener on a playback error, so the next error
     * can dismiss the old one first.
     */
    public CommonDialogFragment dialogFragment;

    /**
     * Created on the first bind and reused for every later item this holder shows.
     */
    public VideoPlayerController player;

    /**
     * Start time in milliseconds for the first-frame measure; bind resets it to 0, and
     * LannetroPlayerListener reports 0 while it stays below 1.
     */
    public long loadStartTime = 0;


    public LannetroDetailsViewHolder(LannetroDetailsActivity activity, @NonNull View itemView) {
        super(activity,itemView);

        playerView = itemView.findViewById(R.id.player_view);
        loadingView = itemView.findViewById(R.id.buffering);
        coverView = itemView.findViewById(R.id.iv);
        likeButton = itemView.findViewById(R.id.iv_like);
        ImageView commentIcon = itemView.findViewById(R.id.iv_comment);
        commentCountView = itemView.findViewById(R.id.tv_comment);
        likeCountView = itemView.findViewById(R.id.tv_like);
        shareIcon = itemView.findViewById(R.id.iv_share);
        shareCountView = itemView.findViewById(R.id.tv_share);
        titleView = itemView.findViewById(R.id.tv_title);
        headerView = itemView.findViewById(R.id.iv_header);
        nameView = itemView.findViewById(R.id.tv_name);
        pauseIcon = itemView.findViewById(R.id.iv_pause);
        View commentContainer = itemView.findViewById(R.id.lannetro_comment);

        playerView.setResizeMode(5);

        commentContainer.setOnClickListener(this);
        likeCountView.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        commentCountView.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        shareCountView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        headerView.setOnClickListener(this);
        nameView.setOnClickListener(this);

        likeButton.setLikeDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_news_like_voted));
        likeButton.setUnlikeDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_icon_vote_filled));
        likeButton.setEnabled(true);
        // Both callbacks send a like or an unlike for the bound topic, so they need video to be
        // set by bind first.
        likeButton.setOnLikeListener(new gf.OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                likeTopic(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                likeTopic(false);
            }
        });
        // Forces the row to fill its parent's height so one video fills the screen; itemView must
        // already carry layout params, or params is null here.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(params);
    }

    /**
     * Sends "1" to like and "0" to unlike the current video's topic; LikeCallback receives the
     * reply along with the requested state.
     */
    private void likeTopic(boolean like) {
        ApiFactory.getService(ApiService.class)
                .circleLike(video.topicId, null, like ? "1" : "0")
                .enqueue(new LikeCallback(this, like));
    }

    @Override
    public void bind(List<ListVideo> videos, int position) {
        // Cover and like state are reset first, because a recycled holder still shows the previous
        // item until the new data and the post-info reply arrive.
        coverView.setVisibility(View.VISIBLE);
        likeButton.setLiked(false);

        video = videos.get(position);

        itemView.setTag(video.id);

        rebufferCount = 0;
        isReady = false;

        // Decodes the cover at a fraction of the view size: a 1080x1920 view gets 540x960 on
        // Android 6.0 and later, and 270x480 before that.
        int scale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 2 : 4;
        List<String> urls = video.fuzzyImgUrls;
        // Only the first blurred image serves as the thumbnail, and only when the list is non-null
        // and non-empty.
        String thumbnail = urls != null && urls.size() != 0 ? video.fuzzyImgUrls.get(0) : "";
        // coverUrls must hold at least one entry, because get(0) throws on an empty list;
        // placeholder and error both use the default details image.
        Glide.with(coverView.getContext())
                .load(video.coverUrls.get(0))
                .thumbnail(Glide.with(coverView.getContext()).load(thumbnail))
                .listener(new ImageLoadListener(this))
                .placeholder(R.drawable.lannetro_details_default)
                .error(R.drawable.lannetro_details_default)
                .override(coverView.getWidth() / scale, coverView.getHeight() / scale)
                .into(coverView);
        titleView.setText(video.title);

        // Without a publisher, this bind shows the default header image and an empty name.
        if (video.publisher != null) {
            ImageLoader.loadImageWithPlaceholder(headerView.getContext(), video.publisher.logo, headerView, R.drawable.lannetro_header_default, R.drawable.lannetro_header_default);
            nameView.setText(video.publisher.name);
        } else {
            Glide.with(headerView.getContext()).clear(headerView);
            headerView.setImageResource(R.drawable.lannetro_header_default);
            nameView.setText("");
        }

        likeCountView.setText(FormatUtils.formatIntK(video.likeNum));
        commentCountView.setText(FormatUtils.formatIntK(video.commentNum));
        shareCountView.setText(FormatUtils.formatIntK(video.shareNum));

        loadStartTime = 0;
        // The controller and its view binding are made once; later binds only swap the media
        // source.
        if (player == null) {
            player = new VideoPlayerController(activity, new LannetroPlayerListener(this));
            playerView.setPlayer(player.player);
        }

        // Build a progressive media source for the new URL and hand it to the player
        player.sourceUrl = video.videoUrl;
        // A new source is built on every bind from the cache-backed data source factory, the
        // default extractors and a RetryPolicy that holds this controller.
        MediaCacheFactory dataSourceFactory = new MediaCacheFactory(activity);
        RetryPolicy retryPolicy = new RetryPolicy(player);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(player.sourceUrl));
        player.mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                .setLoadErrorHandlingPolicy(retryPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem);
        SimpleExoPlayer exoPlayer = player.player;
        // The source is passed on only when the controller holds an inner player; otherwise it is
        // just stored in player.mediaSource.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.setMediaSource(player.mediaSource, true);
            exoPlayer.prepare();
        }
        // The progress reporter is created once and kept across binds.
        if (player.lastReporter == null) {
            player.lastReporter = new PlaybackProgressReporter();
        }

        // A new detector and touch handler replace the earlier ones on each bind, so gestures
        // always act on this holder's current state.
        GestureDetector gestureDetector = new GestureDetector(playerView.getContext(), new LannetroGestureListener(this));
        playerView.setOnTouchListener(new ViewTouchHandler(gestureDetector));

        final String topicId = video.topicId;;

        // The tag marks which topic this row now shows; PostInfoObserver compares against it, so a
        // late reply for an earlier recycled item is dropped.
        likeButton.setTag(topicId);

        ApiFactory.getService(ApiService.class)
                .postInfo(topicId, null, null, "3")
                .compose(ResponseTransformer.INSTANCE)
                .subscribe(new PostInfoObserver(this, topicId));

        // The view-status broadcast goes out once per ListVideo object, because isPlayed is set
        // before sending and later binds of the same item skip it.
        if (!video.isPlayed) {
            video.isPlayed = true;

            Intent intent = IntentFactory.createAction("ACTION_LANNETRO_STATUS_VIEW");
            intent.putExtra("key_article_id", video.id);
            LocalBroadcastManager.getInstance(BaseApp.getAppContext()).sendBroadcast(intent);

        }
    }


    @Override
    public void bindWithPayloads(List<ListVideo> videos, int position, @NonNull List<Object> payloads) {
        // Only the first payload is read, and it must be a String or the cast throws. Counts come
        // from the already bound video, so that object must be updated before notifying. An empty
        // list changes nothing.
        if (payloads.size() > 0) {
            String payload = (String) payloads.get(0);
            if ("comment".equals(payload)) {
                commentCountView.setText(FormatUtils.formatIntK(video.commentNum));
            }
            if ("share".equals(payload)) {
                shareCountView.setText(FormatUtils.formatIntK(video.shareNum));
            }
        }
    }


    /**
     * pauseVideo and resumeVideo only toggle the pause icon and the controller's screen lock; both
     * need a prior bind so that player is non-null.
     */
    public void pauseVideo() {
        pauseIcon.setVisibility(View.VISIBLE);
        player.releaseScreenLock();
    }

    public void resumeVideo() {
        pauseIcon.setVisibility(View.GONE);
        player.acquireScreenLock();
    }

    /**
     * Plays this video again after a failed load or a network change: an idle player gets its
     * source back before playback is switched on.
     */
    public void retryPlay() {
        resumeVideo();
        SimpleExoPlayer exoPlayer = player.player;
        if (exoPlayer != null) {
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                exoPlayer.setMediaSource(player.mediaSource, true);
                exoPlayer.prepare();
            }
            exoPlayer.setPlayWhenReady(true);
        }
        updateLoading();
    }

    /**
     * Safe when either the view or the controller is null; with no controller the indicator is
     * switched off.
     */
    public final void updateLoading() {
        if (loadingView != null) {
            // state 2: buffering
            boolean loading = player != null && player.getPlaybackState() == 2;
            loadingView.setLoading(loading);
        }
    }

    public final void reportProgress() {
        // Skips the report unless both values are positive, which also avoids dividing by zero.
        if (playPosition > 0 && duration > 0) {
            // US symbols keep a dot as the decimal separator: 15000 ms of 60000 ms gives "0.25".
            String percent = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(playPosition *1.0f /duration);
            AnalyticsReporter.reportExposureFull(null, video.id, "1",
                    "video_play", "lannetro_detail_progress", playPosition, percent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_comment:
            case R.id.lannetro_comment:
                // The icon and the container both open the list; the second argument is true only
                // when the container was tapped. This local shadows the dialogFragment field,
                // which stays untouched.
                CommnetListDialogFragment dialogFragment = CommnetListDialogFragment.newInstance(video,
                        R.id.lannetro_comment == v.getId(), "TAG_LANNETRO");
                dialogFragment.show(activity.getSupportFragmentManager(), "vskitcommentdialog");
                break;
            case R.id.iv_share:
                AnalyticsReporter.reportExposure(video.id, "1", "share",null);
                ShareUtils.showShareDialog(activity.getSupportFragmentManager(), video);
                break;
            case R.id.tv_title:
                break;
            case R.id.iv_header:
            case R.id.tv_name:
                // Ignores the second tap of a quick double tap, so only one dialog opens.
                if (TimeUtils2.isDoubleClick()) {
                    return;
                }
                // The playing state is captured before the lock is released and handed to the
                // dismiss listener along with this holder.
                boolean wasPlaying = player.isPlaying();
                if (wasPlaying) {
                    player.releaseScreenLock();
                }
                String title = activity.getResources().getString(R.string.open_lannetro_tip);
                DialogDismissListener dismissListener = new DialogDismissListener(this, wasPlaying);
                String cancel = activity.getResources().getString(R.string.cancel);
                DialogCancelListener cancelListener = new DialogCancelListener(this);
                String ok = activity.getResources().getString(R.string.open);
                DialogOpenListener openListener = new DialogOpenListener(this);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                CommonDialogFragment fragment = new CommonDialogFragment();
                Bundle bundle = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", title);
                bundle.putString("STRING_OK", ok);
                bundle.putParcelable("ONOKCLICKLISTENER", openListener);
                bundle.putString("STRING_CANCEL", cancel);
                bundle.putParcelable("ONCANCELCLICKLISTENER", cancelListener);
                // Touches outside the dialog do not cancel it.
                bundle.putBoolean("canceledOnTouchOutside", false);
                bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
                bundle.putParcelable("ONDISMISSLISTENER", dismissListener);
                DialogShower.show(fragment, bundle, fragmentManager, fragment, "change_language");
                break;
        }
    }
}
