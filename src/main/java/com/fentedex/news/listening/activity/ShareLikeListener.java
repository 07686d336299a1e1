/*
 * Turns like and share actions from the podcast share/like bar into analytics events for one
 * episode, each referred from "podcast_detail" and tagged "push" when PageTracker reports a push
 * entry.
 */
package com.fentedex.news.listening.activity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.widget.base.NewsDetailShareLikeRegionView;

import account.PageTracker;

import app.click3.ReportItemBuilder;

public final class ShareLikeListener implements NewsDetailShareLikeRegionView.ActionListener {
    public final AudioVO audioVO;

    public ShareLikeListener(AudioVO audioVO) {
        this.audioVO = audioVO;
    }

    @Override
    public void onLikeChanged(boolean liked) {
        // A like sends action_like and an unlike sends action_unlike, both with source type "6".
        AnalyticsReporter.report(new Report.Builder()
                .itemId(audioVO.id)
                .sourceType("6")
                .action(liked ? "action_like" : "action_unlike")
                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                .refer("podcast_detail")
                .build()
        );
    }

    @Override
    public void onShareClicked() {
        // Builds the same item report as the detail screen's own share button.
        AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(), audioVO.id, "6", "22")
                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                .refer("podcast_detail").build());
    }
}
