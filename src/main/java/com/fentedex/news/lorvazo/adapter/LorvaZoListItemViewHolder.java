/*
 * Binds one live-article row: author name and logo, an optional date header, a relative post time,
 * an HTML body with clickable links, and either a photo grid or an inline video player. The first
 * microblog's type decides which media is shown. The holder is its own click listener for the
 * author block and share buttons, and its own player listener. Player callbacks therefore report
 * analytics and send events against whichever article was last bound. Starting a video first
 * pauses the audio service and stops the PlayerManager.
 */
package com.fentedex.news.lorvazo.adapter;

import app.player.PlayerManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.App;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.microblog.ui.view.PhotoGroupView;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.lorvazo.YoutubeDetailActivity;
import com.news.player.widget.BaseVideoView;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.util4.ShareUtils;
import app.util4.TimeUtils2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.follow.ui.FollowLabelRouter;

import app.callback2.HtmlTextUtils;
import app.callback2.ViewBase;

import app.callback3.CallbackDispatcher2;

import app.device.CommonUtils;

import app.util9.EventBus;
import app.util9.ImageLoader;

import app.listening2.PlayerControl;

import app.loader.PlayerServiceConnector;

import player.overlay.GestureSeekDispatcher;
import player.overlay.GestureStateHelper;

public class LorvaZoListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BaseVideoView.PlaybackEventListener, BaseVideoView.VideoViewListener {

    public static final int TYPE_DEFAULT = 0;

    public CircleImageView logoView;
    public TextView dateView;
    public TextView nameView;
    public TextView titleView;
    public PhotoGroupView photoGroup;
    public BaseVideoView playerView;
    public TextView timeView;
    public View authorContainer;
    public View mediaContainer;
    public View videoContainer;
    public Activity activity;
    /**
     * The item last passed to bindValue. Clicks and player callbacks read it, so it is null until
     * the first bind.
     */
    public ListArticle article;

    public LorvaZoListItemViewHolder(Activity activity, @NonNull View itemView) {
        super(itemView);
        this.activity = activity;

        dateView = (TextView) itemView.findViewById(R.id.tv_date);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        logoView = (CircleImageView) itemView.findViewById(R.id.iv_logo);
        authorContainer = itemView.findViewById(R.id.author_container);
        mediaContainer = itemView.findViewById(R.id.media_container);
        photoGroup = (PhotoGroupView) itemView.findViewById(R.id.photo_group);
        playerView = (BaseVideoView) itemView.findViewById(R.id.player_view);
        videoContainer = itemView.findViewById(R.id.video_container);
        // Limits the grid to nine photos.
        photoGroup.setMaxPhotoNum(9);
        // The author block and all three share buttons route to onClick, which branches on the
        // view id.
        authorContainer.setOnClickListener(this);
        itemView.findViewById(R.id.share_fb).setOnClickListener(this);
        itemView.findViewById(R.id.share_whatsapp).setOnClickListener(this);
        itemView.findViewById(R.id.share_twitter).setOnClickListener(this);
    }


