/*
 * Renders a topic guide card for a tribe post and turns its two taps into navigation. bindData
 * copies the article's tribeInfo and topicCardObj into fields and fills the title and description
 * from the card. The click listeners are attached once in initViews and read those fields when
 * tapped, so they always act on the most recently bound item. Tapping the card opens the topic
 * homepage, and the share button opens the tribe's posting screen through a deep link; each sends
 * an analytics report first.
 */
package com.fentedex.news.tribe.adapter.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.deeplink.DeepLinkBuilder;
import app.util9.ServiceLocator;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.TopicCard;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.tribe.data.TribeInfo;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

public class TribePostGuideViewHolder extends BaseViewHolder<ListArticle> {

    public AppCompatTextView titleView;
    public AppCompatTextView descView;
    /**
     * Set by bindData and read by both click listeners. It is null until the first bind, and
     * until then taps do nothing.
     */
    public TribeInfo tribeInfo;
    public TopicCard topicCard;

    public TribePostGuideViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment,
                             @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        tribeInfo = this.item.tribeInfo;
        topicCard = this.item.topicCardObj;
        titleView.setText(topicCard.title);
        descView.setText(topicCard.content);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        titleView = itemView.findViewById(R.id.tribe_title);
        descView = itemView.findViewById(R.id.tribe_desc);
        // Registered once per holder rather than on each bind, so it reads the fields at tap time
        // instead of capturing item data.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getContext() == null) {
                    return;
                }
                if (topicCard != null && tribeInfo != null) {
                    // A card without a topic id has nowhere to go, so it gets neither the report
                    // nor the launch.
                    if (!TextUtils.isEmpty(topicCard.topicId)) {
                        // Reports action "10" with the topic id as its parameter, then launches
                        // the topic screen with the fragment's refer.
                        AnalyticsReporter.report(
                                new Report.Builder().itemId(tribeInfo.id)
                                        .channelId(channelId).refer(getRefer())
                                        .sourceType("14")
                                        .action("10").actionParam(topicCard.topicId).build());
                        NewsTopicHomepageActivity.Launcher.start(v.getContext(),
                                topicCard.topicId, getRefer());
                    }
                }
            }
        });

        itemView.findViewById(R.id.share_yours).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tribeInfo != null && topicCard != null) {
                    AnalyticsReporter.report(
                            new Report.Builder()
                                    .itemId(tribeInfo.id)
                                    .channelId(channelId)
                                    .refer(getRefer())
                                    .sourceType("14")
                                    .action("button_click")
                                    .build()
                    );
                    // The report above is sent even when no UIBusService is available; in that
                    // case nothing opens.
                    UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
                    if (uiBusService != null && tribeInfo != null) {
                        // The bundle carries the current refer, the tribe's posting copy and the
                        // related topic id and name, and goes along with the tribe deep link.
                        Bundle bundle = new Bundle();
                        bundle.putString("refer", getRefer());
                        bundle.putString("postingCopy", tribeInfo.postingCopy);
                        bundle.putString("relatedTopicId", topicCard.topicId);
                        bundle.putString("relatedTopicName", topicCard.topicName);

                        uiBusService.openUri(DeepLinkBuilder.tribeUrl(tribeInfo), bundle);
                    }
                }
            }
        });
    }
}
