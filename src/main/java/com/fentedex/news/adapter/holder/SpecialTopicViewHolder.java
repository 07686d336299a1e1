/*
 * Binds a feed row that carries a special-coverage bean, showing its title, first thumbnail,
 * publish time and comment count. The coverage bean is stored as the tag of both the row and the
 * not-interest button, so onClick reads it back from whichever view was tapped. Tapping the
 * not-interest button opens the report screen for the whole article. Any other tap opens the topic
 * screen, unless the detail is already open, and then sends a click report. Both report builders
 * return null when the article has no coverage bean, and onClick reports nothing in that case.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.SpecialCoverageVOBean;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.tencent.qcloud.tuicore.R;

import app.util4.FormatUtils;
import app.util4.TimeUtils2;

import java.util.List;

import app.util9.ImageLoader;

import app.callback3.ArticleListView;

public class SpecialTopicViewHolder extends BaseViewHolder<ListArticle> implements View.OnClickListener {
    public TextView title;
    public ImageView pic;
    public TextView publishTime;
    public ImageView notInterest;
    public View commentPic;
    public TextView commentNum;


    public SpecialTopicViewHolder(@NonNull FragmentActivity a, @NonNull Fragment f, @NonNull View itemView) {
        super(a, f, itemView);
    }

    @Override
    public Report.Builder buildReport(ListArticle item) {
        // Gives null when specialCoverageVO is missing, so no exposure is logged for such items;
        // otherwise the topic id and title come from the bean and progress is "offline" only for
        // offline items.
        return item.specialCoverageVO != null ? new Report.Builder()
                .channelId(channelId)
                .sid(item.sid)
                .progress(item.isOffline ? "offline" : null)
                .itemId(item.specialCoverageVO.getId())
                .title(item.specialCoverageVO.getTitle())
                .sourceType("8")
                .action("01")
                .refer(getRefer()) : null;
    }

    @Override
    public Report.Builder buildStatReport(ListArticle item) {
        // Like the exposure report but with action "10" and the article's short link passed as
        // top; it also gives null when specialCoverageVO is missing.
        return item.specialCoverageVO != null ? new Report.Builder()
                .channelId(channelId)
                .sid(item.sid)
                .top(item.shortLink)
                .progress(item.isOffline ? "offline" : null)
                .itemId(item.specialCoverageVO.getId())
                .title(item.specialCoverageVO.getTitle())
                .sourceType("8")
                .action("10")
                .progress(item.isOffline ? "Offline" : "Online")
                .refer(getRefer()) : null;

    }

    @Override
    public void bindData() {
        final ListArticle item = this.item;
        final SpecialCoverageVOBean coverageVOBean = item.specialCoverageVO;
        // Both tags hold the coverage bean, which may be null, so onClick gets it back from either
        // clicked view.
        itemView.setTag(coverageVOBean);
        notInterest.setTag(coverageVOBean);
        // Resets to the default drawable on every bind because holders are reused, so a row
        // without thumbnails does not keep the previous row's picture.
        pic.setImageResource(R.drawable.ic_default);
        title.setText(null);
        setAlphaByState(title, item.isClicked);
        if (null != coverageVOBean) {
            title.setText(coverageVOBean.getTitle());
            // Only the first thumbnail is loaded; a null or empty list leaves the default drawable
            // in place.
            if (null != coverageVOBean.getThumbnails() && coverageVOBean.getThumbnails().size() > 0) {
                pic.setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithPlaceholders(pic, coverageVOBean.getThumbnails().get(0), null, R.drawable.ic_default, R.drawable.ic_default);
            }
        }

        // This holder passes false as the second flag; TextViewHolder passes true.
        publishTime.setText(TimeUtils2.formatConditionalTime(item.postTime, false, isSpecialOrFollowList()));

        // The formatted count is always set, but a count of zero hides both the icon and the
        // number.
        commentNum.setText(FormatUtils.formatIntK(item.commentNum));
        if (item.commentNum == 0) {
            commentPic.setVisibility(View.GONE);
            commentNum.setVisibility(View.GONE);
        } else {
            commentPic.setVisibility(View.VISIBLE);
            commentNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the open-topic branch uses this bean; the not-interest branch reports the held
        // ListArticle instead.
        final SpecialCoverageVOBean coverageVOBean = (SpecialCoverageVOBean) v.getTag();
        if (v.getId() == com.galviza.britenex.R.id.not_interest) {
            ReportActivity.startReportIfVisible(activity, item, channelId, false);
        } else {
            // The click report below is sent even when the launch is skipped because the detail is
            // already open.
            if (!tryOpenDeepLink(this.item) && coverageVOBean != null) {
                SpecialTopicActivity.Launcher.launchWithArticle(activity, coverageVOBean.getId(), null, getRefer());
            }
            final Report.Builder builder = buildStatReport(item);
            if (builder != null) {
                AnalyticsReporter.report(builder.build());
            }
        }
    }

    /**
     * The row and the not-interest button share one listener; onClick tells them apart by view id.
     */
    @Override
    public void initViews(@NonNull View view) {
        title = view.findViewById(com.appsflyer.R.id.title);
        pic = view.findViewById(com.galviza.britenex.R.id.pic);
        publishTime = view.findViewById(com.galviza.britenex.R.id.publish_time);
        commentPic = view.findViewById(com.galviza.britenex.R.id.comment_pic);
        commentNum = view.findViewById(com.galviza.britenex.R.id.comment_num);
        notInterest = view.findViewById(com.galviza.britenex.R.id.not_interest);
        notInterest.setOnClickListener(this);
        view.setOnClickListener(this);
    }

    /**
     * Partial payload updates are ignored, so any change needs a full bindData.
     */
    @Override
    public void bindPayloads(int position, @NonNull ArticleListView v, List<Object> payloads) {

    }

}
