/*
 * Binds one podcast article (ListArticle) into a list row and handles taps on that row. initViews
 * looks up the row's views and registers this holder as the click listener for the container, the
 * not-interest icon and the whole row. bindData then fills those views from the current item: the
 * earphone icon and background switch on isAudioPlaying, and the listen count appears only when it
 * is positive. onClick sends a not-interest tap to the report screen. Any other tap marks the item
 * read, opens a special-topic or podcast detail screen and sends an analytics report with action
 * "10". buildReport supplies the matching builder with action "01". initViews must run before
 * bindData or onClick, because both dereference the view fields it sets.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleListView;
import app.callbacks.HashTagSpanHelper;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;
import app.util6.ArticleNavigator;
import app.util9.ImageLoader;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.tencent.qcloud.tuicore.R;

import java.util.List;

public class PodcastAudioViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {
    public ImageView notInterestView;
    public TextView titleView;
    public ImageView picView;
    public TextView durationView;
    public View normalContainer;
    public ImageView earphoneView;
    public TextView sourceView;
    public TextView publishTimeView;
    public TextView commentNumView;
    public ImageView commentIcon;
    public View commentPicView;

    public PodcastAudioViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {
    }

    @Override
    public void bindData() {
        if (item == null)
            return;
        // The subtitle from getSubTitle is merged into the title by HashTagSpanHelper, so the text
        // set here may carry spans rather than the bare title.
        titleView.setText(HashTagSpanHelper.appendSubTitle(this.item, getDisplayTitle(item)));

        // The read/unread colour is reapplied on every bind, because a recycled holder would
        // otherwise keep the previous item's colour.
        setAlphaByState(titleView, item.isClicked);

        // Only the first image URL is shown. A null or empty list falls back to ic_default, which
        // also serves as the placeholder and error image.
        if (item.imgUrls != null && item.imgUrls.size() > 0) {
            ImageLoader.loadImageWithPlaceholders(picView, item.imgUrls.get(0), null, R.drawable.ic_default, R.drawable.ic_default);
        } else {
            picView.setImageResource(R.drawable.ic_default);
        }
        // A playing item gets the white earphone on the red background; otherwise it gets the
        // black earphone on the white background.
        if (item.isAudioPlaying) {
            earphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_white);
            normalContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_red_bg_15dp);
        } else {
            earphoneView.setImageResource(com.galviza.britenex.R.drawable.svg_listening_earphone_black);
            normalContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_white_bg_15dp);
        }
        if (item.publisher != null) {
            sourceView.setText(item.publisher.name);
        } else {
            // The source is cleared when there is no publisher, so a recycled row never shows the
            // previous item's publisher.
            sourceView.setText("");
        }
        publishTimeView.setText(TimeUtils2.formatConditionalTime(item.postTime, true, isSpecialOrFollowList()));
        if (item.audioVO != null) {
            durationView.setText(ArticleNavigator.formatDuration(item.audioVO.audioTime));
            // The listen count is shown only when viewNum is positive. For example, viewNum 1500
            // gets formatted by formatIntK with the icon visible, while viewNum 0 clears the text
            // and hides commentPicView.
            if (item.audioVO.viewNum > 0) {
                commentIcon.setImageResource(com.galviza.britenex.R.drawable.svg_listen);
                commentNumView.setText(FormatUtils.formatIntK(item.audioVO.viewNum));
                commentPicView.setVisibility(View.VISIBLE);
            } else {
                commentNumView.setText("");
                commentPicView.setVisibility(View.GONE);
            }
        } else {
            durationView.setText("");
            commentNumView.setText("");
            commentPicView.setVisibility(View.GONE);
        }

    }

    @Override
    public Report.Builder buildReport(ListArticle article) {
        // This is the report with sourceType "6" and action "01". Progress is "offline" for
        // offline articles and is otherwise left null.
        return new Report.Builder()
                .title(article.title)
                .sid(article.sid)
                .channelId(channelId)
                .itemId(item.id)
                .progress(article.isOffline ? "offline" : null)
                .sourceType("6")
                .action("01")
                .refer(getRefer())
                .followTopics(getTopicId(article));
    }

    @Override
    public void initViews(@NonNull View itemView) {
        titleView = itemView.findViewById(com.appsflyer.R.id.title);
        commentIcon = itemView.findViewById(com.galviza.britenex.R.id.comment_icon);
        picView = itemView.findViewById(com.galviza.britenex.R.id.pic);
        normalContainer = itemView.findViewById(com.galviza.britenex.R.id.listening_normal_container_layout);
        earphoneView = itemView.findViewById(com.galviza.britenex.R.id.listening_normal_earphone_view);
        durationView = itemView.findViewById(com.galviza.britenex.R.id.listening_duration_view);
        sourceView = itemView.findViewById(com.galviza.britenex.R.id.source);
        publishTimeView = itemView.findViewById(com.galviza.britenex.R.id.publish_time);
        commentNumView = itemView.findViewById(com.galviza.britenex.R.id.comment_num);
        notInterestView = itemView.findViewById(com.galviza.britenex.R.id.not_interest);
        commentPicView = itemView.findViewById(com.galviza.britenex.R.id.comment_pic);
        // The container and the row both fall through to the navigation branch of onClick; only
        // not_interest is treated differently.
        normalContainer.setOnClickListener(this);
        notInterestView.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps before any item is bound are ignored.
        if (item == null) {
            return;
        }

        if (v.getId() == com.galviza.britenex.R.id.not_interest) {
            ReportActivity.startReportIfVisible(activity, this.item, channelId, false);
        } else {
            // The item is marked clicked and the title is recoloured at once, so the row looks
            // read without a rebind; bindData keeps the colour through updateTitleColor.
            item.isClicked = true;
            titleView.setTextColor(v.getResources().getColor(com.galviza.britenex.R.color.blue_grey));

            // This unbraced if governs only the navigation if/else below, so the analytics report
            // is still sent when tryOpenDeepLink is true.
            if (!tryOpenDeepLink(item))
            if (item.specialCoverageVO != null && !TextUtils.isEmpty(item.specialCoverageVO.getId())) {
                // Inside a SpecialTopicActivity the podcast detail opens directly, instead of
                // opening another topic screen on top.
                if (activity instanceof SpecialTopicActivity) {
                    PodcastDetailActivity.start(activity,item.id);
                }else {
                    SpecialTopicActivity.Launcher.launchWithArticle(activity, item.specialCoverageVO.getId(), item, getRefer());
                }
            } else {
                PodcastDetailActivity.start(activity, item.id);
            }
            Report.Builder rb = new Report.Builder()
                    .channelId(channelId)
                    .sid(item.sid)
                    .itemId(item.id)
                    .top(item.shortLink)
                    .progress(item.isOffline ? "offline" : null)
                    .sourceType("6")
                    .action("10")
                    .refer(getRefer())
                    .progress(item.isOffline ? "Offline" : "Online")
                    .followTopics(getTopicId(item))
            ;
            // The click report is sent whichever navigation branch ran, or none.
            AnalyticsReporter.report(rb.build());
        }
    }
}
