/*
 * Hosts the match list screen: a pager with two tabs, a filterable match list page and a
 * subscribed page, paired by index with the "matches" and "subscribed" titles. The subscribed page
 * reports its count through onCountChanged, which hands the count to a runnable on the main
 * thread. start launches the screen without extras.
 */
package com.fentedex.news.football.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.util9.AppUtilHolder;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.football.adapter.LeagueAdapter;
import com.fentedex.news.football.fragment.MatchFilterFragment;
import com.fentedex.news.football.fragment.MatchFragment;
import com.fentedex.news.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

public class MatchListActivity extends BaseAccountAuthenticatorActivity implements MatchFragment.OnCountListener {


    public AppCompatImageView backButton;
    public TabLayout tabLayout;
    public List<Fragment> fragments = new ArrayList<>();
    public RtlViewPager viewPager;


    /**
     * Adds no extras, since onCreate reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MatchListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCountChanged(int count) {
        // Posted to the main thread, so the count callback may arrive from any thread before any
        // view is touched.
        AppUtilHolder.postMain(new ActionRunnable(this, count));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_match_all);
        backButton = findViewById(R.id.iv_back);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.ry);

        // The filter page gets empty strings for both of its parameters.
        Fragment mainFragment = new MatchFilterFragment();
        Bundle args0 = new Bundle();
        args0.putString("param1", "");
        args0.putString("param2", "");
        mainFragment.setArguments(args0);
        this.fragments.add(mainFragment);


        Fragment matchFragment = new MatchFragment();
        Bundle args = new Bundle();
        args.putString("title", "Subscribed");
        matchFragment.setArguments(args);
        this.fragments.add(matchFragment);

        // Titles match the fragments list by index, so the two lists must change together.
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.matches));
        titles.add(getString(R.string.subscribed));

        LeagueAdapter leagueAdapter = new LeagueAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(leagueAdapter);

        tabLayout.setupWithViewPager(viewPager);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchListActivity.this.onBackPressed();
            }
        });
    }
}
