/*
 * Renders a live-stream article card: title, cover image, a status badge driven by subStyle,
 * publisher name, time and comment count. The bound article is stored as the tag of the card and
 * of the not-interest icon. onClick reads it back from the tapped view and then either opens the
 * report screen or opens the stream or its special topic. Payload rebinds do nothing here, so any
 * change needs a full bindData.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.HashTagSpanHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.tencent.qcloud.tuicore.R;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import java.util.List;

import app.util9.ImageLoader;

import app.callback3.ArticleListView;

public class LorvaZoViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {

    public TextView titleView;
    public CircleImageView picView;
    public View liveContainer;
    public TextView liveStatusView;
    public TextView sourceView;
    public TextView publishTimeView;
    public View commentPicView;
    public TextView commentNumView;
    public ImageView notInterestView;

    public LorvaZoViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public Report.Builder buildReport(ListArticle listArticle) {
        return new Report.Builder()
                .channelId(channelId)
                .itemId(listArticle.id).sid(listArticle.sid)
                .progress(listArticle.isOffline ? "offline" : null)
                .title(listArticle.title)
                .sourceType("9")
                .action("01")
                .refer(getRefer())
                .followTopics(getTopicId(listArticle));
    }

    /**
     * Besides its share use, onClick sends this builder as the click report for the card.
     */
    @Override
    public Report.Builder buildStatReport(ListArticle listArticle) {
        return new Report.Builder()
                .channelId(channelId)
                .sid(listArticle.sid)
                .top(listArticle.shortLink)
                .progress(listArticle.isOffline ? "offline" : null)
                .itemId(listArticle.id)
                .title(listArticle.title)
                .sourceType("9")
                .action("10")
                .progress(listArticle.isOffline ? "Offline" : "Online")
                .refer(getRefer())
                .followTopics(getTopicId(listArticle));
    }

    @Override
    public void bindData() {
        ListArticle item = this.item;
        if (item == null) {
            return;
        }

        // onClick reads these tags, so they are reset on every bind so that a recycled view acts
        // on its current article.
        this.itemView.setTag(item);
        notInterestView.setTag(item);
        titleView.setText(HashTagSpanHelper.appendSubTitle(item, item.title));
        setAlphaByState(titleView, item.isClicked);
        List<String> imgList = item.imgUrls;
        if (imgList != null && imgList.size() > 0) {
            ImageLoader.loadImageWithPlaceholders(picView, item.imgUrls.get(0), null, R.drawable.ic_default, R.drawable.ic_default);
        }

        // The badge container is shown by default and hidden only for subStyle values outside 11
        // to 13. Each of those three states picks its own background and text.
        liveContainer.setVisibility(View.VISIBLE);
        switch (item.subStyle) {
            case 11: //预告
                liveContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_live_bg);
                // A preview shows its scheduled postTime in the badge.
                liveStatusView.setText(TimeUtils2.formatTodayTomorrow(item.postTime));
                break;
            case 12: //正在直播中
                liveContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_live_bg);
                liveStatusView.setText(BaseApp.getAppContext().getString(com.galviza.britenex.R.string.live).toUpperCase());
                break;
            case 13: //直播结束
                liveContainer.setBackgroundResource(com.galviza.britenex.R.drawable.shape_live_end_bg);
                liveStatusView.setText(BaseApp.getAppContext().getString(com.galviza.britenex.R.string.end).toUpperCase());
                break;
            default: //无直播或者回顾
                liveContainer.setVisibility(View.GONE);
        }

        if (item.publisher != null) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(item.publisher.name);
        } else {
            sourceView.setVisibility(View.GONE);
        }

        // For a preview card outside MainActivity the time line is blanked, because the badge
        // already carries the postTime.
        if (item.subStyle == 11 && !(activity instanceof MainActivity)) {
            publishTimeView.setText("");
        } else {
            publishTimeView.setText(TimeUtils2.formatConditionalTime(item.postTime, true, isSpecialOrFollowList()));
        }

        int commentNum = item.commentNum;
        // A zero count hides both the icon and the number; any other count is shortened by
        // formatIntK.
        if (commentNum == 0) {
            commentPicView.setVisibility(View.GONE);
            commentNumView.setVisibility(View.GONE);
        } else {
            commentNumView.setText(FormatUtils.formatIntK(commentNum));
            commentPicView.setVisibility(View.VISIBLE);
            commentNumView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindPayloads(int position, ArticleListView view, List<Object> payloads) {
    }

    @Override
    public void initViews(@NonNull View v) {
        titleView = v.findViewById(com.galviza.britenex.R.id.tv_title);
        picView = v.findViewById(com.galviza.britenex.R.id.iv_pic);
        liveContainer = v.findViewById(com.galviza.britenex.R.id.live_container);
        liveStatusView = v.findViewById(com.galviza.britenex.R.id.tv_live_status);
        sourceView = v.findViewById(com.galviza.britenex.R.id.source);
        publishTimeView = v.findViewById(com.galviza.britenex.R.id.publish_time);
        commentPicView = v.findViewById(com.galviza.britenex.R.id.comment_pic);
        commentNumView = v.findViewById(com.galviza.britenex.R.id.comment_num);
        notInterestView = v.findViewById(com.galviza.britenex.R.id.not_interest);
        // The same handler serves the whole card and the not-interest icon, and onClick tells them
        // apart by view id.
        notInterestView.setOnClickListener(this);
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag is set in bindData; a null tag means the view has not been bound.
        ListArticle article = (ListArticle) v.getTag();
        if (article == null) {
            return;
        }

        if (v.getId() == com.galviza.britenex.R.id.not_interest) {
            ReportActivity.startReportIfVisible(activity, article, channelId, false);
            return;
        }

        // The article is marked as clicked and the title is recoloured straight away, before any
        // login check.
        article.isClicked = true;
        titleView.setTextColor(v.getResources().getColor(com.galviza.britenex.R.color.blue_grey));

        // Navigation happens only when tryOpenDeepLink returns false. An article with a
        // special-coverage id opens its topic page, unless the list is already inside
        // SpecialTopicActivity, where it opens the live stream directly.
        if (!tryOpenDeepLink(article)) {
            if (article.specialCoverageVO != null && !TextUtils.isEmpty(article.specialCoverageVO.getId())) {
                if (!(this.activity instanceof SpecialTopicActivity)) {
                    // 非专题那边的列表走这里
                    SpecialTopicActivity.Launcher.launchWithArticle(this.activity,
                            article.specialCoverageVO.getId(), article, getRefer());
                } else {
                    //专题那边的列表走这里
                    LorvaZoActivity.start(this.activity, article.id);
                }
            } else {
                //不带专题直接进入直播
                LorvaZoActivity.start(this.activity, article.id);
            }
        }
        // The report is sent whether or not navigation took place.
        Report.Builder builder = buildStatReport(article);
        if (builder != null) {
            AnalyticsReporter.report(builder.build());
        }
    }
}
