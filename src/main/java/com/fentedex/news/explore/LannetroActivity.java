/*
 * Hosts LannetroListFragment under a back-button header titled lannetro, passing it the location from
 * the launching intent and whether this creation started without saved state. start builds that
 * intent, and onResume and onPause time each foreground span for AnalyticsReporter.
 * onSaveInstanceState gives super a throwaway bundle, so outState never receives the activity's
 * saved state.
 */
package com.fentedex.news.explore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.click3.RoutingClickListener;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.lannetro.fragment.LannetroListFragment;
import com.galviza.britenex.R;

public class LannetroActivity extends NewsBaseActivity {

    public String location;
    public long resumeTime;
    /**
     * True when onCreate received no saved state; set before the fragment is built so it can
     * travel in the fragment's arguments.
     */
    public boolean savedInstanceStateNull;

    public static void start(Context context, String refer, String location) {
        Intent intent = new Intent(context, LannetroActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("refer", refer);
        intent.putExtra("key_location", location);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedInstanceStateNull = savedInstanceState == null;
        setContentView(R.layout.more_activity_with_back);
        String refer = null;
        if (getIntent() != null) {
            refer = getIntent().getStringExtra("refer");
            // location stays null when the intent has no key_location extra, and that null is
            // passed on to the fragment unchanged.
            location = getIntent().getStringExtra("key_location");
        }

        AppCompatImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.lannetro);
        ivBack.setOnClickListener(new RoutingClickListener(this));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new LannetroListFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("KEY_IS_SAVED_INSTANCE_STATE_NULL", savedInstanceStateNull);
        arguments.putString("key_location", location);
        fragment.setArguments(arguments);
        fragmentTransaction.replace(R.id.view_content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void onPause() {
        super.onPause();
        long duration = System.currentTimeMillis() - resumeTime;
        // Same guard as the video screen: it needs a prior onResume and a positive span. Example:
        // resumed at 20,000 ms and paused at 20,750 ms reports 750 ms.
        if (duration > 0 && resumeTime > 0) {
            AnalyticsReporter.report(new Report.Builder()
                    .action("03")
                    .refer("LannetroActivity")
                    .intervalTime(duration)
                    .build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // An empty bundle is saved so the fragments are not restored
        Bundle saveState = new Bundle();
        // super writes into saveState, which is dropped, and outState is left exactly as it was
        // handed in.
        super.onSaveInstanceState(saveState);
    }
}
