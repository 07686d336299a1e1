package com.news.player.newplayer;

import app.audio.PlayViewCallback;

/**
 * 播放器标记接口
 * What the shared video player asks of the view it plays in: the view's player callbacks, whether
 * it is the view being played, and the clean-up steps when it lets go of the view.
 */
public interface PlayerMarker {
    PlayViewCallback getPlayViewListener();

    boolean isCurrentPlayer();

    void clearKeepScreenOn();

    void releasePlayer();

    void stopPlayback();
}
