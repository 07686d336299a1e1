/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves and which plays through the YouTube app's service. That service is not rebuilt:
 * the player that an initialised provider hands over; none is ever handed over here.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer extends b_2 {
    void loadVideo(String videoId);

    void play();

    void pause();

    void release();

    void setFullscreen(boolean fullscreen);

    boolean isPlaying();

    int getDurationMillis();

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    /** What can start a player. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** a: loading; b: ad started; e: video started; f: video ended. */
    interface PlayerStateChangeListener {
        void a();

        void onLoaded(String videoId);

        void b();

        void e();

        void f();

        void onError(ErrorReason reason);
    }

    /** a: playing; c: stopped; d: paused. */
    interface PlaybackEventListener {
        void a();

        void onBuffering(boolean isBuffering);

        void c();

        void onSeekTo(int newPositionMillis);

        void d();
    }

    enum ErrorReason {
        EMBEDDING_DISABLED,
        BLOCKED_FOR_APP,
        NOT_PLAYABLE,
        NETWORK_ERROR,
        UNAUTHORIZED_OVERLAY,
        PLAYER_VIEW_TOO_SMALL,
        PLAYER_VIEW_NOT_VISIBLE,
        EMPTY_PLAYLIST,
        AUTOPLAY_DISABLED,
        USER_DECLINED_RESTRICTED_CONTENT,
        USER_DECLINED_HIGH_BANDWIDTH,
        UNEXPECTED_SERVICE_DISCONNECTION,
        INTERNAL_ERROR,
        UNKNOWN
    }
}
