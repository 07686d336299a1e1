/*
 * Handles a click on one drawer entry. It clears the entry's dot and tip, then reports the click
 * with the user id and the entry's location. Last, it opens the entry's link through the
 * activity's router.
 */
package com.fentedex.news.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.DrawerConfig;
import com.fentedex.news.widget.ActionItemView;

import app.util4.DynamicDotManager;

public class DrawerItemClickListener implements View.OnClickListener {

    public final MeActivity activity;
    public final DrawerConfig config;
    public final ActionItemView widget;

    public DrawerItemClickListener(MeActivity activity, DrawerConfig config, ActionItemView widget) {
        this.activity = activity;
        this.config = config;
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        // With no router or an empty link, nothing happens, not even clearing the tip.
        if (activity.router == null || TextUtils.isEmpty(config.link)) return;
        // 点击之后设置为 no tip
        if (v instanceof ActionItemView) {
            // The location both names the dot to clear and is sent as followTopics in the report.
            String topics = widget.getLocation();
            widget.getDitId();
            // A null location skips clearing the dot, but the tip reset and the report still run,
            // with a null followTopics.
            if (topics != null) {
                DynamicDotManager.getInstance().clearDot(topics);
            }

            ((ActionItemView) v).setTipShow(ActionItemView.TipShowType.NONE);
            //上报
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(AccountHelper.getInstance().userId)
                    .action("setOption_button_click")
                    .followTopics(topics)
                    .build());
        }
        // Runs for any clicked view, after the steps above that apply only to an ActionItemView.
        activity.router.openUri(Uri.parse(config.link),null);
    }
}
