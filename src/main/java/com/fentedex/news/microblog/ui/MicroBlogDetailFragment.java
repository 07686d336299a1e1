/*
 * Shows one microblog post in full and keeps its parts live while the fragment is on screen.
 * onCreate reads the article and sid from the arguments, builds the video download click handler
 * and subscribes to four EventBus payload types. onCreateView then looks up every view and calls
 * bindArticle, which fills the title, topic, tribe, location and time views and, on a fresh bind,
 * shows the one media block that matches the article type. The video block sends the player's
 * events back into this fragment for analytics and registers downloadListener so the download icon
 * follows the task for videoUrl. onPause and onResume coordinate playback through the paused and
 * pendingVideoResume flags, and onDestroy releases the ad, the subscriptions and the player.
 */
package com.fentedex.news.microblog.ui;

import app.callbacks.HashTagSpanHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import app.payload.KeywordPayload;
import app.payload.TextFlagPayload;
import app.payload.TimedFlagPayload;
import app.payload.UrlPayload;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ClickableSpanBuilder;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.common.widget.RatioLayout;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoViewHolder;
import com.fentedex.news.data.CommonBannerData;
import com.news.publication.data.repost.HashTag;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.Location;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.data.TopicVOBean;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.databinding.MoreItemMicroAdBinding;
import com.fentedex.news.follow.homepage.LocationActivity;
import com.fentedex.news.microblog.ui.view.PhotoListView;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.BottomActionUtils;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.OriginContentLayout;
import com.news.player.widget.BaseVideoView;
import com.galviza.ad.AdLayout;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

import app.click.BannerClickListener;
import app.click.BannerPageListener;
import app.click.CloseTagClickListener;
import app.click.CommentRepostConsumer;
import app.click.HashTagClickListener;
import app.click.LikeShareConsumer;
import app.click.OriginContentClickListener;
import app.click.PhotoListListener;
import app.click.TribeClickListener;
import app.click.VideoIconUpdater;
import app.click3.ReportItemBuilder;
import app.banner.BannerHelper;
import app.config3.AdCache;
import app.country.EventReporter;
import app.device.CommonUtils;
import app.dispatch.ApiFactory;
import app.download.task.DownloadQueue;
import app.download2.DownloadUtils;
import app.history.handlers.HistoryClickHandler;
import app.newsdetail.AdLoadObserver;
import app.player.PlayerManager;
import app.task.ReportActions;
import app.task3.TaskStatusListener;
import app.util4.HashtagViews;
import app.util4.ShareUtils;
import app.util4.TimeUtils2;
import app.util4.ToastUtils;
import app.util9.BandwidthTracker;
import app.util9.IoSchedulerTransformer;
import app.util9.ImageLoader;
import app.util9.NetworkUtils;
import app.util9.SchedulerTransformer;
import app.util9.PrefsCache;
import app.util9.EventBus;
import com.blankj.utilcode.util.ThreadUtils;
import ads2.NineTwoNineAdLayout;
import account.PageTracker;
import player.overlay.GestureSeekDispatcher;
import download.DownloadTask;
import app.common.AppUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mr.f_2;
import io.reactivex.Observable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * Serves as its own click listener for the three share buttons and the location row. It is also
 * the playback listener that bindArticle installs on playerView, which happens only in the type 16
 * branch.
 */
public class MicroBlogDetailFragment extends Fragment implements View.OnClickListener, BaseVideoView.PlaybackEventListener {

    /**
     * Read from the "article" argument in onCreate and replaced by every bindArticle call, even
     * when the fragment is not added. The playback reporters and onClick do nothing while it is
     * null.
     */
    public ListArticle article;
    /**
     * Assigned only on a non-cache bind with a non-null article. The download callbacks read its
     * id, sid and offline flag for their reports, so it holds the last fully bound post.
     */
    public ListArticle pendingArticle;
    public RatioLayout videoContainer;
    public ViewStub adContainer;
    public AdLayout adLayout;
    public OriginContentLayout originContentLayout;
    public BottomActionView actionButtons;
    public ViewGroup linkContainer;
    public ViewGroup smallLinkContainer;
    public ViewGroup bigLinkContainer;
    public TextView linkTitleSmall;
    public TextView linkTitleBig;
    public ImageView linkImage;
    public TextView hostSmall;
    public TextView hostBig;

    public CardView tribeCard;
    public CircleImageView tribeLogo;
    public TextView tribeName;

    public FrameLayout postTextCard;
    public ImageView postTextBackground;
    public TextView postTextAutosize;

