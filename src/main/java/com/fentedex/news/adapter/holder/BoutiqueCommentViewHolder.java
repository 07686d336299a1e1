/*
 * Shows a list article as a featured-comment card. The card holds the commenter's name and logo
 * from topicVO, the post time, a rounded badge in front of the comment text, the article title and
 * preview image, and a bottom action bar. Tapping the comment text sets a one-shot flag;
 * createIntent copies it into the detail intent and clears it, so only that path opens the detail
 * with it true. Payload updates refresh only the action bar, and any empty payload list triggers a
 * full rebind.
 */
package com.fentedex.news.adapter.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleListView;
import app.util4.TimeUtils2;
import app.util9.DensityUtils;
import app.util9.ImageLoader;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.Report;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.TopicVOBean;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.BottomActionUtils;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.SizedRoundBackgroundSpan;
import com.google.android.gms.common.util.CollectionUtils;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

public class BoutiqueCommentViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener, FollowButton.FollowListener {
    public TextView nameView;
    public TextView timeView;
    public HeaderImageView logoView;
    public TextView titleView;
    public ViewGroup authorGroup;
    public BottomActionView actionButtons;
    public LinearLayout cardLayout;
    public TextView newsTitleView;
    public CircleImageView previewView;
    /**
     * Set only when the comment text is tapped, and reset to false as soon as createIntent reads
     * it.
     */
    public boolean fromBigPicComment;

    public BoutiqueCommentViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public Report.Builder buildReport(ListArticle article) {
        // Reports with sourceType "7" and action "01". The item id is taken from the bound item
        // rather than the argument.
        return new Report.Builder().title(article.title).sid(article.sid).progress(article.isOffline ?
                "offline" : null).channelId(channelId).itemId(item.id).followTopics(getTopicId(article)).sourceType("7").action("01").refer(getRefer());
    }

    @Override
    public Intent createIntent(ListArticle article) {
        Intent intent = super.createIntent(article);
        intent.putExtra("is_from_big_picture_comment",fromBigPicComment);
        // Cleared after reading, so a later open through the card or title area passes false.
        fromBigPicComment = false;
        return intent;
    }

    @Override
    public Report.Builder buildStatReport(ListArticle article) {
        // Offline report with action "10", carrying the article's shortLink as top. Progress is
        // passed twice, the second time as "Offline" or "Online".
        return new Report.Builder().channelId(channelId).sid(article.sid).top(article.shortLink).progress(article.isOffline ?
                "offline" : null).itemId(article.id).sourceType("7").refer(getRefer()).progress(article.isOffline ?
                "Offline" : "Online").action("10");
    }

