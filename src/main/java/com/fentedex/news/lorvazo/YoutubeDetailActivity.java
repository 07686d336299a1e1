/*
 * Plays one YouTube video ("video_id" extra) of a live event's update in a player fragment that
 * fills the screen. YoutubeDetailInitListener loads the video and starts it on Wi-Fi, or on other
 * networks when the user allows it; after the player's recovery dialog (request code 1) the
 * player is set up again. Back leaves the player's full screen before closing the page.
 */
package com.fentedex.news.lorvazo;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fentedex.news.base.NewsBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;

import app.callback2.YoutubeDetailInitListener;
import app.util9.PrefsCache;
import app.common.AppUtils;

public class YoutubeDetailActivity extends NewsBaseActivity {
    public static final int defaultFlag = 0;

    public YouTubePlayer player;
    public boolean autoPlayNonWifi = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true);
    public YouTubePlayerSupportFragmentX playerFragment;
    public YouTubePlayer.OnInitializedListener playerCallback;
    /**
     * Written by the player's full-screen listener (SwitchingCallback); Back leaves full screen
     * first.
     */
    public boolean isPlayerFullscreen = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.custom);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        playerCallback = new YoutubeDetailInitListener(this, getIntent().getStringExtra("video_id"));
        playerFragment = new YouTubePlayerSupportFragmentX();
        getSupportFragmentManager().beginTransaction().add(android.R.id.custom, playerFragment).commitAllowingStateLoss();
        playerFragment.initialize(AppUtils.getYoutubeKey(), playerCallback);
    }

    @Override
    public void onBackPressed() {
        if (isPlayerFullscreen && player != null) {
            player.setFullscreen(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && playerFragment != null) {
            playerFragment.initialize(AppUtils.getYoutubeKey(), playerCallback);
        }
    }
}