    public TextView titleView;
    public ViewGroup titleTopicsContainer;
    public PhotoListView photoListView;
    public BaseVideoView playerView;
    public ImageView downloadButton;
    public AppCompatImageView shareFacebook;
    public AppCompatImageView shareWhatsapp;
    public AppCompatImageView shareTwitter;
    /**
     * Created in onCreate before any bind, because bindArticle writes its article, refer and
     * channelId fields and passes it to the download button and the origin content layout.
     */
    public MicroBlogFeedVideoViewHolder.VideoDownloadClickListener videoHolder;
    /**
     * First microblog of a type 16 article; resumeVideo needs both this and playerView before it
     * restarts playback.
     */
    public MicroBlog currentBlog;
    public String contentType;

    public TextView timeBottom;
    public TextView locationInfo;
    public ViewGroup locationContainer;
    /**
     * Fallback sid from the "sid" argument, returned by getArticleSid when the article carries
     * none.
     */
    public String sid;

    /**
     * Download URL of the current video: videoDownloadUrl, or originUrl when that is empty. Each
     * downloadListener callback ignores tasks whose url differs from it.
     */
    public String videoUrl;

    public MicroBlogDetailFragment() {
    }

    @Override
    public void onProgressUpdate(long nowInMs, long totalInMs) {
        if (article != null) {
            // Float division means a zero totalInMs does not throw. Example: 30000 of 120000 ms
            // gives 0.25, formatted as "0.25". Locale.US symbols keep the decimal separator a dot
            // whatever the device locale is.
            float percent = 1.0f * nowInMs / totalInMs;
            String progress = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(percent);
            // The formatted fraction is the report value, and the raw position in milliseconds
            // travels as intervalTime.
            EventReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(),
                    article.id, "4", "video_progress")
                            .sid(article.sid)
                            .progress(article.isOffline ? "Offline" : "Online")
                            .refer("microblog_detail")
                            .intervalTime(nowInMs),
                    progress);
        }
    }

    @Override
    public void onPlaybackStop() {
    }

    @Override
    public void onPlayPosition(long nowInMs) {
        if (article != null) {
            EventReporter.report(new Report.Builder()
                    .itemId(article.id)
                    .sourceType("4")
                    .action("video_fullplay")
                    .refer("microblog_detail"), "1");
        }
    }

    @Override
    public void onPlaybackStart() {
        if (article != null) {
            com.fentedex.news.activity.ReportHelper.sendReport(new Report.Builder(), article.id, "4", "start_play",
                    "microblog_detail");
        }
    }

    @Override
    public void onPlaybackResume() {
    }

    @Override
    public void onSeekPosition(long interval) {
        // The interval passed in by the player is reported as intervalTime, so the time to first
        // frame stays tied to this item id.
        if (article != null) {
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(article.id)
                    .sourceType("4")
                    .action("first_frame")
                    .refer("microblog_detail")
                    .intervalTime(interval).build());
        }
    }

    @Override
    public void onVideoSizeChanged(int position, int duration) {
        // Hands the seek to GestureSeekDispatcher along with the fragment. Unlike the other
        // callbacks, this one runs even when article is null.
        GestureSeekDispatcher.dispatchSeek(this, position, duration);
    }

    /**
     * Stores the article first and then returns while the fragment is not added or is detached, so
     * in that state only the field changes. fromCache true refreshes the title, topics, tribe,
     * location and time, but leaves the media block, pendingArticle and videoHolder as they were.
     */
    public void bindArticle(ListArticle article, boolean fromCache) {
        this.article = article;
        if (!isAdded() || isDetached()) return;

        actionButtons.bind(article, "microblog_detail", getActivity(), null);
        // The interceptor is replaced on every bind, so both handlers close over this call's
        // article argument.
        actionButtons.interceptor = new BottomActionView.ActionInterceptor() {
            @Override
            public void onLikeStart() {
                // Passes the interceptor object itself, not the fragment.
                BottomActionUtils.handleAction(this);
            }

            @Override
            public boolean shouldIntercept() {
                // Always returns false. It opens the comment list dialog only when a fragment
                // manager exists, and passes true as the second argument when commentNum is 0.
                if (getFragmentManager() != null) {
                    CommnetListDialogFragment.newInstance(article, article.commentNum == 0, "TAG_MICRO_BLOG")
                            .show(getFragmentManager(), "");
                }
                return false;
            }

        };

        if (article != null) {
            // A null title becomes an empty string so the hashtag builder always gets text. The
            // view is hidden when the built text turns out empty.
            String title = article.title == null ? "" : article.title;
            titleView.setText(HashTagSpanHelper.buildHashTagText(getActivity(), titleView, title, article.hashTag, "microblog_detail", contentType, article.id, getArticleSid(article)));
            if (TextUtils.isEmpty(titleView.getText())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }

        if (article != null) {
            boolean specialCoverage = article.specialCoverageVO != null;
            // Hidden first, so the container stays gone when there is neither special coverage nor
            // a topic list.
            titleTopicsContainer.setVisibility(View.GONE);
            if (specialCoverage) {
                String title = article.specialCoverageVO.getTips();
                titleTopicsContainer.setVisibility(View.VISIBLE);
                // Clears chips left by a previous bind before the special coverage chip is added.
                titleTopicsContainer.removeAllViews();
                titleTopicsContainer.addView(HashtagViews.createHashtagView(getContext(), title, new ActionClickListener(this, article)));
            }

            TopicVOBean topicVOBean = article.topicVO;
            if (topicVOBean != null && topicVOBean.getTopicList() != null && !topicVOBean.getTopicList().isEmpty()) {
                titleTopicsContainer.setVisibility(View.VISIBLE);
                if (!specialCoverage) {
                    titleTopicsContainer.removeAllViews();
                }
                // Adds at most five topic chips, or four when special coverage is present.
                // Example: seven topics with special coverage add indices 0 to 3.
                for (int i = 0; i < topicVOBean.getTopicList().size() && i < (specialCoverage ? 4 : 5); i++) {
                    RelatedTopicsBean viewBean = topicVOBean.getTopicList().get(i);
                    titleTopicsContainer.addView(HashtagViews.createHashtagView(getContext(), viewBean.getTopicName(), new app.callback3.ActionClickListener(this, viewBean)));
                }
            }
        }

        // Runs only for a fresh bind. Every media container is hidden and the download button tag
        // is reset to false first, so only the block for this article type becomes visible and
        // nothing from a previous post remains.
        if (!fromCache && article != null) {
            pendingArticle = article;
            videoHolder.article = article;
            videoHolder.refer = "microblog_detail";
            videoHolder.channelId = "";
            videoContainer.setVisibility(View.GONE);
            photoListView.setVisibility(View.GONE);
            postTextCard.setVisibility(View.GONE);
            linkContainer.setVisibility(View.GONE);
            originContentLayout.setVisibility(View.GONE);
            originContentLayout.setVideoDownloadListener(videoHolder);
            if (downloadButton != null) {
                downloadButton.setTag(false);
            }

            List<MicroBlog> microblogs = article.microblogVOS;
            // Type 15 is the image branch, as its contentType and action param show.
            if (article.getType() == 15) {
                contentType = "micro_blog_image";
                actionButtons.setActionParam("micro_blog_image");
                Context context = getContext();
                NineTwoNineAdLayout.OnAdItemClickListener adListener = photoListView.getAdListener();
                // The new ad layout gets the photo list's ad listener before the request goes out.
                AdLayout lay = new AdLayout(context, null, 0);
                lay.setAdLoadListenerNine(adListener);
                AnalyticsReporter.report(new Report.Builder().systemVersion(ConnectivityMonitor.getInstance().deviceInfo).followTopics(BandwidthTracker.getDownloadSpeedText())
                        .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                        .progress("getAd_byPos_request")
                        .refer("microblogDetailImageContentAd").actionParam("preInitAdBig").action("sendRequest").build());
                // Requests the ad for position "microblogDetailImageContentAd". The observer is
                // built with lay and subscribed through the shared scheduler transformer.
                Observable getPosObservable = ApiFactory.getService(ApiService.class).requestAdByPos("microblogDetailImageContentAd");
                AdLoadObserver observer = new AdLoadObserver("microblogDetailImageContentAd", lay);
                getPosObservable.compose(SchedulerTransformer.INSTANCE).subscribe(observer);
                // Kept so onDestroy can call destroyAd on it.
                adLayout = lay;
                photoListView.setVisibility(View.VISIBLE);
                PhotoListView listView = photoListView;
                ArrayList<String> fuzzyUrls = new ArrayList<>();
                ArrayList<String> imageUrls = new ArrayList<>();
                // fuzzyUrls and imageUrls are filled in parallel, so index i pairs each image with
                // its preview. The second argument to getBlogImageUrl is true whenever there is more
                // than one blog.
                for (MicroBlog blog : microblogs) {
                    fuzzyUrls.add(blog.fuzzyUrl);
                    imageUrls.add(CommonUtils.getBlogImageUrl(blog, microblogs.size() != 1));
                }
                listView.imageUrls = imageUrls;
                if (imageUrls.isEmpty()) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    // Drops the views of a previous bind, then adds one AppCompatImageView per
                    // URL. Each image uses the list itself as its click listener and the default
                    // drawable as placeholder and error image.
                    listView.removeAllViews();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        ImageView imageView = new AppCompatImageView(listView.getContext());
                        listView.addView(imageView, listView.itemLayoutParams);
                        imageView.setAdjustViewBounds(true);
                        imageView.setOnClickListener(listView);
                        ImageLoader.loadImageWithPreview(listView.getContext(), imageUrls.get(i), fuzzyUrls.get(i), imageView,
                                com.tencent.qcloud.tuicore.R.drawable.ic_default,
                                com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    }
                    // The ad view goes after the second image when there are at least three images, else at the end
                    View adView = listView.adView;
                    // The ad view is placed only when it has no parent. removeAllViews above
                    // detaches it if it was in this list, and Android throws when a view that
                    // already has a parent is added. Example: five images give img0, img1, ad,
                    // img2, img3, img4; two images put the ad last.
                    if (adView == null || adView.getParent() == null) {
                        if (listView.adView != null && imageUrls.size() >= 3 && listView.getChildCount() >= 2) {
                            listView.addView(listView.adView, 2, listView.itemLayoutParams);
                        } else {
                            View lastAdView = listView.adView;
                            if (lastAdView != null) {
                                listView.addView(lastAdView, listView.itemLayoutParams);
                            }
                        }
                    }
                }
                photoListView.setPhotoClickListener(new PhotoListListener(this, article));
            } else if (article.getType() == 150) {
                // Type 150 is the text branch, and it changes the layout only when a background
                // picture is set.
                contentType = "micro_blog_text";
                actionButtons.setActionParam("micro_blog_text");
                // Without backgroundPic the card stays hidden, and the title set earlier remains
                // the post's only text.
                if (!TextUtils.isEmpty(article.backgroundPic)) {
                    titleView.setVisibility(View.GONE);
                    postTextCard.setVisibility(View.VISIBLE);
                    CharSequence content = article.title;
                    List<HashTag> hashTagList = article.hashTag;
                    if (hashTagList != null) {
                        ClickableSpanBuilder builder = new ClickableSpanBuilder(article.title);
                        for (HashTag hashTag : hashTagList) {
                            // Each hashtag gets a clickable span and an underline over start to
                            // start plus length. Example: start 6 and length 5 cover characters 6
                            // to 10. SPAN_INCLUSIVE_EXCLUSIVE extends the span to text typed at
                            // its start but not at its end.
                            builder.addClickableSpan(hashTag.start, hashTag.length, -1, new HashTagClickListener(this, hashTag));
                            builder.setSpan(new UnderlineSpan(), hashTag.start, hashTag.start + hashTag.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        if (hashTagList.size() > 0) {
                            // LinkMovementMethod is what delivers taps to ClickableSpans, so it is
                            // set only when at least one tag exists.
                            postTextAutosize.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        content = builder;
                    }
                    // When hashTag is null, the raw title is shown with no spans.
                    postTextAutosize.setText(content);
                    ImageLoader.loadImageWithPlaceholders(postTextBackground, article.backgroundPic, null,
                            R.drawable.ic_follow_default, R.drawable.ic_follow_default);
                }
            } else if (article.getType() == 16) {
                contentType = "micro_blog_video";
                actionButtons.setActionParam("micro_blog_video");
                videoContainer.setVisibility(View.VISIBLE);
                if (microblogs != null && microblogs.size() > 0) {
                    currentBlog = microblogs.get(0);
                    if (currentBlog != null) {
                        if (currentBlog.height >= currentBlog.width) {
                            // The ratio is forced to 1 when height is at least width, as for
                            // 720x1280 or 1080x1080. Landscape video keeps the layout's own ratio.
                            videoContainer.setRatio(1);
                        }
                        playerView.setMediaInfo(null, currentBlog.originUrl, "201");
                        playerView.setActivity(getActivity());
                        playerView.setPreviewDuration(CommonUtils.formatDuration(currentBlog.videoTime));
                        playerView.getPreview().setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Connects the player's callbacks to this fragment's analytics methods
                        // above.
                        playerView.setEventListener(this);
                        if (downloadButton != null) {
                            // The tag now holds the blog instead of the false set at the top of
                            // the block.
                            downloadButton.setTag(currentBlog);
                            downloadButton.setOnClickListener(videoHolder);
                            if (article.getType() == 16) {
                                videoUrl = TextUtils.isEmpty(currentBlog.videoDownloadUrl) ? currentBlog.originUrl : currentBlog.videoDownloadUrl;
                                String task = DownloadUtils.getCachedValue(videoUrl);
                                // The icon comes from the cached status for videoUrl. The listener
                                // is registered unless the download is already complete. It is
                                // keyed by this fragment's hashCode, so a rebind replaces the
                                // entry rather than adding another.
                                if (DownloadUtils.isStatusActive(task)) {
                                    downloadButton.setImageResource(R.drawable.icon_blog_video_dowloading);
                                    DownloadQueue.listeners.put(hashCode(), new WeakReference<>(downloadListener));
                                } else if (DownloadUtils.isStatusComplete(task)) {
                                    downloadButton.setImageResource(R.drawable.icon_blog_video_dowloaded);
                                } else {
                                    downloadButton.setImageResource(R.drawable.icon_blog_video_dowload);
                                    DownloadQueue.listeners.put(hashCode(), new WeakReference<>(downloadListener));
                                }
                            }
                            // A sensitive publisher, or a videoTime above 1800, hides the button.
                            // INVISIBLE keeps its layout space, so the player controls do not
                            // shift. Example: 1801 hides it and 1800 shows it.
                            if (article.publisher != null && article.publisher.isSensitive) {
                                downloadButton.setVisibility(View.INVISIBLE);
                            } else {
                                downloadButton.setVisibility(currentBlog.videoTime > 1800 ? View.INVISIBLE : View.VISIBLE);
                            }
                        }
                        ImageLoader.loadImageWithThumbnail(getContext(), currentBlog.thumbnail, currentBlog.fuzzyUrl, playerView.getPreview());
                        // Autoplays on Wi-Fi, or on any network while "autoplay_non_wifi" is true.
                        // That preference is treated as true when it was never stored.
                        if (AppUtils.isWifi(BaseApp.getAppContext2()) ||
                                PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true)) {
                            playerView.play();
                        }
                    }
                }
            } else if (article.getType() == 7000) {
                contentType = "micro_blog_link";
                actionButtons.setActionParam("micro_blog_link");
                linkContainer.setVisibility(View.VISIBLE);
                // Both cards are hidden first, and exactly one is shown when the article has a
                // microblog.
                smallLinkContainer.setVisibility(View.GONE);
                bigLinkContainer.setVisibility(View.GONE);
                if (microblogs != null && microblogs.size() > 0) {
                    MicroBlog blog = microblogs.get(0);
                    String url = blog.linkImage;
                    String linkTitle = blog.linkTitle;
                    String linkUrl = blog.linkUrl;
                    // Without a link image the small card is used. In both cards the title falls
                    // back to the link URL when linkTitle is empty, and the host line is derived
                    // from the same URL.
                    if (TextUtils.isEmpty(url)) {
                        smallLinkContainer.setVisibility(View.VISIBLE);
                        bigLinkContainer.setVisibility(View.GONE);
                        linkTitleSmall.setText(TextUtils.isEmpty(linkTitle) ? linkUrl : linkTitle);
                        hostSmall.setText(CommonUtils.getHost2(linkUrl));
                    } else {
                        smallLinkContainer.setVisibility(View.GONE);
                        bigLinkContainer.setVisibility(View.VISIBLE);
                        linkTitleBig.setText(TextUtils.isEmpty(linkTitle) ? linkUrl : linkTitle);
                        hostBig.setText(CommonUtils.getHost2(linkUrl));
                        ImageLoader.loadImageWithPlaceholders(linkImage, url, null, com.tencent.qcloud.tuicore.R.drawable.ic_default,
                                com.tencent.qcloud.tuicore.R.drawable.ic_default);
                    }
                    // The whole link container is clickable, and the handler is set only when a
                    // microblog exists.
                    linkContainer.setOnClickListener(new HistoryClickHandler(linkUrl));
                }
            } else if (article.getType() == 7002) {
                contentType = "micro_blog_repost";
                actionButtons.setActionParam("micro_blog_repost");
                // A repost shows the original content through originContentLayout. The layout gets
                // the download listener again here after the reset above.
                originContentLayout.setVisibility(View.VISIBLE);
                originContentLayout.setMdata(article);
                originContentLayout.setVideoDownloadListener(videoHolder);
                originContentLayout.setOnClickListener(new OriginContentClickListener(this, article));
            }
        }

        if (article != null) {
            TribeInfo tribeInfo = article.tribeInfo;
            // The tribe card shows only when the name is non-empty, and the logo falls back to the
            // default drawable when its URL is empty.
            if (tribeInfo != null && !TextUtils.isEmpty(tribeInfo.name)) {
                tribeCard.setVisibility(View.VISIBLE);
                tribeName.setText(tribeInfo.name);
                if (!TextUtils.isEmpty(tribeInfo.logo)) {
                    ImageLoader.loadImageWithPlaceholder(getContext(), tribeInfo.logo, tribeLogo, R.drawable.ic_follow_default,
                            R.drawable.ic_follow_default);
                } else {
                    tribeLogo.setImageResource(R.drawable.ic_follow_default);
                }
                tribeCard.setOnClickListener(new TribeClickListener(this, tribeInfo));
            } else {
                tribeCard.setVisibility(View.GONE);
            }
        }

        if (article != null) {
            Location location = article.getLocation();
            // The location row is hidden without a location. onClick also checks for null before
            // it opens the location screen.
            if (location == null) {
                locationContainer.setVisibility(View.GONE);
            } else {
                locationContainer.setVisibility(View.VISIBLE);
                locationInfo.setText(location.getName());
            }

            // The post time is refreshed on every bind, including cached ones, and always made
            // visible.
            timeBottom.setText(TimeUtils2.formatConditionalTime(article.postTime, false, true));
            timeBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prefers the article's own sid and falls back to the argument sid when the article is null or
     * its sid is empty.
     */
    public final String getArticleSid(ListArticle article) {
        if (article != null && !TextUtils.isEmpty(article.sid)) {
            return article.sid;
        } else {
            return sid;
        }
    }

    /**
     * resumeVideo returns immediately while this is false.
     */
    public boolean shouldResumeVideo = true;
    /**
     * True from onPause until the next onResume, which blocks resumeVideo in between.
     */
    public boolean paused = false;
    /**
     * Set by pauseVideo and cleared by resumeVideo, so each pause allows at most one toggle on
     * resume.
     */
    public boolean pendingVideoResume = false;

    /**
     * onCreate passes all four bus subscriptions into this field, and onDestroy hands it to
     * EventBus.disposeDisposable.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public void pauseVideo() {
        // Applies only to type 16. It marks a resume as pending and then calls onResume on the
        // PlayerManager bound to the app context.
        if (article != null && article.getType() == 16) {
            pendingVideoResume = true;
            PlayerManager pm = PlayerManager.getInstance(BaseApp.getAppContext2());
            pm.onResume();
        }
    }

    public void resumeVideo() {
        // Needs the fragment resumed, shouldResumeVideo true, a video article and a pending
        // resume. Clearing the flag first means a second resumeVideo call does nothing.
        if (paused || !shouldResumeVideo) return;
        if (article != null && article.getType() == 16) {
            if (pendingVideoResume) {
                pendingVideoResume = false;
                if (currentBlog != null && playerView != null) {
                    PlayerManager pm = PlayerManager.getInstance(BaseApp.getAppContext2());
                    // Toggles playback of currentBlog's originUrl in playerView with the same
                    // "201" value used by setMediaInfo.
                    pm.toggle(null, "201", currentBlog.originUrl, playerView);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, article and sid stay null and the bind shows nothing post-specific.
        if (getArguments() != null) {
            article = getArguments().getParcelable("article");
            sid = getArguments().getString("sid");
        }
        // Must exist before onCreateView, because bindArticle writes to it on the first bind.
        videoHolder = new MicroBlogFeedVideoViewHolder.VideoDownloadClickListener(getActivity());
        EventBus bus = EventBus.Holder.INSTANCE;
        f_2 commentAndRepostObservable = bus.observe(TimedFlagPayload.class);
        IoSchedulerTransformer transformer = IoSchedulerTransformer.INSTANCE;
        // Every payload type is observed on the bus and passed through the same scheduler
        // transformer before a consumer is attached.
        f_2 commentAndRepostFlowable = commentAndRepostObservable.a(transformer);
        CommentRepostConsumer commentAndRepostConsumer = new CommentRepostConsumer(this, 0);
        io.reactivex.functions.Consumer<Throwable> onError = sr.a_2.e;
        io.reactivex.functions.Action onComplete = sr.a_2.c;
        RequestMax onSubscribe = RequestMax.INSTANCE;
        // All four subscriptions share the same error, completion and subscribe handlers. Each
        // result goes into disposables so that onDestroy can end them together.
        or.c_2 commentAndRepostDisposable = commentAndRepostFlowable.f(commentAndRepostConsumer, onError, onComplete, onSubscribe);
        disposables.add(commentAndRepostDisposable);
        or.c_2 likeAndShareDisposable = bus.observe(TextFlagPayload.class).a(transformer)
                .f(new LikeShareConsumer(this, 0), onError, onComplete, onSubscribe);
        disposables.add(likeAndShareDisposable);
        disposables.add(bus.observe(UrlPayload.class).a(transformer)
                .f(new CommentRepostConsumer(this, 1), onError, onComplete, onSubscribe));
        or.c_2 adLoadFinishDisposable = bus.observe(KeywordPayload.class).a(transformer)
                .f(new LikeShareConsumer(this, 1), onError, onComplete, onSubscribe);
        disposables.add(adLoadFinishDisposable);

    }


    /**
     * Kept in a field so the WeakReference stored in DownloadQueue.listeners stays reachable while
     * the fragment exists. Every callback first compares task.url with videoUrl, and icon changes
     * are posted through ThreadUtils.runOnUiThread as a VideoIconUpdater carrying a state code.
     */
    public TaskStatusListener downloadListener = new TaskStatusListener() {
        @Override
        public void onStart(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, videoUrl)) {
                ThreadUtils.runOnUiThread(new VideoIconUpdater(MicroBlogDetailFragment.this, downloadButton, "3"));
            }
        }

        @Override
        public void onComplete(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, videoUrl)) {
                // When the cache already reports completion, the icon gets the same "6" code that
                // onCancel uses; otherwise it gets "2".
                if (DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task.url))) {
                    ThreadUtils.runOnUiThread(new VideoIconUpdater(MicroBlogDetailFragment.this, downloadButton, "6"));
                    return;
                }
                ThreadUtils.runOnUiThread(new VideoIconUpdater(MicroBlogDetailFragment.this, downloadButton, "2"));
            }
        }

        @Override
        public void onCancel(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, videoUrl)) {
                // Sets code "6" and shows toast_video_downloaded. It reports "vd_done" with the
                // network type, sid and offline flag, and skips the report when no article was
                // fully bound.
                ThreadUtils.runOnUiThread(new VideoIconUpdater(MicroBlogDetailFragment.this, downloadButton, "6"));
                ToastUtils.showToastRes(R.string.toast_video_downloaded);
                if (pendingArticle != null) {
                    androidx.core.view.b_2.a(ReportActions.newActionBuilder("vd_done").actionParam(NetworkUtils.getNetworkTypeName())
                                    .sid(pendingArticle.sid)
                                    .progress(pendingArticle.isOffline ? "Offline" : "Online"),
                            pendingArticle.id);
                }
            }
        }

        @Override
        public void onPause(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, videoUrl)) {
                // A download the cache reports as complete gets code "6" and no toast. Any other
                // download gets "5", the download_failed toast and a "vd_failed" report with the
                // network type.
                if (DownloadUtils.isStatusComplete(DownloadUtils.getCachedValue(task.url))) {
                    ThreadUtils.runOnUiThread(new VideoIconUpdater(MicroBlogDetailFragment.this, downloadButton, "6"));
                    return;
                }
                ThreadUtils.runOnUiThread(new VideoIconUpdater(MicroBlogDetailFragment.this, downloadButton, "5"));
                ToastUtils.showToastRes(R.string.download_failed);
                if (pendingArticle != null) {
                    androidx.core.view.b_2.a(ReportActions.newActionBuilder("vd_failed").actionParam(NetworkUtils.getNetworkTypeName()),
                            pendingArticle.id);
                }
            }
        }

        @Override
        public void onError(@NonNull DownloadTask task) {

        }

        @Override
        public void onWaiting(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, videoUrl)) {
                ThreadUtils.runOnUiThread(new VideoIconUpdater(MicroBlogDetailFragment.this, downloadButton, "4"));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adLayout is assigned only in the image branch, so it is null for other types.
        if (adLayout != null) {
            adLayout.destroyAd();
        }
        // Ends the four bus subscriptions created in onCreate.
        EventBus.disposeDisposable(disposables);
        // Makes the same PlayerManager call as pauseVideo for video articles.
        if (article != null && article.getType() == 16) {
            PlayerManager pm = PlayerManager.getInstance(BaseApp.getAppContext2());
            pm.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is set before pauseVideo, so a resumeVideo call that arrives while paused returns
        // at once.
        paused = true;
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused must be cleared before resumeVideo, because its first guard would otherwise
        // return early.
        paused = false;
        resumeVideo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.more_fragment_micro_blog_detail, container, false);
        videoContainer = view.findViewById(R.id.video_container);
        adContainer = view.findViewById(R.id.ad_container);
        originContentLayout = view.findViewById(R.id.originalContentLayout);
        actionButtons = view.findViewById(R.id.action_buttons);
        linkContainer = view.findViewById(R.id.link_container);
        smallLinkContainer = view.findViewById(R.id.small_container);
        bigLinkContainer = view.findViewById(R.id.big_container);
        linkTitleSmall = view.findViewById(R.id.link_title_small);
        linkTitleBig = view.findViewById(R.id.link_title_big);
        linkImage = view.findViewById(R.id.link_image);
        hostSmall = view.findViewById(R.id.tv_host_small);
        hostBig = view.findViewById(R.id.tv_host_big);
        tribeCard = view.findViewById(R.id.card_tribe);
        tribeLogo = view.findViewById(R.id.iv_tribe_logo);
        tribeName = view.findViewById(R.id.tv_tribe_name);
        postTextCard = view.findViewById(R.id.post_text_card);
        postTextBackground = view.findViewById(R.id.post_text_background);
        postTextAutosize = view.findViewById(R.id.post_text_autosize);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(postTextAutosize, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // The second call replaces the default range. Text scales from 1 to 22 in steps of 1, and
        // unit 1 is TypedValue.COMPLEX_UNIT_DIP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(postTextAutosize, 1, 22, 1, 1);
        titleView = view.findViewById(R.id.tv_title);
        titleTopicsContainer = view.findViewById(R.id.title_topics_container);
        photoListView = view.findViewById(R.id.photo_list_view);
        playerView = view.findViewById(R.id.player_view);
        downloadButton = view.findViewById(R.id.exo_download);
        shareFacebook = view.findViewById(R.id.share_fb);
        shareWhatsapp = view.findViewById(R.id.share_whatsapp);
        shareTwitter = view.findViewById(R.id.share_twitter);
        timeBottom = view.findViewById(R.id.tv_time_bottom);
        locationInfo = view.findViewById(R.id.location_info);
        locationContainer = view.findViewById(R.id.location_container);
        shareFacebook.setOnClickListener(this);
        shareWhatsapp.setOnClickListener(this);
        shareTwitter.setOnClickListener(this);
        locationContainer.setOnClickListener(this);
        // Runs after every lookup and listener, because bindArticle touches these views directly.
        bindArticle(article, false);

        if (adContainer != null) {
            // The stub inflates once per created view, and later code works on the inflated layout
            // through the binding.
            View adView = adContainer.inflate();
            MoreItemMicroAdBinding binding = MoreItemMicroAdBinding.bind(adView);
            BannerViewPager bannerViewPager = binding.getRoot().findViewById(R.id.list_banner);
            if (bannerViewPager == null) {
                return view;
            }
            List<UserCenterAdData> userCenterDataList = AdCache.getUserCenterBanners();
            if (userCenterDataList == null || userCenterDataList.isEmpty()) {
                // After inflation, ViewStub forwards setVisibility to the inflated layout, so this
                // hides the banner area when no cached banners exist.
                adContainer.setVisibility(View.GONE);
                return view;
            }

            // Whether the banner can be closed is taken from the first cached entry only, whether
            // or not that entry is valid.
            boolean canClose = userCenterDataList.get(0).canClose;
            ArrayList<CommonBannerData> data = new ArrayList<>();

            for (UserCenterAdData _data : userCenterDataList) {
                // Invalid entries are dropped, so data can be shorter than the cache. Example:
                // three cached banners with one invalid give two pages. The click and page
                // listeners get the same list.
                if (_data.isValid()) {
                    CommonBannerData adData = new CommonBannerData();
                    adData.imageUrl = _data.imageUrl;
                    adData.imageHref = _data.linkUrl;
                    data.add(adData);
                }
            }
            BannerHelper.setup(getContext(), getLifecycle(), bannerViewPager, new BannerClickListener(this, data), new BannerPageListener(this, data), data,
                    true);
            if (canClose) {
                binding.close.setVisibility(View.VISIBLE);
                binding.close.setOnClickListener(new CloseTagClickListener(this));
            } else {
                binding.close.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        // Nothing is shared or opened while no article is bound.
        if (article == null) return;
        switch (v.getId()) {
            case R.id.share_fb:
                // Each share button passes its target app's package name to shareCircle. The
                // report uses action "22", and followTopics is "push" only when PageTracker says
                // the page came from a push, otherwise null.
                ShareUtils.shareCircle(getActivity(), article, "com.facebook.katana");
                AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(),
                        article.id, "4", "22")
                        .followTopics(!PageTracker.getInstance().isPush() ? null : "push")
                        .sid(getArticleSid(article))
                        .progress(article.isOffline ? "Offline" : "Online")
                        .refer("microblog_detail").build());
                break;
            case R.id.share_twitter:
                // Same report as the Facebook case, with only the package name changed.
                ShareUtils.shareCircle(getActivity(), article, "com.twitter.android");
                AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(),
                        article.id, "4", "22")
                        .followTopics(!PageTracker.getInstance().isPush() ? null : "push")
                        .sid(getArticleSid(article))
                        .progress(article.isOffline ? "Offline" : "Online")
                        .refer("microblog_detail").build());
                break;
            case R.id.share_whatsapp:
                // Same report again, differing only in the package handed to shareCircle.
                ShareUtils.shareCircle(getActivity(), article, "com.whatsapp");
                AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(),
                        article.id, "4", "22")
                        .followTopics(!PageTracker.getInstance().isPush() ? null : "push")
                        .sid(getArticleSid(article))
                        .progress(article.isOffline ? "Offline" : "Online")
                        .refer("microblog_detail").build());
                break;
            case R.id.location_container:
                if (article != null) {
                    Location location = article.getLocation();
                    if (location != null) {
                        // Opens LocationActivity with the location id, and only when the article
                        // has a location.
                        LocationActivity.start(getActivity(), location.getId());
                    }
                }
                break;
        }
    }

    public static final int DEFAULT_INDEX = 0;
}
