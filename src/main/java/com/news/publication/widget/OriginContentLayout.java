/*
 * Renders a read-only preview of a post inside a repost card. setMdata takes a ListArticle, hides
 * every section, then reveals only the ones that the article's showStyle and data call for. For
 * showStyle 52 it either shows a deletion notice when originContent is null, or swaps the stored
 * article for originContent, so every later step renders the wrapped post. The publisher row, the
 * title with coloured hashtag spans, up to five topic chips and then one media, text-card, vote or
 * link section are filled in that order. Views are looked up once in the constructor and reused on
 * every bind.
 */
package com.news.publication.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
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

import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;

import com.fentedex.common.utils.ClickableSpanBuilder;
import com.fentedex.common.widget.FlowLayout;
import com.fentedex.common.widget.RatioLayout;
import com.google.android.gms.common.util.CollectionUtils;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.AudioVO;
import com.news.publication.data.repost.HashTag;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MicroBlog;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.data.TopicVOBean;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.util9.DensityUtils;
import app.util9.ImageLoader;

import media.TimeFormatter;

import media.DurationFormatter;

public class OriginContentLayout extends FrameLayout {

    public LinearLayout repostContent;
    public CircleImage publisherImage;
    public TextView publisherName;
    public TextView postTime;
    public TextView title;
    public FlowLayout titleTopicsContainer;
    public RatioLayout mediaCard;
    public CircleImage mediaImage;
    public ImageView mediaType;
    public TextView mediaDuration;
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
     * Article currently rendered. After setMdata on a showStyle 52 item that has originContent,
     * this holds the inner post, not the object that was passed in.
     */
    public ListArticle article;

    public OriginContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this frame itself, so every findViewById below resolves against
        // it; the lookups must follow the inflate.
        FrameLayout.inflate(getContext(), R.layout.post_layout_original_content, this);
        repostContent = findViewById(R.id.repost_content);
        publisherImage = findViewById(R.id.publisher_image);
        publisherName = findViewById(R.id.publisher_name);
        postTime = findViewById(R.id.posttime);
        title = findViewById(R.id.title);
        titleTopicsContainer = findViewById(R.id.title_topics_container);
        mediaCard = findViewById(R.id.media_card);
        mediaImage = findViewById(R.id.media_image);
        mediaType = findViewById(R.id.media_type);
        mediaDuration = findViewById(R.id.media_duration);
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

