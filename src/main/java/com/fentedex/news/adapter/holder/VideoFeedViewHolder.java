/*
 * Binds a feed item that carries a list of videos to a video card, and only the first video in the
 * list is shown. initViews looks up the child views once and registers this holder as the bottom
 * action bar's interceptor. bindData then fills the card: the publisher header, the title, the
 * duration, a cover image loaded through Glide with a blurred thumbnail, the view count, the
 * follow button, the action bar and the comment preview. bindPayloads refreshes just the part
 * named by a string payload. buildReport builds the report for the same first video, and author
 * clicks open the author page.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.BackgroundBlurListener;
import app.callbacks.FollowButtonListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.BottomActionUtils;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.CommentInfoView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.ReadMoreTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tuicore.R;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import app.util8.CommonUtils;

import java.util.List;

import app.util9.ImageLoader;
import app.util9.PrefsCache;

import app.click3.RoutingClickListener;

import app.callback3.ArticleListView;

/**
 * The public view fields are filled by initViews, and the rest of the class assumes the views
 * without null checks are present in the layout.
 */
public final class VideoFeedViewHolder extends BaseViewHolder implements View.OnClickListener, BottomActionView.ActionInterceptor {
    public View nameLabel;
    public HeaderImageView logoImage;
    public ViewGroup authorGroup;
    public TextView nameText;
    public TextView timeText;
    public TextView roleText;
    public FollowButton followButton;
    public ReadMoreTextView titleText;
    public AppCompatImageView previewImage;
    public TextView durationText;
    public BottomActionView actionButtons;
    public CommentInfoView commentInfo;
    public ViewGroup readNumContainer;
    public TextView readNumText;

    public View videoInfoContainer;
    public TextView fromText;
    public TextView videoNameText;

    @Override
    public Report.Builder buildReport(ListArticle listArticle) {
        // When the video list is null or empty, itemId stays "" and listVideo stays null, so the
        // image URL fields below are never set on the builder.
        List<ListVideo> videos = listArticle.videos;
        ListVideo listVideo = null;
        String itemId = "";

        if (videos != null && videos.size() > 0) {

            listVideo = listArticle.videos.get(0);
            itemId = listVideo.id;
        }

        // progress is set to "offline" only when isOffline is true and to null in every other
        // case.
        String isOffline = listArticle.isOffline == true ? "offline" : null;

        Report.Builder builder = new Report.Builder()
                .itemId(itemId)
                .sid(listArticle.sid)
                .progress(isOffline)
                .title(listArticle.title)
                .action("01")
                .refer(getRefer())
                .channelId(channelId)
                .followTopics(getTopicId(listArticle))
                .sourceType("1");


        if (listVideo != null) {
            // Only the first entry of each URL list is reported, and an empty list leaves its
            // builder field unset.
            List<String> fuzzyImgUrls = listVideo.fuzzyImgUrls;
            if (fuzzyImgUrls != null && fuzzyImgUrls.size() > 0) {
                builder.setFuzzyUrls(CommonUtils.singletonListOf(listVideo.fuzzyImgUrls.get(0)));
            }

            List<String> coverUrls = listVideo.coverUrls;
            if (coverUrls != null && coverUrls.size() > 0) {
                builder.setOriginUrls(CommonUtils.singletonListOf(listVideo.coverUrls.get(0)));
            }
        }

        return builder;
    }

    public VideoFeedViewHolder(FragmentActivity activity, Fragment fragment, View convertView) {
        super(activity, fragment, convertView);
    }

