/*
 * Renders the original content inside a post, including a placeholder for a deleted original, and
 * tracks the download state of that content's video. setMdata is the single entry point: it stores
 * the article, hides every optional section, and then shows only the sections that the article's
 * showStyle and data call for. For a style-52 post it unwraps originContent and renders that
 * instead. For a style-6 video it registers downloadCallback with DownloadQueue. The callback
 * compares each task URL with downloadUrl and updates the download icon when they match.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;

import com.fentedex.common.utils.ClickableSpanBuilder;
import com.fentedex.common.widget.FlowLayout;
import com.fentedex.common.widget.RatioLayout;
import com.fentedex.news.adapter.holder.ListArticleMapper;
import com.fentedex.news.adapter.holder.MicroBlogFeedVideoViewHolder;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.AudioVO;
import com.news.publication.data.repost.HashTag;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.data.TopicVOBean;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import app.device.CommonUtils;
import download.DownloadTask;
import app.download.task.DownloadQueue;
import app.download2.DownloadUtils;
import app.task.ReportActions;
import app.task3.TaskStatusListener;
import app.util4.TimeUtils2;
import app.util4.ToastUtils;
import app.util9.AppUtilHolder;
import app.util9.DensityUtils;
import app.util9.ImageLoader;
import app.util9.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import app.skin.SkinAware;

public class OriginContentLayout extends FrameLayout implements SkinAware {
    /**
     * After setMdata runs, this holds the content actually displayed. For a style-52 post that is
     * the originContent, not the object passed in, so the download callbacks report against it.
     */
    public ListArticle article;
    public LinearLayout repostContent;
    public CircleImageView publisherImage;
    public TextView publisherName;
    public TextView postTime;
    public TextView titleText;
    public FlowLayout titleTopicsContainer;
    public RatioLayout mediaCard;
    public CircleImageView mediaImage;
    public ImageView mediaType;
    public TextView mediaDuration;
    public ImageView videoDownloadButton;
    public LinearLayout voteCard;
    public TextView voteText;
    public RatioLayout postTextCard;
    public ImageView postTextBackground;
    public TextView postTextView;
    public CardView linkImageCard;
    public ImageView linkImage;
    public TextView linkImageTitle;
    public TextView linkImageUrl;
    public LinearLayout linkDefault;
    public TextView linkDefaultUrl;

    public TextView originDeleteReason;

    /**
     * Receives the bound article and a reset refer/channelId on each style-6 bind, and serves as
     * the download button's click listener.
     */
    public MicroBlogFeedVideoViewHolder.VideoDownloadClickListener videoDownloadListener;

    /**
     * Video URL that the current bind watches. Download events for any other URL are ignored, so
     * events left over from a previously bound video do not change the icon.
     */
    public String downloadUrl;

    /**
     * Inflates the layout into this FrameLayout and caches its child views. setMdata relies on
     * those children existing.
     */
    public OriginContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.more_layout_original_content,this);

        repostContent = findViewById(R.id.repost_content);
        publisherImage = findViewById(R.id.publisher_image);
        publisherName = findViewById(R.id.publisher_name);
        postTime = findViewById(R.id.posttime);
        titleText = findViewById(com.appsflyer.R.id.title);
        titleTopicsContainer = findViewById(R.id.title_topics_container);

        mediaCard = findViewById(R.id.media_card);
        mediaImage = findViewById(R.id.media_image);
        mediaType = findViewById(R.id.media_type);
        mediaDuration = findViewById(R.id.media_duration);
        videoDownloadButton = findViewById(R.id.video_download);

        voteCard = findViewById(R.id.vote_card);
        voteText = findViewById(R.id.vote_text);
        postTextCard = findViewById(R.id.post_text_card);
        postTextBackground = findViewById(R.id.post_text_background);
        postTextView = findViewById(R.id.post_text_textview);
        linkImageCard = findViewById(R.id.link_image_card);
        linkImage = findViewById(R.id.link_image);
        linkImageTitle = findViewById(R.id.link_image_title);
        linkImageUrl = findViewById(R.id.link_image_url);
        linkDefault = findViewById(R.id.link_default);
        linkDefaultUrl = findViewById(R.id.link_default_url);

        originDeleteReason = findViewById(R.id.originDeleteResaon);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(postTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Text drawn on a background picture shrinks in 1dip steps between 1 and 22dip to fit the
        // card, instead of being clipped.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(postTextView, 1,22,1, TypedValue.COMPLEX_UNIT_DIP );
        if (article != null) {
            setMdata(article);
        }

        setVideoDownloadListener(videoDownloadListener);
    }

    /**
     * Returns without showing anything when the bound article's title is null, even if a different
     * title is passed. In that case the title view keeps the GONE state that setMdata gave it.
     */
    public final void renderTitle(String title, List<HashTag> hashTags) {
        if (this.article.title == null) return;
        getContext();
        CharSequence shownTitle = title;
        if (hashTags != null) {
            try {
                ClickableSpanBuilder builder2 = new ClickableSpanBuilder(title);
                shownTitle = builder2;
                for (HashTag hashTag : hashTags) {
                    String color = hashTag.getColor();
                    // A tag with no colour of its own falls back to the same blue used for topic
                    // chips.
                    if (color == null) color = "#2078ef";
                    int color2 = Color.parseColor(color);
                    int start = hashTag.getStart();
                    int len = hashTag.getLength();
                    // The span covers start up to start+len exclusive, so start 3 and length 5
                    // colour characters 3 to 7. A range past the end of the title throws, and the
                    // catch below ends the loop, so later tags are skipped.
                    builder2.setSpan(new ForegroundColorSpan(color2), start, start + len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } catch (IndexOutOfBoundsException e) {
                // a hashtag range outside the title stops the highlighting
            }
        }
        titleText.setVisibility(VISIBLE);
        titleText.setText(shownTitle);
    }

    /**
     * Every bind starts by hiding all optional sections, because the same view is rebound to
     * different articles. Exactly one switch branch then turns its own sections back on.
     */
    public void  setMdata(@NonNull ListArticle article) {
        this.article = article;

        // When the layout has no children the article is only stored.
        if (getChildCount() == 0) return;
        originDeleteReason.setVisibility(GONE);
        repostContent.setVisibility(GONE);
        titleText.setVisibility(GONE);
        mediaCard.setVisibility(GONE);
        // Cases 5 and 6 change the ratio and width fraction, so both are reset here. Otherwise a
        // square or 70% card would carry over to the next article.
        mediaCard.setRatio(1.77f);
        mediaCard.setWidthRatioInParent(1f);
        postTextCard.setVisibility(GONE);
        voteCard.setVisibility(GONE);
        linkDefault.setVisibility(GONE);
        linkImageCard.setVisibility(GONE);
        this.mediaType.setVisibility(GONE);
        if (videoDownloadButton != null) {
            videoDownloadButton.setVisibility(View.INVISIBLE);
        }
        mediaDuration.setVisibility(GONE);
        // Style 52 wraps another post. With no originContent left, only the deletion notice is
        // shown, using the server's reason or a default string when the reason is empty.
        if (article.showStyle == 52 && article.originContent == null) {
            originDeleteReason.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(this.article.originDeleteReason)) {
                originDeleteReason.setText(R.string.post_deleted);
            } else {
                originDeleteReason.setText(this.article.originDeleteReason);
            }
            return;
        }
        if (article.showStyle == 52) {
            // From here on everything reads this.article, which is now the wrapped post. The local
            // parameter still refers to the wrapper.
            this.article = article.originContent;
        }
        new ListArticleMapper().convertArticle(this.article);
        repostContent.setVisibility(VISIBLE);
        ArticleSource publisher = this.article.publisher;
        // Header views are hidden first so that an article without a publisher does not keep the
        // previous article's name, avatar or time.
        publisherName.setVisibility(GONE);
        publisherImage.setVisibility(GONE);
        postTime.setVisibility(GONE);
        if (publisher != null) {
            publisherName.setVisibility(VISIBLE);
            publisherImage.setVisibility(VISIBLE);
            postTime.setVisibility(VISIBLE);
            publisherName.setText(publisher.name);
            final CircleImageView mIvAuthorLogo = this.publisherImage;
            ImageLoader.loadImageWithPlaceholders(
                    mIvAuthorLogo,
                    publisher.logo == null ? publisher.authorLogo : publisher.logo,
                    null,
                    R.drawable.ic_follow_default,
                    R.drawable.ic_follow_default);
            String s = TimeUtils2.formatConditionalTime(this.article.postTime, false, true);
            postTime.setText(s);
        }

        // Runs before the switch. Branches 5, 600 and 201/202 may hide the title again or replace
        // it.
        renderTitle(this.article.title, this.article.hashTag);

        // The topic chips are rebuilt from scratch on every bind. Clearing them first keeps chips
        // from the previous article from piling up.
        if (titleTopicsContainer != null) {
            titleTopicsContainer.setVisibility(GONE);
        }
        if (titleTopicsContainer != null && titleTopicsContainer.getChildCount() > 0) {
            titleTopicsContainer.removeAllViews();
        }
        TopicVOBean topicVO = this.article.topicVO;
        if (topicVO != null) {
            List<RelatedTopicsBean> topicList = topicVO.topicList;
            if (topicList != null && !topicList.isEmpty()) {
                if (titleTopicsContainer != null) {
                    titleTopicsContainer.setVisibility(VISIBLE);
                }
                // at most five topics are shown
                for (int i = 0; i < topicVO.topicList.size() && i < 5; i++) {
                    RelatedTopicsBean topic = topicVO.topicList.get(i);
                    if (titleTopicsContainer != null) {
                        Context context = getContext();
                        String topicName = topic.getTopicName();
                        TextView topicView = new TextView(context);
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each chip gets a 4dp end margin as spacing in the flow layout. Long
                        // names are cut to one line of at most 200dp with an ellipsis.
                        params.setMarginEnd(DensityUtils.dpToPx(context, 4));
                        topicView.setLayoutParams(params);
                        topicView.setTextColor(Color.parseColor("#2078ef"));
                        topicView.setPadding(0, 0, 0, 0);
                        topicView.setMaxWidth(DensityUtils.dpToPx(context, 200));
                        topicView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                        topicView.setSingleLine();
                        topicView.setEllipsize(TextUtils.TruncateAt.END);
                        topicView.setText(String.format("#%s", topicName));
                        titleTopicsContainer.addView(topicView);
                    }
                }
            }
        }

        // Any showStyle without a case keeps only the header and title that were rendered above.
        switch (this.article.showStyle) {
            case 1:
            case 2:
            case 7:
                // Shows the first image when there is one. The audio badge that follows is
                // independent of the image and needs both the isAudio flag and an audioVO.
                if (!CollectionUtils.isEmpty(this.article.imgUrls)) {
                    mediaCard.setVisibility(VISIBLE);
                    ImageLoader.loadImageWithPlaceholders(
                            mediaImage,
                            this.article.imgUrls.get(0),
                            null,
                            R.drawable.ic_follow_default,
                            R.drawable.ic_follow_default);
                }

                final AudioVO audioVO = this.article.audioVO;
                if (!this.article.isAudio || audioVO == null) {
                    break;
                }
                this.mediaType.setVisibility(VISIBLE);
                mediaDuration.setVisibility(VISIBLE);
                this.mediaType.setImageResource(R.drawable.svg_notification_listening_icon);
                String audioTimeStamp = CommonUtils.formatDuration(audioVO.audioTime);
                mediaDuration.setText(audioTimeStamp);
                break;
            case 5:
                // With microblog media the first blog image is shown as a square at 70% of the
                // parent width. Without media but with a background picture, the title moves into
                // the text card drawn over that picture.
                List<MicroBlog> microBlogList = this.article.microblogVOS;
                if (microBlogList != null && microBlogList.size() > 0) {
                    mediaCard.setVisibility(VISIBLE);
                    ImageLoader.loadImageWithPlaceholders(
                            mediaImage,
                            CommonUtils.getBlogImageUrl(microBlogList.get(0), false),
                            null,
                            R.drawable.ic_follow_default,
                            R.drawable.ic_follow_default);
                    mediaCard.setRatio(1f);
                    mediaCard.setWidthRatioInParent(0.7f);
                } else {
                    if (!TextUtils.isEmpty(this.article.backgroundPic)) {
                        titleText.setVisibility(GONE);
                        postTextCard.setVisibility(VISIBLE);
                        this.postTextView.setText(this.article.title);
                        ImageLoader.loadImageWithPlaceholders(
                                this.postTextBackground,
                                this.article.backgroundPic,
                                null,
                                R.drawable.ic_follow_default,
                                R.drawable.ic_follow_default);
                    } else {
                        postTextCard.setVisibility(GONE);
                    }
                }
                break;
            case 6:
                // Shows the first microblog video with its thumbnail, using fuzzyUrl as the
                // secondary image for the loader, plus a video badge and duration.
                List<MicroBlog> microBlogTextList = this.article.microblogVOS;
                if (microBlogTextList != null && microBlogTextList.size() > 0) {
                    mediaCard.setVisibility(VISIBLE);
                    this.mediaType.setVisibility(VISIBLE);
                    mediaDuration.setVisibility(VISIBLE);
                    MicroBlog videoBean = microBlogTextList.get(0);
                    ImageLoader.loadImageWithPlaceholders(
                            this.mediaImage,
                            videoBean.thumbnail,
                            videoBean.fuzzyUrl,
                            R.drawable.ic_follow_default,
                            R.drawable.ic_follow_default);
                    this.mediaType.setImageResource(R.drawable.ic_icons_video);
                    mediaDuration.setText(CommonUtils.formatDuration(videoBean.videoTime));
                    // Landscape videos (width greater than height) keep the 1.77 card. Square and
                    // portrait videos use a 1:1 card.
                    if (videoBean.width > videoBean.height) {
                        mediaCard.setRatio(1.77f);
                    } else {
                        mediaCard.setRatio(1f);
                    }

                    // 微客视频下载
                    if (videoDownloadListener != null) {
                        // The listener gets the article that was passed in, which for a repost is
                        // the wrapper and not the unwrapped original.
                        videoDownloadListener.article = article;
                        videoDownloadListener.refer = null;
                        videoDownloadListener.channelId = "";
                    }
                    if (this.videoDownloadButton != null) {
                        // The button's tag carries the MicroBlog so the shared click listener can
                        // tell which video was tapped.
                        this.videoDownloadButton.setTag(videoBean);
                        this.videoDownloadButton.setOnClickListener(videoDownloadListener);
                        // Prefers the dedicated download URL and falls back to originUrl when it
                        // is empty. The same string is later matched against task.url in the
                        // callbacks.
                        String url = TextUtils.isEmpty(videoBean.videoDownloadUrl) ? videoBean.originUrl : videoBean.videoDownloadUrl;
                        // 原始video状态
                        downloadUrl = url;
                        // The icon starts from the cached download status. Active and complete
                        // states map to their icons, and anything else shows the plain download
                        // icon.
                        String value = DownloadUtils.getCachedValue(url);
                        if (DownloadUtils.isStatusActive(value)) {
                            this.videoDownloadButton.setImageResource(R.drawable.icon_blog_video_dowloading);
                            DownloadQueue.listeners.put(hashCode(), new WeakReference<>(downloadCallback));
                        } else if (DownloadUtils.isStatusComplete(value)) {
                            this.videoDownloadButton.setImageResource(R.drawable.icon_blog_video_dowloaded);
                        } else {
                            this.videoDownloadButton.setImageResource(R.drawable.icon_blog_video_dowload);
                            // follow the download state of this view's video
                            DownloadQueue.listeners.put(hashCode(), new WeakReference<>(downloadCallback));
                        }

                        // The sensitivity flag comes from the shown article's publisher. A
                        // sensitive publisher hides the button but still leaves its space, because
                        // the button is made INVISIBLE and not GONE.
                        if (this.article.publisher != null && this.article.publisher.isSensitive) {
                            this.videoDownloadButton.setVisibility(INVISIBLE);
                        } else {
                            // Videos whose videoTime is above 1800 also get an invisible button.
                            videoDownloadButton.setVisibility(videoBean.videoTime > 1800f ? INVISIBLE : VISIBLE);
                        }
                    }
                }

                break;
            case 600:
                // A vote replaces the title with the vote card, which shows the vote's own title.
                titleText.setVisibility(GONE);
                voteCard.setVisibility(VISIBLE);
                voteText.setText(this.article.voteVO.getTitle());
                break;
            case 51:
                // Only the first microblog's link is used. Without a link image, a plain row shows
                // the link title, or the URL when the title is empty. With an image, a card shows
                // the title plus the URL's host.
                List<MicroBlog> microBlogListLinks = this.article.microblogVOS;
                if (microBlogListLinks != null && microBlogListLinks.size() > 0) {
                    MicroBlog microBlog = this.article.microblogVOS.get(0);
                    final String linkImg = microBlog.linkImage;
                    final String linkName = microBlog.linkTitle;
                    final String linkUrl = microBlog.linkUrl;
                    if (TextUtils.isEmpty(linkImg)) {
                        linkDefault.setVisibility(VISIBLE);
                        linkImageCard.setVisibility(GONE);
                        linkDefaultUrl.setText(TextUtils.isEmpty(linkName) ? linkUrl : linkName);
                    } else {
                        linkDefault.setVisibility(GONE);
                        linkImageCard.setVisibility(VISIBLE);
                        this.linkImageTitle.setText(TextUtils.isEmpty(linkName) ? linkUrl : linkName);
                        this.linkImageUrl.setText(CommonUtils.getHost2(linkUrl));
                        ImageLoader.loadImageWithPlaceholders(
                                this.linkImage,
                                linkImg,
                                null,
                                R.drawable.ic_follow_default,
                                R.drawable.ic_follow_default);
                    }
                }
                break;
            case 201:
            case 202:
                // The media card and badges are turned on before the null check. A null first
                // video therefore returns with an empty media card showing.
                mediaCard.setVisibility(VISIBLE);
                this.mediaType.setVisibility(VISIBLE);
                mediaDuration.setVisibility(VISIBLE);
                ListVideo videoBeanNew = this.article.videos.get(0);
                if (videoBeanNew == null) {
                    return;
                }
                // The video's own title replaces the article title, with no hashtag highlighting.
                renderTitle(videoBeanNew.title, null);
                this.mediaType.setImageResource(R.drawable.ic_icons_video);
                // Duration is shown as given by the video, with no formatting here.
                mediaDuration.setText(videoBeanNew.duration);
                if (!CollectionUtils.isEmpty(videoBeanNew.coverUrls)) {
                    String fuzzyUrl = "";
                    // The blurred image is optional, and an empty string is passed when there is
                    // none.
                    if (videoBeanNew.fuzzyImgUrls != null && videoBeanNew.fuzzyImgUrls.size() != 0) {
                        fuzzyUrl = videoBeanNew.fuzzyImgUrls.get(0);
                    }
                    final String url = videoBeanNew.coverUrls.get(0);
                    ImageLoader.loadImageWithPlaceholders(
                            this.mediaImage,
                            url,
                            fuzzyUrl,
                            R.drawable.ic_follow_default,
                            R.drawable.ic_follow_default);
                }
                break;
            case 400:
            case 401:
                // Like styles 1, 2 and 7, but the audio badge appears whenever an audioVO exists,
                // without checking isAudio.
                if (!CollectionUtils.isEmpty(this.article.imgUrls)) {
                    mediaCard.setVisibility(VISIBLE);
                    ImageLoader.loadImageWithPlaceholders(
                            mediaImage,
                            this.article.imgUrls.get(0),
                            null,
                            R.drawable.ic_follow_default,
                            R.drawable.ic_follow_default);
                }
                AudioVO audio = this.article.audioVO;
                if (audio != null) {
                    this.mediaType.setVisibility(VISIBLE);
                    mediaDuration.setVisibility(VISIBLE);
                    this.mediaType.setImageResource(R.drawable.svg_notification_listening_icon);
                    String audioDuration = CommonUtils.formatDuration(audio.audioTime);
                    mediaDuration.setText(audioDuration);
                }
                break;
        }
    }

    /**
     * Only stores the listener. It takes effect at the next style-6 bind of setMdata.
     */
    public void setVideoDownloadListener(MicroBlogFeedVideoViewHolder.VideoDownloadClickListener listener) {
        this.videoDownloadListener = listener;
    }

    @Override
    public void applySkin() {

    }

    /**
     * The download queue calls this for download tasks. Each handler acts only when task.url
     * equals downloadUrl. Icon changes are handed to AppUtilHolder.postMain wrapped in a
     * VideoDownloadIconUpdater with a status code.
     */
    public TaskStatusListener downloadCallback = new TaskStatusListener() {
        @Override
        public void onWaiting(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                AppUtilHolder.postMain(new VideoDownloadIconUpdater(OriginContentLayout.this, videoDownloadButton, "4"));
            }
        }

        @Override
        public void onStart(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                AppUtilHolder.postMain(new VideoDownloadIconUpdater(OriginContentLayout.this, videoDownloadButton, "3"));
            }
        }

        @Override
        public void onPause(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // A failure is re-checked against the cached status first. If that status is
                // already complete, the completed code "6" is sent instead of the failure code,
                // and no toast or report follows.
                String value = DownloadUtils.getCachedValue(task.url);
                if (DownloadUtils.isStatusComplete(value)) {
                    AppUtilHolder.postMain(new VideoDownloadIconUpdater(OriginContentLayout.this, videoDownloadButton, "6"));
                } else {
                    AppUtilHolder.postMain(new VideoDownloadIconUpdater(OriginContentLayout.this, videoDownloadButton, "5"));

                    ToastUtils.showToastRes(R.string.download_failed);

                    // Reads the displayed article, which for a repost is the unwrapped original.
                    ListArticle article = OriginContentLayout.this.article;
                    if (article != null) {
                        androidx.core.view.b_2.a(
                                ReportActions.newActionBuilder("vd_failed").actionParam(NetworkUtils.getNetworkTypeName()),
                                article.id);
                    }
                }
            }
        }

        @Override
        public void onComplete(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // Progress events also consult the cache, so a download whose cached state is
                // already complete shows code "6" rather than the in-progress "2".
                String value = DownloadUtils.getCachedValue(task.url);
                if (DownloadUtils.isStatusComplete(value)) {
                    AppUtilHolder.postMain(new VideoDownloadIconUpdater(OriginContentLayout.this, videoDownloadButton, "6"));
                } else {
                    AppUtilHolder.postMain(new VideoDownloadIconUpdater(OriginContentLayout.this, videoDownloadButton, "2"));
                }
            }
        }

        @Override
        public void onError(@NonNull DownloadTask task) {

        }

        @Override
        public void onCancel(@NonNull DownloadTask task) {
            if (TextUtils.equals(task.url, downloadUrl)) {
                // Completion always sends code "6", shows the downloaded toast, and then records a
                // vd_done action with the network type, sid, and an Offline/Online flag taken from
                // isOffline.
                AppUtilHolder.postMain(new VideoDownloadIconUpdater(OriginContentLayout.this, videoDownloadButton, "6"));

                ToastUtils.showToastRes(R.string.toast_video_downloaded);
                ListArticle article = OriginContentLayout.this.article;
                if (article != null) {
                    androidx.core.view.b_2.a(
                            ReportActions.newActionBuilder("vd_done").actionParam(NetworkUtils.getNetworkTypeName()).sid(article.sid).progress(article.isOffline ? "Offline" : "Online"),
                            article.id);
                }
            }
        }
    };
}