    @Override
    public void bindData() {
        // With no item bound, every view keeps whatever the previous bind set.
        if (item == null) {
            return;
        }
        final ListArticle listArticle = item;
        TopicVOBean topicVOBean;
        // Commenter name, logo and time are set only when topicVO is present; the logo is loaded
        // with the default drawable as placeholder and error image.
        if(listArticle != null && (topicVOBean = listArticle.topicVO) != null){
            nameView.setText(topicVOBean.getCommentUserName());
            logoView.setPublisher(listArticle.publisher);
            ImageLoader.load(logoView.getContext(), listArticle.topicVO.getCommentUserLogo(), logoView, R.drawable.ic_default, R.drawable.ic_default);
            timeView.setText(TimeUtils2.formatConditionalTime(listArticle.postTime, false, true));
        }
        if (listArticle != null) {
            String title = "";
            if (listArticle.title != null) {
                title = listArticle.title;
            }
            newsTitleView.setText(title);
            // The comment text comes from topicVO and is appended after the badge.
            String commentTitle = listArticle.topicVO != null ? listArticle.topicVO.getComment() : "";
            //设置boutique 文字
            String boutiqueText = BaseApp.getAppContext2().getString(com.galviza.britenex.R.string.boutique);
            //设置带背景色的文字
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The badge span takes a background colour, a 4dp corner radius, a text colour and a
            // 10sp text size. It is padded 5dp horizontally and 4dp vertically, and covers the
            // whole badge string. The result reads as the badge, one space, then the comment.
            int bgColor = Color.parseColor("#ffeff1");
            SizedRoundBackgroundSpan greenSpan = new SizedRoundBackgroundSpan(bgColor, DensityUtils.dp2px(BaseApp.getAppContext2(),4)
                    , Color.parseColor("#ff3a4f"),DensityUtils.sp2px(BaseApp.getAppContext2(),10));
            greenSpan.paddingY = DensityUtils.dp2px(BaseApp.getAppContext2(),4);
            greenSpan.paddingX = DensityUtils.dp2px(BaseApp.getAppContext2(),5);
            SpannableString mString = new SpannableString(boutiqueText);
            mString.setSpan(greenSpan, 0, boutiqueText.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(mString).append(" ").append(commentTitle);

            titleView.setText(builder);
            if (TextUtils.isEmpty(titleView.getText())) {
                titleView.setVisibility(View.GONE);
            }else {
                titleView.setVisibility(View.VISIBLE);
            }

            // Applies the base class's read styling when the article was already opened.
            setAlphaByState(titleView, listArticle.isClicked);
            // The first image URL becomes the preview; with no images the default drawable is
            // shown.
            if (!CollectionUtils.isEmpty(listArticle.imgUrls)) {
                ImageLoader.load(BaseApp.getAppContext2(),listArticle.imgUrls.get(0), previewView, R.drawable.ic_default, R.drawable.ic_default);
            } else {
                previewView.setImageResource(R.drawable.ic_default);
            }
        }
        // The interceptor is replaced on every full bind. It reads item when tapped, opens the
        // comment list dialog with true and an empty tag, and returns false.
        actionButtons.bind(item, getRefer(), activity, channelId);
        actionButtons.interceptor = new BottomActionView.ActionInterceptor() {
            @Override
            public boolean shouldIntercept() {
                String articleId = item.id;
                ICircle circle = item;
                //1.创建dialog
                CommnetListDialogFragment.newInstance(circle, true, "").show(activity.getSupportFragmentManager(), "");
                return false;
            }

            @Override
            public void onLikeStart() {
                // Passes the anonymous interceptor itself, not the holder, to the shared like
                // helper.
                BottomActionUtils.handleAction(this);
            }
        };
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {
        super.bindPayloads(position, articleListView, payloads);

        // An empty payload list rebinds everything; otherwise only the first key is used and cast
        // to String for the action bar's partial refresh.
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        } else {
            String key = (String) payloads.get(0);
            actionButtons.refreshPart(key, item);
        }
    }


    @Override
    public void initViews(@NonNull View itemView) {
        logoView = itemView.findViewById(com.galviza.britenex.R.id.iv_logo);
        authorGroup = itemView.findViewById(com.galviza.britenex.R.id.view_group_author);
        nameView = itemView.findViewById(com.galviza.britenex.R.id.tv_name);
        timeView = itemView.findViewById(com.galviza.britenex.R.id.tv_time);
        titleView = itemView.findViewById(com.galviza.britenex.R.id.tv_title);
        cardLayout = itemView.findViewById(com.galviza.britenex.R.id.card);
        newsTitleView = itemView.findViewById(com.galviza.britenex.R.id.newsTitle);
        previewView = itemView.findViewById(com.galviza.britenex.R.id.iv_preview);
        actionButtons = itemView.findViewById(com.galviza.britenex.R.id.action_buttons);

        // Logo, author group, comment text, whole item and card all route to onClick, which tells
        // them apart by view id.
        logoView.setOnClickListener(this);
        authorGroup.setOnClickListener(this);
        titleView.setOnClickListener(this);
        this.itemView.setOnClickListener(this);
        cardLayout.setOnClickListener(this);


    }

    @Override
    public void onFollow(FollowButton button) {
        ListArticle article = item;
        if (article == null || article.publisher == null || TextUtils.isEmpty(article.publisher.authorId)) {
            return;
        }
        if (article.publisher.isFollow) {
            PodcastAuthorActivity.launch(this.activity, article.publisher.authorId);
            return;
        }
        // Builds the follow request from the publisher fields with followType "Audio". The display
        // name and name both take the publisher name.
        FollowLabelData data = new FollowLabelData();
        data.id = article.publisher.authorId;
        data.isFollowed = article.publisher.isFollow;
        data.displayName = data.name = article.publisher.name;
        data.logo = article.publisher.authorLogo;
        data.followType = "Audio";
        FollowHelper.getInstance().followWithLogin(data, new FollowHelper.FollowCallback() {
            @Override
            public void onFollowChanged(boolean isFollow) {
                // Only the publisher's isFollow flag changes; a failure leaves it as it was.
                article.publisher.isFollow = isFollow;
            }

            @Override
            public void onFailure(@Nullable Throwable e) {

            }
        });
        // Reports the opposite of the button's current state, the state the tap is asking for.
        updateFollowState(!button.isFollowed);
    }

    @Override
    public void onClick(View v) {
        final ListArticle listArticle = item;
        if(listArticle == null){
            return;
        }
        switch (v.getId()) {
            // The comment text sets the flag before opening the detail, so createIntent passes
            // true.
            case com.galviza.britenex.R.id.tv_title:
                fromBigPicComment = true;
                openArticle(listArticle);
                break;
            case com.galviza.britenex.R.id.view_group_author:
            case com.galviza.britenex.R.id.iv_logo:
                // Author and logo taps are consumed with no action.
                break;
            case com.galviza.britenex.R.id.card:
            case com.galviza.britenex.R.id.listen_logo_bg:
                // Card taps open the detail without marking the article as clicked.
                openArticle(listArticle);
                break;
            default:
                // Any other tap, such as on the whole item, marks the article clicked and
                // recolours the comment text without opening the detail.
                listArticle.isClicked = true;
                int blueGreyColor = v.getResources().getColor(com.galviza.britenex.R.color.blue_grey);
                titleView.setTextColor(blueGreyColor);

        }
    }
}
