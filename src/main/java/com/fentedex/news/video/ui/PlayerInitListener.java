/*
 * Receives the YouTube player initialization result for VideoDetailActivity. On success it stores
 * the player on the activity, cues the video's URL unless the player was restored, and attaches a
 * fullscreen handler, a PlaybackProgressListener and a PlayerEventListener. Both listeners share
 * this object's lastPlayStart. On failure it reports the error and either shows the library's
 * recovery dialog or opens the YouTube app. The activity's request codes route both back to
 * onActivityResult, which initializes again.
 */
package com.fentedex.news.video.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;


import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListVideo;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import utils.AppUtils;

import intents.YouTubeIntents;

import playerimpl.PlayerBridgeRunnable;
import playerimpl.YouTubePlayerWrapper;

import java.util.List;

import remote.RemoteCallException;

public final class PlayerInitListener implements YouTubePlayer.OnInitializedListener {

    /**
     * Play start in milliseconds, written by PlaybackProgressListener.d(); 0 means playback has
     * not started.
     */
    public long lastPlayStart;

    public final VideoDetailActivity activity;

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Stored first, so onBackPressed can leave YouTube fullscreen even when cueing fails.
        activity.youTubePlayer = player;
        // A restored player keeps its previous video, so only a fresh player is cued, and only
        // when the URL is non-empty.
        if (!wasRestored) {
            ListVideo video = activity.video;
            String videoUrl = video == null ? null : video.videoUrl;
            boolean isEmpty = (videoUrl == null || videoUrl.length() == 0);
            if (!isEmpty) {
                if (player != null) {
                    try {
                        ((YouTubePlayerWrapper) player).cueVideo(videoUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (player != null) {
            // The player's full-screen changes land in the activity's flag, which Back reads.
            ((YouTubePlayerWrapper) player).setFullscreenHandler(fullscreen -> activity.fullscreen = fullscreen);
        }

        if (player != null) {
            PlaybackProgressListener playbackEventListener1 = new PlaybackProgressListener(player, this, activity);
            YouTubePlayerWrapper wrapper = (YouTubePlayerWrapper) player;
            try {
                // The playback listener is set on the embedded player through
                // PlayerBridgeRunnable. A RemoteException from that call is rethrown unchecked as
                // RemoteCallException.
                wrapper.embeddedPlayer.setPlaybackEventListener(new PlayerBridgeRunnable(wrapper, playbackEventListener1));
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }

        if (player != null) {
            PlayerEventListener playbackEventListener1 = new PlayerEventListener(activity, player, this);
            ((YouTubePlayerWrapper) player).setPlayerStateListener(playbackEventListener1);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {

        // Every failure is reported first, with the error's string form as the parameter.
        AnalyticsReporter.report(new Report.Builder().action("youtube_api_err").sourceType("1").itemId(activity.video == null ? null : activity.video.id)
                .refer("video_detail").actionParam(String.valueOf(error)).build());
        // Recoverable errors show the library's dialog, unless the activity is finishing. Its
        // result comes back with errorDialogRequest and triggers another initialize.
        if (error.isUserRecoverableError() && !activity.isFinishing()) {
            error.getErrorDialog(activity, activity.errorDialogRequest).show();
        } else if (error == YouTubeInitializationResult.ERROR_CONNECTING_TO_SERVICE) {
            // When the service cannot be reached, the video is opened in the YouTube app for a
            // result if any activity resolves the intent. Otherwise the service-missing dialog is
            // shown; other errors get only the report.
            Intent intent = YouTubeIntents.createIntent(activity, AppUtils.getYouTubePackage(),
                    activity.video == null ? null : activity.video.videoUrl, 0, true, true);
            List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 0);

            if (resolveInfos.isEmpty() == false) {
                activity.startActivityForResult(intent, activity.playerRequestCode);
            } else {
                YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(activity, activity.errorDialogRequest).show();
            }
        }
    }

    public PlayerInitListener(VideoDetailActivity activity) {
        this.activity = activity;
    }
}
