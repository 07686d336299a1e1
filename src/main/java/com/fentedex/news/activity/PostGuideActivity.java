/*
 * Shows a one-time posting guide with a close button, and a start button that opens the post
 * dialog through UIBusService and logs the click.
 */
package com.fentedex.news.activity;

import android.os.Bundle;
import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NewsBaseActivity;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;

public class PostGuideActivity extends NewsBaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_post_guide);
        findViewById(R.id.close_btn).setOnClickListener(this);
        findViewById(R.id.start_btn).setOnClickListener(this);
        // The flag is cleared as soon as the screen is created, so it is false even if the user
        // leaves without pressing either button.
        PrefsCache.getNewsPrefs().edit().putBoolean("show_post_guide", false).apply();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            finish();
        } else if (v.getId() == R.id.start_btn) {
            UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
            // The URI is opened only when the service is registered; the report and finish happen
            // either way.
            if (uiBusService != null) {
                uiBusService.openUri("morebuzz://post_bottom_dialog", null);
            }
            AnalyticsReporter.report(new Report.Builder()
                    .action("button_click")
                    .refer("post_guide")
                    .build());

            finish();
        }
    }

    /**
     * Left empty, so the back key does nothing and the guide can be left only through its two
     * buttons.
     */
    @Override
    public void onBackPressed() {

    }
}