    /**
     * isShowDate comes from the adapter and controls only the date header. A null value returns
     * before the reset, so the views keep what the previous item showed.
     */
    public void bindValue(ListArticle value, boolean isShowDate) {
        if (value == null) {
            return;
        }
        // Reset views reused from a previous item
        this.article = value;
        dateView.setText("");
        dateView.setVisibility(View.GONE);
        timeView.setText("");
        nameView.setText("");
        logoView.setImageResource(com.tencent.qcloud.tuicore.R.drawable.ic_default);
        titleView.setText("");
        mediaContainer.setVisibility(View.GONE);

        ArticleSource publisher = value.publisher;
        if (publisher != null) {
            nameView.setText(publisher.name);
            int defaultFlag = App.defaultFlag;
            ImageLoader.loadImageWithPlaceholder(BaseApp.getAppContext2(), publisher.authorLogo, logoView, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
        }
        if (isShowDate) {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(TimeUtils2.formatMonthDay(value.postTime));
        } else {
            dateView.setVisibility(View.GONE);
        }
        // Older than an hour: clock time; under two minutes: "just now"; otherwise minutes ago
        long postTime = value.postTime;
        long interval = System.currentTimeMillis() - postTime;
        String timeText;
        // A post 90 minutes old gives 5,400,000 ms and shows its clock time. At 10 minutes
        // (600,000 ms) it falls to the last branch. Integer division floors, so 179,999 ms shows 2
        // minutes. A post time in the future gives a negative interval and counts as just now.
        if (interval >= 3600000L) {
            timeText = TimeUtils2.formatWithPattern("HH:mm", postTime);
        } else if (interval < 120000L) {
            int defaultFlag = App.defaultFlag;
            timeText = BaseApp.getAppContext2().getString(R.string.just_now);
        } else {
            int defaultFlag = App.defaultFlag;
            timeText = FormatUtils.formatResString(BaseApp.getAppContext2(), R.string.min_ago_suffix, interval / 60000L);
        }
        timeView.setText(timeText);

        // A failure while parsing or setting the HTML body is printed and skipped, so the title
        // may stay empty from the reset.
        try {
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
            titleView.setText(HtmlTextUtils.fromHtmlWithLinks(value.body));
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<MicroBlog> blogList = value.microblogVOS;
        // With no microblogs the row shows text only, and the early return skips all photo and
        // player setup.
        if (blogList == null || blogList.size() <= 0) {
            mediaContainer.setVisibility(View.GONE);
            return;
        }
        MicroBlog firstBlog = blogList.get(0);
        // Type 1 builds a photo grid from every microblog. Type 2 plays a video from the first
        // entry alone. Any other type hides the media area.
        int type = firstBlog.type;
        if (type == 1) {
            mediaContainer.setVisibility(View.VISIBLE);
            photoGroup.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
            // Only a single photo sets the grid's aspect ratio, taken from its own width and
            // height.
            if (blogList.size() == 1) {
                photoGroup.updateAspectRatio(blogList.get(0).width, blogList.get(0).height, false);
            }
            // Both lists are filled in the same order, so index i of the blurred and full URLs
            // belongs to the same microblog.
            ArrayList<String> fuzzyUrls = new ArrayList<>();
            ArrayList<String> urls = new ArrayList<>();
            for (MicroBlog blog : blogList) {
                fuzzyUrls.add(blog.fuzzyUrl);
                urls.add(CommonUtils.getBlogImageUrl(blog, blogList.size() != 1));
            }
            photoGroup.setImageUrls(urls, fuzzyUrls);
            // The listener gets this holder and the bound article, so photo taps act on this row's
            // data.
            photoGroup.setPhotoClickListener(new CallbackDispatcher2(this, value));
        } else if (type == 2) {
            // Clears any preview image left by a recycled row and shows the start button without a
            // loading indicator before the new source is set.
            playerView.getPreview().setBackground(null);
            playerView.getPreview().setImageBitmap(null);
            playerView.setPlaceholderVisibility(View.GONE);
            playerView.previewLayout.playButton.setVisibility(View.VISIBLE);

            mediaContainer.setVisibility(View.VISIBLE);
            photoGroup.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);
            String videoUrl = firstBlog.originUrl;
            // A url beginning with http gets 201. A null, empty or any other url gets 202.
            String type2;
            // Source type differs for http urls and other video sources
            if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("http")) {
                type2 = "201";
            } else {
                type2 = "202";
            }
            playerView.setMediaInfo(null, videoUrl, type2);
            playerView.setActivity(activity);
            playerView.setPreviewDuration(CommonUtils.formatDuration(firstBlog.videoTime));
            playerView.getPreview().setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImageWithThumbnail(itemView.getContext(), firstBlog.thumbnail, null, playerView.getPreview());
            // Both registrations send taps, gestures and playback events from this player back to
            // the holder.
            playerView.setListener(this);
            playerView.setEventListener(this);
        } else {
            mediaContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVideoSizeChanged(int ev, int lastPos) {
        // Gesture seeking and the end of a gesture are handed to helpers that receive this holder.
        GestureSeekDispatcher.dispatchSeek(this, ev, lastPos);
    }


    @Override
    public void onBackClick() {
        GestureStateHelper.hideGesture(this);
    }

    @Override
    public void onPlaybackResume() {
        // Pause, stop and start each push a new ViewBase onto the shared event subject, so
        // subscribers hear of every change in playback state.
        EventBus.Holder.INSTANCE.subject.onNext(new ViewBase());
    }

    @Override
    public void onPlaybackStop() {
        EventBus.Holder.INSTANCE.subject.onNext(new ViewBase());
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        // Two decimals with US symbols, so the separator is always a dot. Position 30000 of 120000
        // reports 0.25. A zero duration gives a non-finite ratio.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String format = df.format(position * 1.0f / duration);
        AnalyticsReporter.reportExposureFull(null, article.id, "1", "video_progress", "live_streaming_list", position, format);
    }

    @Override
    public void onPlayPosition(long position) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * 开始播放需要自动暂停语音播放
     */
    @Override
    public void onPreviewPlay() {
        // The service reference can be null, so it is checked before asking whether it is playing.
        PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
        if (playerControl != null && playerControl.isPlaying()) {
            playerControl.pause();
        }

        int defaultFlag = App.defaultFlag;
        PlayerManager manager = PlayerManager.getInstance(BaseApp.getAppContext2());
        // The PlayerManager is stopped too, so it does not play alongside this inline video.
        manager.stop();

        playerView.play();
    }

    @Override
    public void onPlaybackStart() {
        // Reports the start of playback for the bound article's id under the live list page name.
        AnalyticsReporter.reportExposureWithTitle(null, article.id, "1", "start_play", "live_streaming_list");
        EventBus.Holder.INSTANCE.subject.onNext(new ViewBase());
    }

    @Override
    public void onSeekPosition(long duration) {
        // Sends the duration passed in by the player with the first-frame event.
        AnalyticsReporter.reportExposureWithTime(null, article.id, "1", "first_frame", "live_streaming_list", duration);
    }

    @Override
    public void onReplay() {

    }

    @Override
    public void onControllerTap() {
        // Guards against an unbound row or an article with no microblogs before reading the first
        // entry.
        if (article == null || article.microblogVOS == null || article.microblogVOS.size() <= 0) {
            return;
        }
        Context context = activity;
        // The first microblog's originUrl is passed as the video_id extra. An empty one opens
        // nothing.
        String videoId = article.microblogVOS.get(0).originUrl;
        int defaultFlag = YoutubeDetailActivity.defaultFlag;
        if (!TextUtils.isEmpty(videoId)) {
            Intent intent = new Intent(context, YoutubeDetailActivity.class);
            intent.putExtra("video_id", videoId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.author_container:
                if (null != article && null != article.publisher) {
                    FollowLabelData followLabel = new FollowLabelData();
                    followLabel.id = article.publisher.authorId;
                    followLabel.followType = article.publisher.type;

                    // equalId is always null here, so the router gets only the publisher's id and
                    // type.
                    String equalId = null;
                    FollowLabelRouter.open(itemView.getContext(), followLabel, equalId);
                }
                break;
            case R.id.share_fb:
            case R.id.share_whatsapp:
            case R.id.share_twitter:
                // The cast requires the host activity to be a FragmentActivity. Every share button
                // opens the same dialog with the whole article.
                ShareUtils.showShareDialog(((FragmentActivity) activity).getSupportFragmentManager(), article);
                break;
        }
    }
}
