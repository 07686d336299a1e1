/*
 * Binds one podcast entry in a feed. The row has a publisher header with logo, name, time and role
 * tag, a subscribe button with a free tag, the title, a cover image, a listening icon, the
 * duration, a play count and a bar of bottom actions. bindData fills all of these from the
 * ListArticle in data. onPartialBind either rebinds fully or, for a string payload, refreshes only
 * the follow state or one action in the bottom bar. Taps on the author logo or author group open
 * the author screen; other taps open a special-topic or podcast detail screen and send an
 * analytics report. Following goes through FollowHelper, whose callback writes the new state into
 * the article's publisher before redrawing the button.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.HashTagSpanHelper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleListView;
import app.click3.ReportItemBuilder;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;
import app.util6.ArticleNavigator;
import app.util9.ImageLoader;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.BottomActionUtils;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.google.android.gms.common.util.CollectionUtils;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

public class PodcastAudioBigViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener, FollowButton.FollowListener {
    /**
     * Index of the payload read in onPartialBind; only the first payload is ever looked at.
     */
    public static final int DEFAULT_POSITION = 0;
    public HeaderImageView authorLogo;
    public TextView roleText;
    public TextView nameText;
    public TextView timeText;
    public FollowButton followButton;
    public TextView freeText;
    public TextView titleText;
    public CircleImageView previewImage;
    public AppCompatImageView listenLogo;
    public View listenLogoBg;
    public TextView durationText;
    public ViewGroup authorGroup;
    public BottomActionView actionButtons;
    public TextView playNumText;
    public View labelLayout;

    public PodcastAudioBigViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    /**
     * Starts from title, sid and channel, with progress set to "offline" only for offline articles
     * and null otherwise. ReportItemBuilder then adds the data id and the fixed codes "6" and
     * "01", and refer and the followed topics are added last.
     */
    @Override
    public Report.Builder buildReport(ListArticle listArticle) {
        return ReportItemBuilder.buildItemReport(
                new Report.Builder()
                        .title(listArticle.title)
                        .sid(listArticle.sid)
                        .progress(listArticle.isOffline ? "offline" : null)
                        .channelId(channelId),
                item.id,
                "6",
                "01"
        ).refer(getRefer())
                .followTopics(getTopicId(listArticle));
    }

    @Override
    public void bindData() {
        if (item == null) return;

        final ListArticle article = (ListArticle) item;
        if (article != null) {
            // The header row is hidden when there is no publisher or when authorId, name, logo and
            // authorLogo are all empty; one non-empty field is enough to show it.
            if (article.publisher == null ||
                    (TextUtils.isEmpty(article.publisher.authorId) &&
                            TextUtils.isEmpty(article.publisher.name) &&
                            TextUtils.isEmpty(article.publisher.logo) &&
                            TextUtils.isEmpty(article.publisher.authorLogo))) {
                labelLayout.setVisibility(View.GONE);
            } else {
                labelLayout.setVisibility(View.VISIBLE);
                nameText.setText(article.publisher.name);
                // Without an authorLogo the default drawable is set directly, so a recycled row
                // never keeps another author's picture.
                if (!TextUtils.isEmpty(article.publisher.authorLogo)) {
                    authorLogo.setPublisher(article.publisher);
                    ImageLoader.loadImageWithPlaceholders(authorLogo, article.publisher.authorLogo, null,  R.drawable.ic_default, R.drawable.ic_default);
                } else {
                    authorLogo.setImageResource(R.drawable.ic_default);
                }
                timeText.setText(TimeUtils2.formatConditionalTime(article.postTime, false, true));
                // 如果是VIP且role==2 显示role的名称
                if (!TextUtils.isEmpty(article.publisher.identityDisplayName) && article.publisher.isVip && article.publisher.role == 2) {
                    roleText.setText(article.publisher.identityDisplayName);
                    roleText.setVisibility(View.VISIBLE);
                } else {
                    roleText.setVisibility(View.GONE);
                }
            }
        }

        // Shows or hides the subscribe button and the free tag from the publisher's follow fields;
        // see updateFollowState.
        updateFollowState(article);

        if (article != null) {
            String title = article.title == null ? "" : article.title;
            titleText.setText(HashTagSpanHelper.appendSubTitle(article, title));
            // The check is on the text produced by appendSubTitle, not on article.title, so the
            // view is hidden only when the combined text is empty.
            if (TextUtils.isEmpty(titleText.getText())) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
            }
            setAlphaByState(titleText, article.isClicked);
        }

        actionButtons.bind(item, getRefer(), activity, channelId);
        // The interceptor is replaced on every bind; its shouldIntercept opens the comment list
        // dialog for the current item and returns false.
        actionButtons.interceptor =  new BottomActionView.ActionInterceptor() {
            @Override
            public void onLikeStart() {
                BottomActionUtils.handleAction(this);
            }

            @Override
            public boolean shouldIntercept() {
                // The holder's data is read when this is called, not when the interceptor was
                // made, so after recycling the dialog opens for the article now shown.
                ICircle article = (ICircle) PodcastAudioBigViewHolder.this.item;
                String id = ((ListArticle) article).id;
                CommnetListDialogFragment.newInstance(article, true, "").show(activity.getSupportFragmentManager(),"");
                return false;
            }
        };

        // Only the first image URL is used as the cover; a null or empty list falls back to the
        // default drawable.
        if (!CollectionUtils.isEmpty(article.imgUrls)) {
            ImageLoader.loadImageWithPlaceholder(BaseApp.getAppContext2(), article.imgUrls.get(0), previewImage,  R.drawable.ic_default, R.drawable.ic_default);
        } else {
            previewImage.setImageResource(R.drawable.ic_default);
        }

        AudioVO audioVO = article.audioVO;
        if (audioVO != null) {
            listenLogo.setVisibility(View.VISIBLE);
            listenLogoBg.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            // While the audio is playing the icon is white on a red background; otherwise it is
            // black on a white background.
            if (article.isAudioPlaying) {
                listenLogo.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                listenLogoBg.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
            } else {
                listenLogo.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                listenLogoBg.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
            }

            durationText.setText(ArticleNavigator.formatDuration(audioVO.audioTime));
            playNumText.setText(FormatUtils.formatIntK(audioVO.viewNum));

            // A count of zero or less is made INVISIBLE rather than GONE, which keeps its space in
            // the layout.
            if (audioVO.viewNum <= 0) {
                playNumText.setVisibility(View.INVISIBLE);
            } else {
                playNumText.setVisibility(View.VISIBLE);
            }
        } else {
            listenLogo.setVisibility(View.GONE);
            listenLogoBg.setVisibility(View.GONE);
            durationText.setText("");
            durationText.setVisibility(View.GONE);
            playNumText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        } else {
            // a "follow" payload only refreshes the follow state, others go to the action buttons
            final String str = (String) payloads.get(DEFAULT_POSITION);
            switch (str) {
                case "follow":
                    updateFollowState((ListArticle) item);
                    break;
                default:
                    actionButtons.refreshPart(str, item);
                    break;
            }
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        labelLayout = itemView.findViewById(com.galviza.britenex.R.id.ll_label);
        authorLogo = itemView.findViewById(com.galviza.britenex.R.id.iv_logo);
        authorGroup = itemView.findViewById(com.galviza.britenex.R.id.view_group_author);
        titleText = itemView.findViewById(com.galviza.britenex.R.id.tv_title);
        roleText = itemView.findViewById(com.galviza.britenex.R.id.tv_role);
        nameText = itemView.findViewById(com.galviza.britenex.R.id.tv_name);
        timeText = itemView.findViewById(com.galviza.britenex.R.id.tv_time);
        followButton = itemView.findViewById(com.galviza.britenex.R.id.fb_follow);
        freeText = itemView.findViewById(com.galviza.britenex.R.id.tv_free);
        previewImage = itemView.findViewById(com.galviza.britenex.R.id.iv_preview);
        listenLogoBg = itemView.findViewById(com.galviza.britenex.R.id.listen_logo_bg);
        listenLogo = itemView.findViewById(com.galviza.britenex.R.id.listen_logo);
        durationText = itemView.findViewById(com.galviza.britenex.R.id.tv_duration);
        actionButtons = itemView.findViewById(com.galviza.britenex.R.id.action_buttons);
        playNumText = itemView.findViewById(com.galviza.britenex.R.id.tv_play_num);
        // The follow button uses subscribe wording, read once from the app context when the views
        // are set up.
        String subscribedText = BaseApp.getAppContext2().getString(com.galviza.britenex.R.string.btn_subscribed);
        String subscribeText = BaseApp.getAppContext2().getString(com.galviza.britenex.R.string.btn_subscribe);
        followButton.followedText = subscribedText;
        followButton.unfollowedText = subscribeText;
        authorLogo.setOnClickListener(this);
        authorGroup.setOnClickListener(this);
        itemView.setOnClickListener(this);
        listenLogoBg.setOnClickListener(this);
        // Taps on the follow button come back to onFollow rather than onClick.
        followButton.setFollowListener(this);
    }

    @Override
    public void onFollow(FollowButton followButton) {
        final ListArticle article = item;
        // Nothing happens without a publisher authorId, because both the follow request and the
        // author screen use it.
        if (article == null || article.publisher == null || TextUtils.isEmpty(article.publisher.authorId)) {
            return;
        }
        // If the publisher is already followed, the button is redrawn as followed and the author
        // screen opens; no unfollow request is sent.
        if (article.publisher.isFollow) {
            updateFollowed(true);
            PodcastAuthorActivity.launch(activity, article.publisher.authorId);
            return;
        }

        // Builds the follow request from the publisher fields; isFollowed is always false here
        // because the followed case returned above.
        FollowLabelData data = new FollowLabelData();
        data.id = article.publisher.authorId;
        data.isFollowed = article.publisher.isFollow;
        data.name = article.publisher.name;
        data.displayName = article.publisher.name;
        data.logo = article.publisher.authorLogo;
        data.followType = "Audio";
        FollowHelper.getInstance().followWithLogin(data, new FollowHelper.FollowCallback() {

            @Override
            public void onFollowChanged(boolean isFollow) {
                // The new state is stored on the article itself, so later full binds and "follow"
                // partial refreshes show it too.
                article.publisher.isFollow = isFollow;
                updateFollowed(isFollow);
            }

            @Override
            public void onFailure(@Nullable Throwable e) {
                // On failure the button goes back to the stored state, which this flow has not
                // changed.
                updateFollowed(article.publisher.isFollow);
            }
        });

        // The subscribe report does not wait on the follow callback, so it is sent whether or not
        // the follow succeeds.
        AnalyticsReporter.report(ReportItemBuilder.buildItemReport(
                        new Report.Builder().channelId(channelId),
                        data.id, "6",
                        "subscribe")
                .refer(getRefer()).build());
    }

    /**
     * The button and free tag are hidden when there is no publisher, when canFollow is false, or
     * when there is no authorId; otherwise the button is shown and its look comes from isFollow.
     */
    public final void updateFollowState(ListArticle article) {
        if (article == null) {
            return;
        }
        if (article.publisher == null
                || !article.publisher.canFollow
                || TextUtils.isEmpty(article.publisher.authorId)) {
            followButton.setVisibility(View.GONE);
            freeText.setVisibility(View.GONE);
        }
        else {
            followButton.setVisibility(View.VISIBLE);
            updateFollowed(article.publisher.isFollow);
        }
    }

    /**
     * The free tag shows only for an unfollowed publisher whose chargeType is 1. For example,
     * chargeType 1 and not followed gives VISIBLE, while chargeType 1 and followed gives GONE.
     */
    public final void updateFollowed(boolean followed) {
        followButton.setFollowed(followed);
        if (!followed && item != null && ((ListArticle) item).publisher != null) {
            freeText.setVisibility(((ListArticle) item).publisher.chargeType == 1 ?
                    View.VISIBLE : View.GONE);
        } else {
            freeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        final ListArticle article = this.item;
        if (article == null) {
            return;
        }
        final int id = view.getId();
        // Author taps open the author screen; with a null publisher such a tap does nothing and is
        // not reported.
        if (id == com.galviza.britenex.R.id.iv_logo || id == com.galviza.britenex.R.id.view_group_author) {
            if (article.publisher != null) {
                PodcastAuthorActivity.launch(activity, article.publisher.authorId);
            }
        } else {
            // Marking the article clicked lets bindData keep the grey title after recycling,
            // through setAlphaByState.
            article.isClicked = true;
            titleText.setTextColor(view.getResources().getColor(com.galviza.britenex.R.color.blue_grey));
            // When tryOpenDeepLink returns true no screen is opened here, but the report
            // below is still sent.
            if (!tryOpenDeepLink(this.item)) {
                if (((ListArticle) this.item).specialCoverageVO != null
                        && !TextUtils.isEmpty(((ListArticle) this.item).specialCoverageVO.getId())) {
                    // Already inside SpecialTopicActivity, the tap opens the podcast detail
                    // instead of launching another topic screen.
                    if (!(activity instanceof SpecialTopicActivity)) {
                        SpecialTopicActivity.Launcher.launchWithArticle(activity, ((ListArticle) this.item).specialCoverageVO.getId(),
                                this.item, getRefer());
                    } else {
                        PodcastDetailActivity.start(activity, article.id);
                    }
                } else {
                    PodcastDetailActivity.start(activity, article.id);
                }
            }

            AnalyticsReporter.report(new Report.Builder()
                    .channelId(channelId)
                    .itemId(article.id)
                    .sid(article.sid)
                    .top(article.shortLink)
                    .progress(article.isOffline ? "offline" : null)
                    .sourceType("6")
                    .action("10")
                    .refer(getRefer())
                    .progress(article.isOffline ? "Offline" : "Online")
                    .followTopics(getTopicId(article))
                    .build());
        }
    }
}
