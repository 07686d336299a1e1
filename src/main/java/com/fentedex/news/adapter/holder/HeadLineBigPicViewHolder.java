/*
 * Shows a horizontally paged strip of headline cards, plus a "more" text and icon that open the
 * full headline screen for the presenter's channel. bindData sets up the adapter, the horizontal
 * layout manager and a start-aligned snap helper on the first bind only. Later binds just swap in
 * the new headlines and channel. onClick sends the channel id and name to HeadlineActivity and
 * reports the tap, using a fixed football tab id when hosted in FootballTabFragment.
 */
package com.fentedex.news.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.HeadlineActivity;
import com.fentedex.news.adapter.HeadlineHorizontalAdapter;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.football.widget.StartPagerSnapHelper;
import com.fentedex.news.fragment.FootballTabFragment;
import com.galviza.britenex.R;

import java.util.List;

import app.services.LayoutUtils;
import app.callback3.ArticleListView;

public class HeadLineBigPicViewHolder extends BaseViewHolder<HeadlineBean> implements View.OnClickListener {

    /**
     * Null until the first bind; once set, it marks that the RecyclerView setup has already been
     * done.
     */
    public HeadlineHorizontalAdapter adapter;
    public View rootView;
    public TextView moreText;
    public ImageView moreIcon;
    public RecyclerView recyclerView;

    public HeadLineBigPicViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        moreText.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        // One-time setup. A snap helper must be attached only once, because attaching one to a
        // RecyclerView that already has a fling listener throws.
        if (adapter == null) {
            adapter = new HeadlineHorizontalAdapter(activity, fragment);
            adapter.channelId = channelId;
            adapter.articles = item.headlines;
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // Snaps to the start edge, so each fling settles with a card aligned to the start of
            // the list.
            StartPagerSnapHelper startSnapHelper = new StartPagerSnapHelper(Gravity.START);
            startSnapHelper.attachToRecyclerView(recyclerView);
        } else {
            // Reused holder: the existing adapter, layout manager and snap helper are kept, and
            // only the content and channel are replaced.
            adapter.channelId = channelId;
            adapter.articles = item.headlines;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        rootView = itemView;
        moreText = rootView.findViewById(R.id.tv_more);
        moreIcon = rootView.findViewById(R.id.iv_more);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The text and the icon share one case, so either opens the same screen.
            case R.id.iv_more:
            case R.id.tv_more: {
                Activity activity = this.activity;
                // The intent uses the presenter's channel id, while the non-football report below
                // uses the holder's own channelId field.
                String channelId = presenter.getChannelId();
                String channelName = LayoutUtils.getChannelName(presenter.getChannelId());
                Intent intent = new Intent(activity, HeadlineActivity.class);
                // The extras keyed "key_channel_id" and "key_channel_name" carry the channel to
                // the headline screen.
                intent.putExtra("key_channel_id", channelId);
                intent.putExtra("key_channel_name", channelName);
                activity.startActivity(intent);
                // Inside the football tab, the report uses the fixed id "football_tab" instead of
                // the channel id.
                if (fragment instanceof FootballTabFragment) {
                    AnalyticsReporter.reportExposureWithTitle("football_tab", null, "0", "headline_read_more", "headline");
                } else {
                    AnalyticsReporter.reportExposureWithTitle(this.channelId, null, "0", "headline_read_more", "headline");
                }
            }
            break;
        }
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List<Object> payloads) {
    }
}
