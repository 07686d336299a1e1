/*
 * Reacts to app bar offset changes on the podcast detail screen in two ways. It fades in the title
 * bar background as the header collapses. It also sends an exposure report for each recommended
 * podcast row that is currently on screen. Each row's report status lives in a view tag on the row
 * itself, so it carries over between offset callbacks.
 */
package app.listening.callback;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.PodcastData;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.galviza.britenex.R;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PodcastDetailActivity activity;

    public AppBarOffsetListener(PodcastDetailActivity podcastDetailActivity) {
        this.activity = podcastDetailActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        PodcastDetailActivity podcastDetailActivity = this.activity;
        // verticalOffset is 0 when the bar is expanded and goes negative as it collapses, so
        // fraction grows from 0. For example, an offset of -150 over a 300px constraint layout
        // gives 0.5, which becomes alpha 127. Alpha is clamped to 0..255 so that offsets beyond
        // the layout height cannot push it out of range.
        float fraction = ((float) -verticalOffset) / ((float) ((ConstraintLayout) podcastDetailActivity.getCachedView(R.id.constraintLayout)).getHeight());
        ((LinearLayout) podcastDetailActivity.getCachedView(R.id.titleBar)).setBackgroundColor(Color.argb(MathUtils.clamp((int) (255.0f * fraction), 0, 255), 75, 56, 51));
        // A single Rect is reused for every child; getLocalVisibleRect fills it and returns
        // whether any part of that child is visible.
        Rect rect = new Rect();
        int childCount = ((RecyclerView) this.activity.getCachedView(R.id.recommendRecyclerView)).getChildCount();
        int index = 0;
        // reports each visible recommended podcast once
        while (index < childCount) {
            int next = index + 1;
            View childAt = ((RecyclerView) this.activity.getCachedView(R.id.recommendRecyclerView)).getChildAt(index);
            if (childAt != null && childAt.getLocalVisibleRect(rect)) {
                Object tag = childAt.getTag();
                if (tag instanceof PodcastData) {
                    // Rows whose tag is not a PodcastData are skipped. A missing status tag is
                    // treated the same as FALSE, meaning not yet reported.
                    Object reportStatus = childAt.getTag(R.id.list_recommend_report_status);
                    if (reportStatus == null) {
                        reportStatus = Boolean.FALSE;
                    }
                    // Any value other than Boolean TRUE counts as unreported. The row is reported
                    // with source type 5 and refer recommend_list, then tagged TRUE so later
                    // offset callbacks skip it.
                    if (!(reportStatus instanceof Boolean) || !((Boolean) reportStatus).booleanValue()) {
                        AnalyticsReporter.report(new Report.Builder().itemId(((PodcastData) tag).getId()).sourceType("5").action("01").refer("recommend_list").build());
                        childAt.setTag(R.id.list_recommend_report_status, Boolean.TRUE);
                    }
                }
            }
            index = next;
        }
    }
}
