/*
 * Handles a tap on a recommended podcast: it reports the click, then opens that podcast's author
 * screen from the activity of the holder's outer adapter.
 */
package com.fentedex.news.adapter;

import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.PodcastData;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;

public class RecommendPodcastClickListener implements View.OnClickListener {
    public final RecommendPodcastAdapter.PodcastViewHolder adapterListener;
    public final PodcastData podcast;

    public RecommendPodcastClickListener(RecommendPodcastAdapter.PodcastViewHolder adapterListener, PodcastData podcast) {
        this.adapterListener = adapterListener;
        this.podcast = podcast;
    }

    @Override
    public void onClick(View v) {
        final String podcastId = podcast.getId();
        // The report goes out before the launch and carries the podcast id with the codes "5" and
        // "10" and the refer "recommend_list".
        AnalyticsReporter.report(new Report.Builder().itemId(podcastId).sourceType("5").action("10").refer("recommend_list").build());
        PodcastAuthorActivity.launch(adapterListener.outer.activity, podcastId);
    }
}
