/*
 * Stand-in for ByteDance's AlphaPlayer (com.ss.ugc.android.alpha_player), which no registry
 * serves: the controller of the transparent-video gift player. The video engine is not rebuilt:
 * a started video plays through Android's MediaPlayer, which AlphaPlayer decodes with, unseen, and
 * ends when the player completes it; one that it can't play ends at once, so gift queues move on.
 * It is made with a context, a lifecycle owner, the kind of view to render into and the media
 * player to decode with (both kept as they are); g is the player action listener (IPlayerAction:
 * startAction, C end, onVideoSizeChanged), f the monitor (monitor: success, view type, what, extra, message),
 * e the state. attachView/attachAlphaView and detachView put it on or take it off a view group, release() stops
 * it for good. As the gift views' PlayerView2 it plays a request's path (setListener), attaches
 * and detaches (attachTo, detachFrom) and stops.
 */
package com.ss.ugc.android.alpha_player.controller;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.player2.PlayerState;
import player.alpha.PlayerView2;
import view.scale.MediaRequest;

public class PlayerController implements bi.IPlayerController, PlayerView2 {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final Object viewType;
    public final Object mediaPlayer;
    /** The player action listener. */
    public ai.IPlayerAction g;
    /** The monitor. */
    public ai.IMonitor f;
    /** The player's state. */
    public PlayerState e = PlayerState.NOT_PREPARED;
    private ViewGroup container;
    private MediaPlayer player;
    private final Handler main = new Handler(Looper.getMainLooper());

    public PlayerController(Context context, LifecycleOwner lifecycleOwner, Object viewType, Object mediaPlayer) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewType = viewType;
        this.mediaPlayer = mediaPlayer;
    }

    public ai.IPlayerAction g() {
        return g;
    }

    @Override
    public void attachAlphaView(ViewGroup parent) {
        attachView(parent);
    }

    public void attachView(ViewGroup parent) {
        container = parent;
    }

    @Override
    public void attachTo(ViewGroup container) {
        attachView(container);
    }

    @Override
    public void detachFrom(ViewGroup container) {
        detachView(container);
    }

    /** Plays the request's video. */
    @Override
    public void setListener(MediaRequest mediaRequest) {
        start(mediaRequest.path);
    }

    @Override
    public void stop() {
        f();
    }

    public void detachView(ViewGroup parent) {
        if (container == parent) {
            container = null;
        }
    }

    /** Plays the video at the path until the media player completes it, or ends it at once if it can't. */
    public void start(String path) {
        if (e == PlayerState.RELEASE) {
            return;
        }
        e = PlayerState.STARTED;
        if (g != null) {
            g.startAction();
        }
        try {
            player = new MediaPlayer();
            player.setOnCompletionListener(done -> f());
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception notPlayable) {
            main.post(this::f);
        }
    }

    /** Ends the video: the state goes to paused and the action listener hears the end. */
    public void f() {
        if (e == PlayerState.RELEASE) {
            return;
        }
        stopPlayer();
        e = PlayerState.PAUSED;
        if (g != null) {
            g.C();
        }
    }

    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void release() {
        main.removeCallbacksAndMessages(null);
        stopPlayer();
        e = PlayerState.RELEASE;
        container = null;
    }

    /** Tells the monitor how a play went: j(controller, success, what, extra, message, defaults). */
    public static void j(PlayerController controller, boolean success, int what, int extra, String message, int defaults) {
        if (controller.f != null) {
            controller.f.monitor(success, String.valueOf(controller.viewType), what, extra, message);
        }
    }
}