        // Uniform auto-size lets text drawn over a background picture shrink from 22dp down to
        // 1dp, in 1dp steps, to fit postTextCard; the second call replaces the default range set
        // by the first.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(postTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(postTextView, 1, 22, 1, TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Shows the title, colouring each hashtag range from start to start plus length with the tag's
     * colour, or #493de8 when the tag has none; for example, start 3 and length 5 colour
     * characters 3 to 7. The guard reads this.article.title rather than titleString, so setMdata
     * must have stored the article first. If any span falls outside the string, the
     * IndexOutOfBoundsException is swallowed and the plain titleString is shown.
     */
    public final void setTitleWithHashTags(String titleString, List<HashTag> hashTags) {
        CharSequence text = titleString;
        if (article.title != null) {
            if (hashTags != null) {
                try {
                    SpannableStringBuilder str = new ClickableSpanBuilder(titleString);
                    for (HashTag item : hashTags) {
                        String colorStr = item.color;
                        if (colorStr == null) {
                            colorStr = "#493de8";
                        }
                        int color = Color.parseColor(colorStr);
                        int start = item.start;
                        int end = item.start + item.length;

                        // INCLUSIVE_EXCLUSIVE means text inserted at a span's start joins the
                        // span, while text inserted at its end does not.
                        str.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // text is replaced only after every span succeeds, so one bad range leaves the
                    // whole title unstyled rather than partly coloured.
                    text = str;
                } catch (IndexOutOfBoundsException e) {
                }
            }
            // The title only becomes visible here; setMdata hides it first, so an article whose
            // title is null keeps it hidden.
            title.setVisibility(View.VISIBLE);
            title.setText(text);
        }

    }

    /**
     * Rebinds the whole card. Because the views are reused, every section is first reset to GONE,
     * and the media card to ratio 1.77 at full width, so state from a previous article, such as
     * the 1.0 ratio and 0.7 width of a picture post, never carries into the next. A null article
     * returns before any reset, leaving the previous content on screen.
     */
    public void setMdata(ListArticle article) {
        this.article = article;
        if (this.article == null) {
            return;
        }
        originDeleteReason.setVisibility(GONE);
        repostContent.setVisibility(GONE);
        title.setVisibility(GONE);
        mediaCard.setVisibility(GONE);
        mediaCard.setRatio(1.77f);
        mediaCard.setWidthRatioInParent(1.0f);
        postTextCard.setVisibility(GONE);
        voteCard.setVisibility(GONE);
        linkDefault.setVisibility(GONE);
        linkImageCard.setVisibility(GONE);
        mediaType.setVisibility(View.GONE);
        mediaDuration.setVisibility(View.GONE);
        // A showStyle 52 item with no originContent shows only the deletion notice: the
        // server-supplied reason when present, otherwise post_post_deleted. It then returns with
        // repostContent still hidden.
        if (this.article.showStyle == 52 && this.article.originContent == null) {
            originDeleteReason.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(this.article.originDeleteReason)) {
                originDeleteReason.setText(R.string.post_post_deleted);
            } else {
                originDeleteReason.setText(this.article.originDeleteReason);
            }
            return;
        } else if (this.article.showStyle == 52) {
            // From here on this.article is the wrapped post, so the wrapped post's own showStyle
            // picks the section in the switch below.
            this.article = this.article.originContent;
        }

        repostContent.setVisibility(VISIBLE);

        ListArticle current = this.article;
        ArticleSource publisher = current.publisher;
        publisherName.setVisibility(GONE);
        publisherImage.setVisibility(GONE);
        postTime.setVisibility(GONE);
        if (publisher != null) {
            publisherName.setVisibility(VISIBLE);
            publisherImage.setVisibility(VISIBLE);
            postTime.setVisibility(VISIBLE);

            publisherName.setText(publisher.name);
            // Uses logo and falls back to authorLogo only when logo is null; both placeholder
            // arguments use post_ic_follow_default.
            ImageLoader.loadImageWithPlaceholders(publisherImage, publisher.logo == null ?
                    publisher.authorLogo : publisher.logo, null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
            String formatTime = TimeFormatter.formatRelativeTime(current.postTime);
            postTime.setText(formatTime);
        }

        // The title is set before the switch so that the text-card and vote cases can hide it
        // again, and the video case can overwrite it.
        setTitleWithHashTags(this.article.title, this.article.hashTag);
        // Set multiple topics (at most 5)
        current = this.article;
        TopicVOBean topicVO = current.topicVO;
        if (titleTopicsContainer != null) {
            titleTopicsContainer.setVisibility(View.GONE);
        }
        // Chips from the previous bind are removed first; without this they would pile up on each
        // rebind.
        if (titleTopicsContainer != null && titleTopicsContainer.getChildCount() > 0) {
            titleTopicsContainer.removeAllViews();
        }

        if (topicVO != null && topicVO.topicList != null && !topicVO.topicList.isEmpty()) {
            if (titleTopicsContainer != null) {
                titleTopicsContainer.setVisibility(View.VISIBLE);
            }
            // The loop runs min(size, 5) times: 8 topics give 5 chips, 3 topics give 3.
            for (int i = 0; i < (topicVO.topicList.size() < 5 ? topicVO.topicList.size() : 5); i++) {
                RelatedTopicsBean topicItem = topicVO.topicList.get(i);
                if (titleTopicsContainer != null) {
                    Context context = getContext();
                    TextView topicView = new TextView(context);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each chip gets a 4dp end margin, a 200dp maximum width and a single line
                    // ellipsized at the end, so a long topic name is truncated rather than
                    // wrapped.
                    params.setMarginEnd(DensityUtils.dpToPx(context, 4));
                    topicView.setLayoutParams(params);
                    topicView.setTextColor(Color.parseColor("#2078ef"));
                    topicView.setPadding(0, 0, 0, 0);
                    topicView.setMaxWidth(DensityUtils.dpToPx(context, 200));
                    topicView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
                    topicView.setSingleLine();
                    topicView.setEllipsize(TextUtils.TruncateAt.END);
                    topicView.setText(String.format("#%s", topicItem.topicName));
                    titleTopicsContainer.addView(topicView);
                }
            }
        }
        current = this.article;
        // Styles not listed below show only the publisher row, title and topics.
        switch (current.showStyle) {
            case 1:
            case 2:
            case 7: // ShowStyle=7 uses the same display mode as ShowStyle=1/2
                // Only the first image URL is loaded.
                if (!CollectionUtils.isEmpty(current.imgUrls)) {
                    mediaCard.setVisibility(VISIBLE);
                    ImageLoader.loadImageWithPlaceholders(mediaImage, article.imgUrls.get(0),
                            null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
                }
                AudioVO audioVO = current.audioVO;
                // The audio overlay needs both the isAudio flag and a non-null audioVO; cases 400
                // and 401 below need only the audioVO.
                if (current.isAudio && audioVO != null) {
                    mediaType.setVisibility(VISIBLE);
                    mediaDuration.setVisibility(VISIBLE);
                    mediaType.setImageResource(R.drawable.ic_icons_listen_btn);
                    String duration = DurationFormatter.formatVideoDuration(audioVO.audioTime);
                    mediaDuration.setText(duration);
                }
                break;
            case 5: // ShowStyle=5 short post: pictures, text on a background image, or plain text
                List<MicroBlog> microblogVOS5 = current.microblogVOS;
                // Builds one entry per microblog. A type 1 item prefers webpUrl over originUrl,
                // and any other item or missing URL adds an empty string, so positions stay
                // aligned with microblogVOS5. Only entry 0 is loaded, so when the first item is
                // not a picture an empty URL is passed to the loader.
                if (microblogVOS5 != null && microblogVOS5.size() > 0) {
                    mediaCard.setVisibility(VISIBLE);
                    List<String> imageUrls = new ArrayList<>();
                    for (MicroBlog microBlog : microblogVOS5) {
                        if (microBlog != null && microBlog.type == 1) {
                            if (!TextUtils.isEmpty(microBlog.webpUrl)) {
                                imageUrls.add(microBlog.webpUrl);
                            } else if (!TextUtils.isEmpty(microBlog.originUrl)) {
                                imageUrls.add(microBlog.originUrl);
                            } else {
                                imageUrls.add("");
                            }
                        } else {
                            imageUrls.add("");
                        }
                    }
                    // Take the first picture
                    ImageLoader.loadImageWithPlaceholders(mediaImage, imageUrls.get(0),
                            null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);

                    // A picture post gets a square card at 70 percent of the parent's width,
                    // instead of the 1.77 full-width default.
                    mediaCard.setRatio(1.0f);
                    mediaCard.setWidthRatioInParent(0.7f);

                } else if (!TextUtils.isEmpty(this.article.backgroundPic)) {
                    // With no microblogs but a background picture, the title text moves onto the
                    // picture in postTextView, and the separate title line is hidden.
                    title.setVisibility(GONE);
                    postTextCard.setVisibility(VISIBLE);
                    postTextView.setText(this.article.title);
                    ImageLoader.loadImageWithPlaceholders(postTextBackground, this.article.backgroundPic,
                            null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
                } else {
                    // Otherwise the post is shown as the plain title already set above.
                    postTextCard.setVisibility(View.GONE);
                }
                break;
            case 600: // ShowStyle=600 vote post
                // A vote post replaces the title line with the vote's own title in voteCard;
                // voteVO must be non-null here.
                title.setVisibility(GONE);
                voteCard.setVisibility(VISIBLE);
                voteText.setText(this.article.voteVO.getTitle());
                break;
            case 51: // ShowStyle=51 link preview
                List<MicroBlog> microblogVOS51 = current.microblogVOS;
                if (microblogVOS51 != null && microblogVOS51.size() > 0) {
                    // Only the first microblog's link fields are used.
                    MicroBlog microBlog = this.article.microblogVOS.get(0);
                    String linkImageSrc = microBlog.linkImage;
                    String linkTitle = microBlog.linkTitle;
                    String url = microBlog.linkUrl;
                    // Display the link image style only if linkImage is not empty, otherwise use the default URL style
                    if (TextUtils.isEmpty(linkImageSrc)) {
                        linkDefault.setVisibility(View.VISIBLE);
                        linkImageCard.setVisibility(View.GONE);
                        // Falls back to the raw URL when the link has no title.
                        linkDefaultUrl.setText(TextUtils.isEmpty(linkTitle) ? url : linkTitle);
                    } else {
                        linkDefault.setVisibility(View.GONE);
                        linkImageCard.setVisibility(View.VISIBLE);
                        linkImageTitle.setText(TextUtils.isEmpty(linkTitle) ? url : linkTitle);
                        // Shows only the host part of the URL; an empty URL is passed through
                        // unchanged, since Uri.parse is skipped.
                        linkImageUrl.setText(TextUtils.isEmpty(url) ? url : Uri.parse(url).getHost());
                        ImageLoader.loadImageWithPlaceholders(linkImage, linkImageSrc,
                                null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
                    }
                }
                break;
            case 400: // ShowStyle=400/401 audio
            case 401:
                // Same image handling as styles 1, 2 and 7, but the audio overlay depends only on
                // audioVO.
                if (!CollectionUtils.isEmpty(current.imgUrls)) {
                    mediaCard.setVisibility(VISIBLE);
                    ImageLoader.loadImageWithPlaceholders(mediaImage, article.imgUrls.get(0),
                            null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
                }
                AudioVO audioVO1 = current.audioVO;
                if (audioVO1 != null) {
                    mediaType.setVisibility(VISIBLE);
                    mediaDuration.setVisibility(VISIBLE);
                    mediaType.setImageResource(R.drawable.ic_icons_listen_btn);
                    String duration = DurationFormatter.formatVideoDuration(audioVO1.audioTime);
                    mediaDuration.setText(duration);
                }
                break;
            case 201:   // ShowStyle=201/202 video
            case 202:
                // The overlays are made visible before the video is checked, and videos must hold
                // at least one entry for get(0) to succeed.
                mediaCard.setVisibility(View.VISIBLE);
                mediaType.setVisibility(VISIBLE);
                mediaDuration.setVisibility(VISIBLE);

                ListVideo video = this.article.videos.get(0);
                if (video == null) {
                    return;
                }
                // Replaces the article title with the video's title, without hashtag spans; the
                // article title must still be non-null for it to show.
                setTitleWithHashTags(video.title, null);
                mediaType.setImageResource(R.drawable.post__icon_video);
                // The duration text is shown as supplied, without DurationFormatter.
                mediaDuration.setText(video.duration);
                List<String> coverUrls = video.coverUrls;
                if (!CollectionUtils.isEmpty(coverUrls)) {
                    String url = coverUrls.get(0);
                    ImageLoader.loadImageWithPlaceholders(mediaImage, url,
                            null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
                }
                break;
            case 6: // ShowStyle=6 video
                List<MicroBlog> microblogVOS6 = current.microblogVOS;
                if (microblogVOS6 != null && microblogVOS6.size() > 0) {
                    mediaCard.setVisibility(VISIBLE);
                    mediaType.setVisibility(View.VISIBLE);
                    mediaDuration.setVisibility(View.VISIBLE);
                    //Take the first video
                    MicroBlog microBlog = microblogVOS6.get(0);
                    ImageLoader.loadImageWithPlaceholders(mediaImage, microBlog.thumbnail,
                            null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
                    mediaType.setImageResource(R.drawable.post__icon_video);
                    String timeDuration = DurationFormatter.formatVideoDuration((long) microBlog.videoTime);
                    mediaDuration.setText(timeDuration);
                    // Landscape videos, where width exceeds height, use the 1.77 ratio; portrait
                    // and square ones use 1.0. The width ratio stays at the 1.0 set by the reset.
                    if (microBlog.width > microBlog.height) {
                        mediaCard.setRatio(1.77f);
                    } else {
                        mediaCard.setRatio(1.0f);
                    }
                }
                break;
            default:
        }

    }
}
