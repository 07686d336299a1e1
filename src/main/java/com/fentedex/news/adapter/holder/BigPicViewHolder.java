/*
 * Shows a list article as a large-cover card. The card holds the publisher avatar, name, role and
 * time, a follow button, the title with its subtitle, the source host, the cover image, an
 * optional audio pill and a comment-info block. initViews looks up the child views once and makes
 * this holder the click listener and the bottom action bar's interceptor. bindData fills the views
 * from the inherited item, and bindPayloads either rebinds everything or refreshes only the
 * follow, comment or action-bar part. resetViews hides the optional sections so that bindData
 * shows only what the new article needs.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.FollowActionListener;
import app.callbacks.HashTagSpanHelper;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ActionClickListener;
import app.callback3.ArticleListView;
import app.click3.RoutingClickListener;
import app.device.CommonUtils;
import app.util4.TimeUtils2;
import app.util6.ArticleNavigator;
import app.util9.ImageLoader;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.FlowLayout;
import com.fentedex.common.widget.RatioLayout;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.follow.homepage.ArticleAuthorActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.BottomActionUtils;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.CommentInfoView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.google.android.gms.common.util.CollectionUtils;
import com.tencent.qcloud.tuicore.R;

import java.util.Collections;
import java.util.List;

public class BigPicViewHolder extends BaseViewHolder<ListArticle> implements BottomActionView.ActionInterceptor, View.OnClickListener {
    /**
     * Threshold for audio size and audio time: a value at or below 0 counts as absent, so the size
     * text or the duration is not shown.
     */
    public static final int DEFAULT_VALUE =0;
    public LinearLayout listeningContainer;
    public AppCompatImageView earphoneView;
    public TextView listeningSizeView;
    public TextView newsTitleView;
    public TextView timeView;
    public AppCompatTextView hostView;
    public TextView nameView;
    public TextView roleView;
    public HeaderImageView logoView;
    public View labelLayout;
    public FollowButton followButton;
    public ImageView coverView;
    public BottomActionView actionButtons;
    public ViewGroup authorGroup;
    public TextView listeningDurationView;
    public CommentInfoView commentInfoView;

    public BigPicViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public Report.Builder buildReport(ListArticle article) {
        // Progress is "offline" only for offline articles and null otherwise; this card always
        // reports action "01", sourceType "0" and actionParam "abstract".
        Report.Builder builder = new Report.Builder().itemId(article.id).sid(article.sid).progress(article.isOffline ? "offline": null).title(article.title).action("01").refer(getRefer()).channelId(channelId)
                .actionParam("abstract")
                .sourceType("0")
                .followTopics(getTopicId(article));
        // Only the first image URL is reported, wrapped in a one-element list; for a null or empty
        // list the setter is skipped. The blurred URLs below follow the same rule.
        List<String> imageUrls = article.imgUrls;
        if (imageUrls != null && imageUrls.size() > 0){
            builder.setOriginUrls(Collections.singletonList(article.imgUrls.get(0)));
        }
        List<String> fuzzyUrls = article.fuzzyImgUrls;
        if (fuzzyUrls != null&& fuzzyUrls.size()>0) {
            builder.setFuzzyUrls(Collections.singletonList(article.fuzzyImgUrls.get(0)));
        }
        return builder;
    }

    @Override
    public Intent createIntent(ListArticle article) {
        Intent intent = super.createIntent(article);
        // This card always passes false, while the comment-card holder passes true only after its
        // comment text was tapped.
        intent.putExtra("is_from_big_picture_comment",false);
        return intent;
    }

    @Override
    public void bindData() {
        final ListArticle listArticle = item;
        // The action bar is bound on every full bind, with the same refer and channel used for
        // reporting.
        actionButtons.bind(listArticle, getRefer(), activity, channelId);
        ArticleSource articleSource = listArticle.publisher;
        // The label block is filled only when there is a publisher; otherwise labelLayout stays
        // GONE as resetViews left it.
        if (articleSource != null) {
            labelLayout.setVisibility(View.VISIBLE);
            // No logo URL and no name gives the default drawable. No logo but a name gives a
            // letter avatar from the first character, so a name "Daily" draws "D". A logo URL is
            // loaded with the default drawable as both placeholder and error image.
            if (TextUtils.isEmpty(listArticle.publisher.authorLogo)) {
                if (TextUtils.isEmpty(listArticle.publisher.name)) {
                    logoView.setImageResource(R.drawable.ic_default);
                } else {
                    logoView.setImageBitmap(ImageLoader.createLetterAvatar(BaseApp.getAppContext2(), listArticle.publisher.name.substring(0, 1)));
                }
            } else {
                logoView.setPublisher(listArticle.publisher);
                ImageLoader.load(BaseApp.getAppContext2(), listArticle.publisher.authorLogo, logoView, R.drawable.ic_default, R.drawable.ic_default);
            }
            if (!TextUtils.isEmpty(listArticle.publisher.name)) {
                nameView.setText(listArticle.publisher.name);
            } else {
                nameView.setText("");
            }
            // The role label needs all three: a non-empty display name, isVip, and role equal to
            // 2. Any other publisher hides it.
            if (!TextUtils.isEmpty(listArticle.publisher.identityDisplayName) && listArticle.publisher.isVip && listArticle.publisher.role == 2) {
                roleView.setText(listArticle.publisher.identityDisplayName);
                roleView.setVisibility(View.VISIBLE);
            } else {
                roleView.setVisibility(View.GONE);
            }
            timeView.setText(TimeUtils2.formatConditionalTime(listArticle.postTime, false, true));
        }
        // Runs even with no publisher, because updateFollow handles that case itself.
        updateFollow(listArticle);
        String title = getDisplayTitle(listArticle);
        newsTitleView.setText(HashTagSpanHelper.appendSubTitle(listArticle, title));
        // The host comes from originUrl and is hidden when it comes back empty.
        String host = CommonUtils.getHost2(listArticle.originUrl);
        hostView.setText(host);
        hostView.setVisibility(TextUtils.isEmpty(host) ? View.GONE : View.VISIBLE);
        if (!CollectionUtils.isEmpty(listArticle.imgUrls)) {
            // The cover view's tag holds the id of the article whose image it loaded. A rebind of
            // the same article skips the reload, so the image does not restart or flicker.
            if (coverView.getTag() == null || !coverView.getTag().equals(item.id)) {
                // Passes an empty string as the blurred URL when the article has no blurred
                // images.
                String fuzzy = listArticle.fuzzyImgUrls == null || listArticle.fuzzyImgUrls.size() == 0 ? "" : listArticle.fuzzyImgUrls.get(0);
                ImageLoader.loadWithFuzzy(coverView.getContext(),listArticle.imgUrls.get(0), fuzzy, coverView, R.drawable.ic_default, R.drawable.ic_default);
                coverView.setTag(item.id);
            }
        } else {
            coverView.setImageResource(R.drawable.ic_default);
            coverView.setTag(null);
        }
        // Articles already opened get a reduced alpha; see setDimmed.
        setDimmed(listArticle.isClicked);
        // The audio pill appears only for audio articles with an audioVO. A size at or below 0, or
        // an empty audio URL, shows the pill without size text; otherwise the formatted size is
        // shown.
        if(listArticle.isAudio && listArticle.audioVO != null){
            if(listArticle.audioVO.audioSize <= DEFAULT_VALUE || TextUtils.isEmpty(listArticle.audioVO.audioUrl)){
                listeningContainer.setVisibility(View.VISIBLE);
                listeningSizeView.setVisibility(View.GONE);
                // Playing state uses the white earphone on the red background; idle uses the black
                // earphone on the white background.
                if(listArticle.isAudioPlaying){
                    earphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                    listeningContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
                }else {
                    earphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                    listeningContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
                }
            }else {
                listeningContainer.setVisibility(View.VISIBLE);
                listeningSizeView.setVisibility(View.VISIBLE);
                listeningSizeView.setText(ArticleNavigator.formatAudioSize(listArticle.audioVO.audioSize));
                if(listArticle.isAudioPlaying){
                    // The size text colour follows the same playing and idle split: white while
                    // playing, charcoal grey otherwise.
                    listeningSizeView.setTextColor(Color.WHITE);
                    earphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
                    listeningContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
                }else {
                    listeningSizeView.setTextColor(listeningSizeView.getContext().getResources().getColor(com.galviza.britenex.R.color.charcoal_grey));
                    earphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
                    listeningContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
                }
            }
            // The duration is only ever shown here, never hidden. A zero duration relies on
            // resetViews having set it GONE.
            if(listArticle.audioVO.audioTime > DEFAULT_VALUE){
                listeningDurationView.setVisibility(View.VISIBLE);
                listeningDurationView.setText(ArticleNavigator.formatDuration(listArticle.audioVO.audioTime));

            }
        }
        // The comment block is rebound on every full bind, and its click goes through a
        // RoutingClickListener wrapping this holder.
        commentInfoView.bindArticle(activity,channelId,getRefer(),listArticle);
        commentInfoView.setOnCommentClickListener(new RoutingClickListener(this));
    }

    @Override
    public boolean shouldIntercept() {
        ListArticle listArticle = item;
        if (listArticle == null) {
            return true;
        }
        if (item != null) {
            CommnetListDialogFragment.newInstance(item, true, "TAG_ARTICLE").show(activity.getSupportFragmentManager(), "");
        }
        return false;
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {
        super.bindPayloads(position, articleListView, payloads);
        // An empty payload list means a full rebind. Otherwise only the first payload is read and
        // cast to String, so a non-String payload throws ClassCastException.
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        } else {
            String key = (String) payloads.get(0);
            switch (key) {
                // "follow", "my_comment" and "comment_input" update their own views; any other key
                // goes to the action bar's partial refresh.
                case "follow":
                    updateFollow(item);
                    break;
                case "my_comment":
                    commentInfoView.updateMyComment(item != null ? item.myComment : null);
                    break;
                case "comment_input":
                    commentInfoView.updateCommentInput(item != null && item.showCommentInput);
                    break;
                default:
                    actionButtons.refreshPart(key, item);
            }

        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        // Each field must be found here before bindData or resetViews run, since both touch these
        // views without null checks.
        labelLayout = itemView.findViewById(com.galviza.britenex.R.id.ll_label);
        logoView = itemView.findViewById(com.galviza.britenex.R.id.iv_logo);
        authorGroup = itemView.findViewById(com.galviza.britenex.R.id.view_group_author);
        nameView = itemView.findViewById(com.galviza.britenex.R.id.tv_name);
        timeView = itemView.findViewById(com.galviza.britenex.R.id.tv_time);
        followButton = itemView.findViewById(com.galviza.britenex.R.id.fb_follow);
        TextView statusView = itemView.findViewById(com.galviza.britenex.R.id.tv_free);
        AppCompatImageView followRecommendLabel = itemView.findViewById(com.galviza.britenex.R.id.iv_follow_recommend);
        FlowLayout topicsContainerWrapper = itemView.findViewById(com.galviza.britenex.R.id.title_topics_container);
        LinearLayout cardLayout = itemView.findViewById(com.galviza.britenex.R.id.card_container);
        RatioLayout cardContainer = itemView.findViewById(com.galviza.britenex.R.id.news_cover_view_container);
        coverView = itemView.findViewById(com.galviza.britenex.R.id.news_cover_view);
        listeningContainer = itemView.findViewById(com.galviza.britenex.R.id.listening_normal_container_layout);
        earphoneView = itemView.findViewById(com.galviza.britenex.R.id.listening_normal_earphone_view);
        listeningSizeView = itemView.findViewById(com.galviza.britenex.R.id.listening_size_view);
        listeningDurationView = itemView.findViewById(com.galviza.britenex.R.id.listening_duration_view);
        newsTitleView = itemView.findViewById(com.galviza.britenex.R.id.news_title_view);
        hostView = itemView.findViewById(com.galviza.britenex.R.id.tv_host_big);
        actionButtons = itemView.findViewById(com.galviza.britenex.R.id.action_buttons);
        commentInfoView = (CommentInfoView) itemView.findViewById(com.galviza.britenex.R.id.comment_info);
        roleView = itemView.findViewById(com.galviza.britenex.R.id.tv_role);
        // The avatar, author group, whole card and audio pill all route to onClick, which tells
        // them apart by view id.
        logoView.setOnClickListener(this);
        authorGroup.setOnClickListener(this);
        // Makes the action bar call shouldIntercept and onLikeStart on this holder.
        actionButtons.interceptor = this;
        itemView.setOnClickListener(this);
        listeningContainer.setOnClickListener(this);
    }

    @Override
    public void resetViews() {
        super.resetViews();
        // Optional sections start hidden on each recycle; bindData and updateFollow make them
        // visible only when the article has the data.
        labelLayout.setVisibility(View.GONE);
        followButton.setVisibility(View.GONE);
        listeningContainer.setVisibility(View.GONE);
        listeningDurationView.setVisibility(View.GONE);
        listeningSizeView.setVisibility(View.GONE);
    }

    /**
     * An anonymous article ("1") hides the button. The button shows only for a followable
     * publisher with a non-empty authorId. If neither holds, visibility is left unchanged, which
     * after resetViews means GONE.
     */
    public final void updateFollow(ListArticle article) {
        if ("1".equals(article.isAnonymous)) {//anonymous 用户 标记1不可关注
            followButton.setVisibility(View.GONE);
        } else if (article.publisher != null && article.publisher.canFollow && !TextUtils.isEmpty(article.publisher.authorId)) {
            followButton.setVisibility(View.VISIBLE);
            // A followed publisher gets a plain click listener, while an unfollowed one gets a
            // follow listener, both built around this holder and the article.
            if (article.publisher.isFollow) {
                followButton.setFollowed(true);
                followButton.setOnClickListener(new ActionClickListener(this, article));
            } else {
                followButton.setFollowed(false);
                followButton.setFollowListener(new FollowActionListener(this, article));
            }
        }
    }

    public final void setDimmed(boolean dimmed) {
        // Dimmed views are drawn at 60% opacity (0.6) and undimmed at full opacity (1).
        float alpha = dimmed ? 0.6F : 1F;
        logoView.setAlpha(alpha);
        nameView.setAlpha(alpha);
        newsTitleView.setAlpha(alpha);
    }

    @Override
    public void onClick(View v) {
        final ListArticle listArticle = item;
        if(listArticle == null){
            return;
        }
        // The avatar and author group open the author page when there is an authorId. Without one
        // they fall back to opening the article and dimming it.
        switch (v.getId()) {
            case com.galviza.britenex.R.id.iv_logo:
            case com.galviza.britenex.R.id.view_group_author:
                if (listArticle.publisher == null || TextUtils.isEmpty(listArticle.publisher.authorId)) {
                    openArticle(listArticle);
                    setDimmed(true);
                    break;
                }

                ArticleAuthorActivity.start(activity, listArticle.publisher.authorId);
                break;
            case com.galviza.britenex.R.id.listening_normal_container_layout:
                // Playback starts only if the audio is not already playing, but the detail always
                // opens. This path does not dim the card.
                if(!listArticle.isAudioPlaying){
                    playAudio(listArticle);
                }
                openArticle(listArticle);

                break;
            default:
                // Any other registered view, in practice the whole card, opens the detail and dims
                // the card as read.
                openArticle(listArticle);
                setDimmed(true);
        }
    }

    @Override
    public void onLikeStart() {
        // Hands the like action to the shared helper, with this holder as the interceptor.
        BottomActionUtils.handleAction(this);
    }
}