    @Override
    public void bindData() {
        // Nothing is bound when the item has no video list; otherwise the first video drives the
        // whole card.
        if (((ListArticle) item).videos == null || ((ListArticle) item).videos.isEmpty()) {
            return;
        }

        final ListVideo video = ((ListArticle) item).videos.get(0);
        if (video == null) {
            return;
        }

        final ArticleSource publisher = item == null ? null : ((ListArticle) item).publisher;
        if (publisher != null) {
            logoImage.setPublisher(publisher);
            // An empty authorLogo falls back to the publisher's plain logo.
            String logo = TextUtils.isEmpty(publisher.authorLogo) ? publisher.logo : publisher.authorLogo;
            ImageLoader.loadImageWithPlaceholder(logoImage.getContext(), logo, logoImage, R.drawable.ic_default, R.drawable.ic_default);
            nameText.setText(publisher.name);
            nameLabel.setVisibility(View.VISIBLE);
            // The role label shows only when all three hold: identityDisplayName is non-empty,
            // isVip is true and role equals 2. Failing any one of them hides the label.
            if (TextUtils.isEmpty(publisher.identityDisplayName) || !publisher.isVip || publisher.role != 2) {
                // roleText is null-checked because findViewById returns null when the inflated
                // layout has no such id; the read-count views and debug views are guarded the same
                // way.
                if (roleText != null) {
                    roleText.setVisibility(View.GONE);
                }
            } else {
                if (roleText != null) {
                    roleText.setText(publisher.identityDisplayName);
                    roleText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            nameLabel.setVisibility(View.GONE);
        }
        // A click anywhere on the card goes to ActionClickListener with this video, while the
        // author group and the logo are routed to onClick below.
        itemView.setOnClickListener(new ActionClickListener(this, video));
        authorGroup.setOnClickListener(this);
        logoImage.setOnClickListener(this);


        // A count of zero is still shown. Only a negative viewNum, or showViewNum being false,
        // hides the container.
        if (((ListArticle) item).showViewNum && ((ListArticle) item).viewNum >= 0) {
            if (readNumContainer != null) {
                readNumContainer.setVisibility(View.VISIBLE);
            }
            if (readNumText != null) {
                readNumText.setText(FormatUtils.formatCountCappedShort(((ListArticle) item).viewNum));
            }
        } else {
            if (readNumContainer != null) {
                readNumContainer.setVisibility(View.GONE);
            }
        }

        timeText.setText(TimeUtils2.formatConditionalTime(video.postTime, false, true));
        titleText.setText(video.title);
        if (titleText != null) {
            // Only a null title hides the view, so an empty string keeps it visible.
            titleText.setVisibility(video.title != null ? View.VISIBLE : View.GONE);
        }
        durationText.setText(video.duration);
        final RequestOptions options = new RequestOptions()
                .placeholder(com.galviza.britenex.R.drawable.bg_video_load)
                .error(com.galviza.britenex.R.drawable.bg_video_load)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Context context = previewImage.getContext();
        // When there is no blurred URL, an empty string is passed to the thumbnail request rather
        // than skipping the thumbnail.
        String fuzzyUrl = video.fuzzyImgUrls == null || video.fuzzyImgUrls.size() == 0 ? "" : video.fuzzyImgUrls.get(0);

        // The blurred image is loaded as a thumbnail while the cover loads
        if (ImageLoader.isContextValid(context)) {
            Glide.with(context)
                    .load(video.coverUrls == null || video.coverUrls.isEmpty() ? null : video.coverUrls.get(0))
                    .thumbnail(Glide.with(context).load(fuzzyUrl))
                    .apply(options)
                    .listener(new BackgroundBlurListener(this))
                    .into(previewImage);
        }

        // This uses the same routine as the "follow" payload, so a full bind and a partial refresh
        // leave the button in the same state.
        updateFollowButton(item == null ? null : ((ListArticle) item).publisher);
        actionButtons.bind((ICircle) item, getRefer(), activity, channelId);
        commentInfo.bindArticle(activity, channelId, getRefer(), (ListArticle) item);
        // Taps on the comment preview are routed through RoutingClickListener with this holder.
        commentInfo.setOnCommentClickListener(new RoutingClickListener(VideoFeedViewHolder.this));

        // Debug info: the video's source and the last 16 characters of its URL
        if (PrefsCache.getNewsPrefs().getBoolean("recommend_debug", false)) {
            if (videoInfoContainer != null) videoInfoContainer.setVisibility(View.VISIBLE);
            if (fromText != null) fromText.setText(video.sourceFrom);
            if (videoNameText != null) {
                String name = video.videoUrl;
                // For example, a 40-character URL shows only characters 24 to 39, while a URL of
                // 16 characters or fewer, or an empty one, is shown whole.
                if (!TextUtils.isEmpty(name) && name.length() > 16) {
                    name = name.substring(name.length() - 16);
                }
                videoNameText.setText(name);
            }
        } else {
            // The debug block is hidden whenever the "recommend_debug" preference is false or
            // missing.
            if (videoInfoContainer != null) videoInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldIntercept() {
        // Opens the comment list dialog for this article
        if (item != null) {
            CommnetListDialogFragment.newInstance((ICircle) item, true, "TAG_VIDEO").show(activity.getSupportFragmentManager(), "");
        }
        // The method returns false whether or not a dialog was shown.
        return false;
    }

    @Override
    public void bindPayloads(int pos, ArticleListView presenter, List payloads) {
        // The base class handles the payload first, so the early return below skips only this
        // holder's own updates.
        super.bindPayloads(pos, presenter, payloads);
        if (((ListArticle) item).videos == null
                || ((ListArticle) item).videos.isEmpty()) {
            return;
        }

        final ListVideo video = ((ListArticle) item).videos.get(0);
        // Only the first payload is read, and it must be a String or the cast fails.
        String payload = (String) payloads.get(0);
        // For "like", the item's like flag and count are copied onto the first video. The switch
        // then falls to default, so actionButtons.refreshPart("like", item) also runs.
        if ("like".equals(payload)) {
            video.like = ((ListArticle) item).like;
            video.likeNum = ((ListArticle) item).likeNum;
        }

        // The payloads "my_comment", "comment_input" and "follow" update this holder's own views.
        // Any other string is handed to the action bar to refresh that part.
        switch (payload) {
            case "my_comment":
                commentInfo.updateMyComment(item == null ? null : ((ListArticle) item).myComment);
                break;
            case "comment_input":
                commentInfo.updateCommentInput(item != null && ((ListArticle) item).showCommentInput);
                break;
            case "follow":
                updateFollowButton(item == null ? null : ((ListArticle) item).publisher);
                break;
            default:
                actionButtons.refreshPart(payload, (ICircle) item);
        }
    }

    @Override
    public void initViews(View convertView) {
        nameLabel = convertView.findViewById(com.galviza.britenex.R.id.ll_name_label);
        // The header children are looked up inside nameLabel, and the body views are looked up in
        // convertView or itemView.
        logoImage = (HeaderImageView) nameLabel.findViewById(com.galviza.britenex.R.id.iv_logo);
        authorGroup = (ViewGroup) nameLabel.findViewById(com.galviza.britenex.R.id.view_group_author);
        nameText = (TextView) nameLabel.findViewById(com.galviza.britenex.R.id.tv_name);
        timeText = (TextView) nameLabel.findViewById(com.galviza.britenex.R.id.tv_time);
        roleText = (TextView) nameLabel.findViewById(com.galviza.britenex.R.id.tv_role);
        followButton = (FollowButton) nameLabel.findViewById(com.galviza.britenex.R.id.fb_follow);
        titleText = (ReadMoreTextView) convertView.findViewById(com.appsflyer.R.id.title);
        CardView card = (CardView) convertView.findViewById(com.galviza.britenex.R.id.card);
        previewImage = (AppCompatImageView) convertView.findViewById(com.galviza.britenex.R.id.preview_img);
        AppCompatImageView shadow = (AppCompatImageView) convertView.findViewById(com.galviza.britenex.R.id.shadow);
        AppCompatImageView previewPlay = (AppCompatImageView) convertView.findViewById(com.galviza.britenex.R.id.preview_play);
        durationText = (TextView) convertView.findViewById(com.galviza.britenex.R.id.preview_duration);
        actionButtons = (BottomActionView) itemView.findViewById(com.galviza.britenex.R.id.action_buttons);
        commentInfo = (CommentInfoView) itemView.findViewById(com.galviza.britenex.R.id.comment_info);
        readNumContainer = (ViewGroup) itemView.findViewById(com.galviza.britenex.R.id.container_read_num);
        readNumText = (TextView) itemView.findViewById(com.galviza.britenex.R.id.tv_read_num);

        videoInfoContainer = itemView.findViewById(com.galviza.britenex.R.id.video_info_container);
        fromText = (TextView) itemView.findViewById(com.galviza.britenex.R.id.tv_from);
        videoNameText = (TextView) itemView.findViewById(com.galviza.britenex.R.id.tv_video_name);

        // Registering this holder as the interceptor lets the action bar reach shouldIntercept and
        // onLikeStart.
        actionButtons.interceptor = this;
    }

    @Override
    public void updateFollowState(boolean followed) {
        super.updateFollowState(followed);
        updateFollowButton(article == null ? null : article.publisher);
    }

    public final void updateFollowButton(ArticleSource source) {
        // A null source leaves the button exactly as the previous bind left it.
        if (source == null) {
            return;
        }

        if (source.canFollow) {
            followButton.setVisibility(View.VISIBLE);
            // A followed publisher gets a plain click listener, while an unfollowed one gets a
            // follow listener. Both listeners are built from the source and this holder.
            if (source.isFollow) {
                followButton.setFollowed(true);
                followButton.setOnClickListener(new ActionClickListener(source, this));
            } else {
                followButton.setFollowed(false);
                followButton.setFollowListener(new FollowButtonListener(source, this));
            }
        } else {
            // The button is hidden entirely when the publisher cannot be followed.
            followButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the author group and the logo open the author page, and an "open_author" exposure
        // event is reported first. With no video there is no author to open.
        List<ListVideo> videos = ((ListArticle) item).videos;
        if ((v == authorGroup || v == logoImage) && videos != null && !videos.isEmpty()) {
            AnalyticsReporter.reportExposure("", "1", "open_author", "channel_list");
            // The author id is read from the first video's publisher, not from the item's own
            // publisher field used elsewhere in the card.
            VideoAuthorActivity.start(activity, videos.get(0).publisher.authorId);
        }
    }

    @Override
    public void onLikeStart() {
        // Like handling is delegated to BottomActionUtils, which is given this holder.
        BottomActionUtils.handleAction(this);
    }
}
