/*
 * Opens a screen with a back button, a football title and a FootballTabFragment in its content
 * area. On the very first opening it also starts SelectTeamActivity and clears a preference flag
 * so later openings go straight to the feed.
 */
package com.fentedex.news.explore;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;

import app.click3.RoutingClickListener;
import app.util9.PrefsCache;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.football.activity.SelectTeamActivity;
import com.fentedex.news.fragment.ArticleListFragment;
import com.fentedex.news.fragment.FootballTabFragment;
import com.galviza.britenex.R;

public class FootballActivity extends NewsBaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_with_back);
        AppCompatImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.football);
        ivBack.setOnClickListener(new RoutingClickListener(this));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ArticleListFragment fragment = new FootballTabFragment();
        transaction.replace(R.id.view_content, fragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of possibly losing this transaction on restore.
        transaction.commitAllowingStateLoss();
        fragment.setUserVisibleHint(true);


       // Defaults to true, so a missing key counts as the first opening.
       Boolean isFirstClickFootball = PrefsCache.getNewsPrefs().getBoolean("firstClickFootball", true);
        if (isFirstClickFootball){
            startActivity(new Intent(this, SelectTeamActivity.class));
            // Written only after the team picker is started, so the picker appears at most once.
            PrefsCache.getNewsPrefs().edit().putBoolean("firstClickFootball", false).apply();
        }

    }
}
