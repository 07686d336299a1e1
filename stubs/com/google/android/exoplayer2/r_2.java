/*
 * The short name that the code gives ExoPlayer's Player (com.google.android.exoplayer2, served
 * 2.14.2), with the short names of the calls that the code makes on a player: l()/x() the current
 * window index, d(window, position) and J(position) seek, n(play) and e() set and read
 * play-when-ready, c() the timeline, a() the playback parameters, m() the player error, E() the
 * next window index, P() the playback suppression reason, I() the current media item, Z(reset)
 * stops, T() releases, f(listener) adds a listener and b(listener) removes it. c_2 is the
 * listener whose short-named callbacks the served player's events reach; d_2 the flags of one
 * round of events.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;

public interface r_2 extends Player {
    default int l() {
        return getCurrentWindowIndex();
    }

    default int x() {
        return getCurrentWindowIndex();
    }

    default void d(int windowIndex, long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    default void J(long positionMs) {
        seekTo(positionMs);
    }

    default void n(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    default boolean e() {
        return getPlayWhenReady();
    }

    default Timeline c() {
        return getCurrentTimeline();
    }

    default PlaybackParameters a() {
        return getPlaybackParameters();
    }

    default ExoPlaybackException m() {
        return getPlayerError();
    }

    default int E() {
        return getNextWindowIndex();
    }

    default int P() {
        return getPlaybackSuppressionReason();
    }

    default Object I() {
        return getCurrentMediaItem();
    }

    default void Z(boolean reset) {
        stop(reset);
    }

    default void T() {
        release();
    }

    default void f(Player.EventListener listener) {
        addListener(listener);
    }

    default void b(Player.EventListener listener) {
        removeListener(listener);
    }

    /**
     * A player and video listener under the short names of its callbacks: K(reason) position
     * discontinuity, T(playWhenReady, state) player state changed, w(error) player error,
     * U(groups, selections) tracks changed, p(parameters) playback parameters changed, g(loading)
     * loading changed, V(width, height, rotation, ratio) video size changed, a() first frame
     * rendered, c() seek processed, R(player, flags) one round of events ended.
     */
    interface c_2 extends Player.EventListener, VideoListener {
        default void K(int reason) {
        }

        default void T(boolean playWhenReady, int playbackState) {
        }

        default void w(ExoPlaybackException error) {
        }

        default void U(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        default void p(PlaybackParameters playbackParameters) {
        }

        default void g(boolean isLoading) {
        }

        default void V(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        }

        default void a() {
        }

        default void c() {
        }

        default void R(r_2 player, d_2 events) {
        }

        @Override
        default void onPositionDiscontinuity(int reason) {
            K(reason);
        }

        @Override
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            T(playWhenReady, playbackState);
        }

        @Override
        default void onPlayerError(ExoPlaybackException error) {
            w(error);
        }

        @Override
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            U(trackGroups, trackSelections);
        }

        @Override
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            p(playbackParameters);
        }

        @Override
        default void onIsLoadingChanged(boolean isLoading) {
            g(isLoading);
        }

        @Override
        default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            V(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        }

        @Override
        default void onRenderedFirstFrame() {
            a();
        }

        @Override
        default void onSeekProcessed() {
            c();
        }

        @Override
        default void onEvents(Player player, Player.Events events) {
            if (player instanceof r_2) {
                R((r_2) player, new d_2(events));
            }
        }
    }

    /** The events of one round (Player.Events), as the flags they were made from. */
    final class d_2 {
        public final Object flags;

        public d_2(Object flags) {
            this.flags = flags;
        }
    }
}
