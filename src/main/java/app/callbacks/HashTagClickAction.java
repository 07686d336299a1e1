/*
 * Click action for a hashtag span. It sends an analytics report with source type 4 and action
 * title_hashtag, then opens the tag's follow page through FollowLabelRouter using the tag's id,
 * type and biz type.
 */
package app.callbacks;

import android.content.Context;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ClickSpans;
import com.news.publication.data.repost.HashTag;

import app.follow.ui.FollowLabelRouter;

public class HashTagClickAction implements ClickSpans.ClickAction {
    public final String itemId;
    /**
     * Sent as the report's channel id.
     */
    public final String ownerId;
    public final String sid;
    public final String actionParam;
    public final String refer;
    public final HashTag hashTag;
    public final Context context;

    public HashTagClickAction(String itemId, String ownerId, String sid, String actionParam, String refer, HashTag hashTag, Context context) {
        this.itemId = itemId;
        this.ownerId = ownerId;
        this.sid = sid;
        this.actionParam = actionParam;
        this.refer = refer;
        this.hashTag = hashTag;
        this.context = context;
    }

    @Override
    public void onClick() {
        // The report is sent before navigation, so it is recorded even if opening the page throws.
        Report report = new Report.Builder()
                .itemId(itemId)
                .channelId(ownerId)
                .sourceType("4")
                .sid(sid)
                .action("title_hashtag")
                .actionParam(actionParam)
                .refer(refer)
                .followTopics(hashTag.getId()).build();
        AnalyticsReporter.report(report);
        FollowLabelData labelData = new FollowLabelData();
        labelData.id = hashTag.getId();
        labelData.followType = hashTag.getFollowType();
        labelData.bizType = hashTag.getBizType();
        FollowLabelRouter.open(context, labelData, refer, "@");
    }
}
