/*
 * Renders a "read more" row for one subtitle group of a special topic and routes its clicks
 * through a RoutingClickListener wrapping this holder.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleListView;
import app.click3.RoutingClickListener;

import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.specialtopic.data.ReadMoreData;
import com.galviza.britenex.R;

import java.util.List;

public class ReadMoreViewHolder extends BaseViewHolder<ReadMoreData> {
    public TextView titleView;
    public static final int viewType;

    static {
        viewType = 0;
    }

    public ReadMoreViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    /**
     * Builds the report for an article of this group. The special topic id is the channel and the
     * group's subtitleId the item, plus the article's sid, source type "8" and action "01".
     */
    @Override
    public Report.Builder buildReport(ListArticle article) {
        return new Report.Builder().
                channelId(item.getSpecialTopicId()).
                itemId(item.getGroup().subtitleId).
                sid(article.sid).
                sourceType("8").
                action("01").
                refer(getRefer());
    }

    @Override
    public void bindData() {
        String readMoreLabel = titleView.getResources().getString(R.string.read_more);
        // Appends the group name to the localized label after a hash. For example, label "Read
        // more" and subtitleName "Sports" give "Read more #Sports".
        titleView.setText(String.format("%s #%s",readMoreLabel,item.getGroup().subtitleName));
    }

    @Override
    public void initViews(@NonNull View itemView) {
        titleView = itemView.findViewById(com.appsflyer.R.id.text);
        itemView.setOnClickListener(new RoutingClickListener(this));
    }

    /**
     * Payload updates leave the row unchanged.
     */
    @Override
    public void bindPayloads(int position, ArticleListView view, List<Object> payloads) {

    }

}
