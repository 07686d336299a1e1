/*
 * Contract that callers use to drive a video view: bind a player and its callback, reset, control
 * screen wake, fullscreen mode and back presses, and reach its listeners and PlayerView2.
 */
package com.news.player.widget;

import callback.PlayCallback;
import app.player.listener.PlayViewListener;
import playerview.PlayerView2;
import app.player.PlayInfo;

public interface VideoViewApi {
    void bindPlayer(PlayInfo playInfo, PlayCallback callback);

    void reset();

    void allowScreenOff();
    void keepScreenOn();

    BaseVideoView.PlaybackEventListener getEventListener();

    PlayViewListener getPlayViewListener();

    boolean onBackPressed();

    void setVerticalFullScreen(boolean flag);

    PlayerView2 getPlayerView();
}
