/*
 * Hosts VideosFragment under a back-button header titled video and reports how long the screen
 * stays in the foreground. onResume stamps resumeTime and onPause sends the elapsed span to
 * AnalyticsReporter, so each resume and pause pair yields at most one report. On destroy it calls
 * onResume on the app-wide PlayerManager.
 */
package com.fentedex.news.explore;

import app.player.PlayerManager;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;

import app.click3.SwitchClickListener;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.video.ui.VideosFragment;
import com.galviza.britenex.R;

public class VideoActivity extends NewsBaseActivity {

    /**
     * Milliseconds at the last onResume; 0 until the first resume.
     */
    public long resumeTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_with_back);
        String refer = null;
        if (getIntent() != null) {
            refer = getIntent().getStringExtra("refer");
        }

        AppCompatImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.video);
        ivBack.setOnClickListener(new SwitchClickListener(this));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.view_content, new VideosFragment());
        fragmentTransaction.commitAllowingStateLoss();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        PlayerManager.getInstance(BaseApp.getAppContext()).onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        long duration = System.currentTimeMillis() - resumeTime;
        // Both checks must hold: a resumeTime of 0 means onResume never ran, and a span of 0 or
        // less, as when the clock moves back, is skipped. Example: resumed at 10,000 ms and paused
        // at 12,500 ms reports 2,500 ms.
        if (duration > 0 &&  resumeTime > 0) {
            AnalyticsReporter.report(new Report.Builder()
                    .action("03")
                    .refer("VideoActivity")
                    .intervalTime(duration)
                    .build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }
}
