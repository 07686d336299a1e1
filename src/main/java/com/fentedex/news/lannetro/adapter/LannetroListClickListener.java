/*
 * A card of the feed's Lannetro strip: reports the tap and opens the video pager on the strip's
 * videos at that card.
 */
package com.fentedex.news.lannetro.adapter;

import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class LannetroListClickListener implements View.OnClickListener {
    public final LannetroFeedViewHolder2 holder;
    public final int position;
    public final ListVideo video;
    public final List<ListVideo> videos;

    public LannetroListClickListener(LannetroFeedViewHolder2 holder, int position, ListVideo video, List<ListVideo> videos) {
        this.holder = holder;
        this.position = position;
        this.video = video;
        this.videos = videos;
    }

    @Override
    public void onClick(View view) {
        AnalyticsReporter.report(new Report.Builder().itemId(video.id).title(video.title).channelId(holder.source)
                .action("10").refer("lannetro_feed_" + (position + 1)).sourceType("1").build());
        LannetroDetailsActivity.start(view.getContext(), new ArrayList<>(videos), position);
    }
}
