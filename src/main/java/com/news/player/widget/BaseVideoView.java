/*
 * Turns taps on overlay buttons into fullscreen switching, back handling, preview play, replay and
 * retry, and starts playback through the PlayerManager instance for its context. Callers set the
 * media with setMediaInfo and the host Activity with setActivity before playing. play and the
 * preview and retry taps return early without an activity, while the fullscreen and back paths
 * call into it directly. Control-bar events reach the caller's VideoViewListener through
 * ControlCallbackAdapter, and PlayViewEvents updates the overlays when playback starts or a load
 * fails. reset returns the view to its preview state and detaches the player so it can be bound
 * again.
 */
package com.news.player.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.PlayCallback;
import app.player.listener.PlayViewListener;
import app.player.PlayInfo;
import app.player.PlayerManager;
import app.player.VideoPlayerController;
import kotlin.jvm.internal.Intrinsics;

import com.galviza.britenex.R;

/**
 * Video View Entrance
 * */
public class BaseVideoView extends FullScreenVideoView implements VideoViewApi {

    public String title;
    public String url;
    public String showStyle;
    /**
     * Instance obtained for this view's context in the constructor; play and the preview tap go
     * through it, and retry uses its controller.
     */
    public PlayerManager playerManager;

    /**
     * Caller's callbacks for back, tap, retry, replay and preview play; may be null, and every use
     * checks it.
     */
    public VideoViewListener controlListener;

    public interface VideoViewListener {
        void onBackClick();
        void onRetry();
        void onReplay();
        void onControllerTap();
        void onPreviewPlay();
    }

    /**
     * Receives playback events; it is stored in the inherited eventListener field and read by
     * PlayViewEvents.
     */
    public interface PlaybackEventListener {
        void onPlaybackStart();

        void onPlayPosition(long progress);

        void onSeekPosition(long progress);

        void onPlaybackStop();

        void onPlaybackResume();

        void onVideoSizeChanged(int w, int h);

        void onProgressUpdate(long progress, long duration);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // clickListener is a field initializer, which Java runs before this constructor body, so
        // it is already set here; the overlay views were built by the superclass constructor.
        placeholderLayout.findViewById(R.id.exo_hint_back).setOnClickListener(clickListener);
        controlView.findViewById(R.id.exo_full_screen).setOnClickListener(clickListener);
        controlView.findViewById(R.id.exo_control_back).setOnClickListener(clickListener);
        previewLayout.findViewById(R.id.exo_preview_play).setOnClickListener(clickListener);
        previewLayout.findViewById(R.id.exo_preview_img).setOnClickListener(clickListener);
        placeholderLayout.findViewById(R.id.exo_replay_txt).setOnClickListener(clickListener);
        placeholderLayout.findViewById(R.id.exo_error_continue_retry).setOnClickListener(clickListener);

        // The adapter reads controlListener at event time, so setListener may be called after
        // construction.
        controlView.setListener(new ControlCallbackAdapter(this));

        playerManager = PlayerManager.getInstance(context);
    }

    @Override
    public void bindPlayer(PlayInfo playInfo, PlayCallback callback) {
        // The callback is stored before the player is attached; replay taps later call it.
        setPlayCallback(callback);
        // playInfo must be a VideoPlayerController or the cast throws ClassCastException; its
        // player goes to both the player view and the progress view.
        setPlayer(((VideoPlayerController) playInfo).getPlayer());
    }

    @Override
    public void allowScreenOff() {
        // Undoes keepScreenOn; both need activity to be set.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public PlaybackEventListener getEventListener() {
        return eventListener;
    }

    @Override
    public PlayViewListener getPlayViewListener() {
        // Returns a new inner instance on each call, acting on this view's overlays.
        return new PlayViewEvents();
    }

    @Override
    public void reset() {
        // Reset order: hide the controller and overlays, stop progress updates, clear control
        // timers, then detach the player and bring back the preview.
        playerView.setControllerAutoShow(false);
        playerView.hideController();
        placeholderLayout.setPlaybackVisibility(GONE);

        if (gestureLayout != null) {
            gestureLayout.setVisibility(GONE);
        }
        setPlaceholderVisibility(GONE);
        setProgressVisibility(GONE);
        if (progressLayout != null) {
            // Drops any pending progress update so it cannot run after the player is detached.
            progressLayout.removeCallbacks(progressLayout.updateRunnable);
            if (progressLayout.player != null) {
                progressLayout.player.removeListener(progressLayout);
                // Cleared so a second reset skips this block.
                progressLayout.player = null;
            }
        }
        controlView.resetState();
        controlView.refresh();
        // Pending hide and progress runnables on the control view are removed so they do not fire
        // on the reset view.
        controlView.removeCallbacks(controlView.hideRunnable);
        controlView.removeCallbacks(controlView.progressRunnable);

        // Null detaches the player from both the player view and the progress view.
        setPlayer(null);
        setPreviewVisibility(VISIBLE);
    }

    public void keepScreenOn() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setListener(VideoViewListener listener) {
        this.controlListener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setMediaInfo(String title, @NonNull String url, String showStyle) {
        this.url = url;
        this.title = title;
        this.showStyle = showStyle;
    }

    public void setEventListener(PlaybackEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Does nothing until setActivity has been called; title, showStyle and url come from
     * setMediaInfo.
     */
    public void play() {
        if (activity == null) {
            return;
        }
        playerManager.play(title, showStyle, url, BaseVideoView.this);
    }

    /**
     * Dispatches by view id; the constructor attaches this same listener to all seven buttons.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.exo_full_screen) {
                // The fullscreen button toggles: in fullscreen it exits, otherwise it enters in
                // one of two modes.
                if (fullScreen) {
                    exitFullScreen();
                } else {
                    if (controlView != null) {
                        controlView.enterFullScreen();
                    }
                    // In fullscreen the hint layer shows the back button in place of the more
                    // button.
                    placeholderLayout.moreHintButton.setVisibility(View.GONE);
                    placeholderLayout.backHintButton.setVisibility(View.VISIBLE);

                    // Portrait fullscreen locks the orientation to portrait and registers no
                    // sensor listener.
                    if (verticalFullScreen) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        // playerView leaves its current parent and is added to the activity's
                        // content root at full size. Removing it first is needed because a view
                        // that has a parent cannot be added again.
                        ViewGroup decorViewGroup = (ViewGroup)activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                        ViewGroup.LayoutParams videoParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ViewGroup parentView = (ViewGroup) playerView.getParent();
                        if (parentView != null) {
                            parentView.removeView(playerView);
                        }
                        decorViewGroup.addView(playerView, videoParams);
                        setFullScreen(true);

                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Saved before the immersive flags are set, so exitFullScreen can restore
                        // the previous system UI state.
                        systemUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
                        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
                    } else{
                        ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                        ViewGroup.LayoutParams videoParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ViewGroup parentView = (ViewGroup) playerView.getParent();
                        if (parentView != null) {
                            parentView.removeView(playerView);
                        }
                        decorViewGroup.addView(playerView, videoParams);
                        setFullScreen(true);

                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Landscape fullscreen makes the same move into the content root, then
                        // forces landscape orientation.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        systemUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
                        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        activity.getWindow().getDecorView().setSystemUiVisibility(flags);

                        // An accelerometer listener flips between landscape and reverse landscape
                        // while in fullscreen; exitFullScreen unregisters it.
                        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                        orientationListener = new OrientationSensorListener();
                        manager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                    }
                }
            } else if (id == R.id.exo_control_back || id == R.id.exo_hint_back) {
                // Back exits fullscreen first, and only otherwise passes the press to the
                // activity.
                if (fullScreen) {
                    exitFullScreen();
                } else {
                    activity.onBackPressed();
                }
            } else if (id == R.id.exo_preview_play || id == R.id.exo_preview_img) {
                // Same guard as play; the listener hears of the tap before playback is requested.
                if (activity == null) {
                    return;
                }
                if (controlListener != null) {
                    controlListener.onPreviewPlay();
                }
                playerManager.play(title, showStyle, url, BaseVideoView.this);
            } else if (id == R.id.exo_replay_txt) {
                if (controlListener != null) {
                    controlListener.onReplay();
                }
                // Replay shows the progress view, hides the replay hint and lets the bound
                // PlayCallback restart playback.
                setProgressVisibility(View.VISIBLE);
                placeholderLayout.setReplayVisiblity(View.GONE);
                if (playCallback != null) {
                    playCallback.replay();
                }
            } else if (id == R.id.exo_error_continue_retry) {
                // The listener is told of the retry even when no activity is set and nothing
                // restarts.
                if (controlListener != null) {
                    controlListener.onRetry();
                }
                if (activity == null) {
                    return;
                }
                // Retry acts only if the manager already has a controller; the controller is
                // released, which forgets its url, and then plays the same title, style and url again.
                VideoPlayerController controller = playerManager.player;
                if (controller != null) {
                    Intrinsics.checkNotNullExpressionValue(showStyle, "showStyle");
                    Intrinsics.checkNotNullExpressionValue(url, "url");
                    controller.release();
                    controller.play(title, showStyle, url, BaseVideoView.this);
                }
            }
        }
    };

    public class PlayViewEvents implements PlayViewListener {

        /**
         * The video view these events belong to.
         */
        public BaseVideoView getOwner() {
            return BaseVideoView.this;
        }

        @Override
        public void onPlaybackStarted(boolean isPlaying) {
            // Start hides the preview, progress and playback hint layers, and passes isPlaying on
            // to the network hint.
            if (eventListener != null) {
                eventListener.onPlaybackStart();
            }
            placeholderLayout.setPlaybackVisibility(View.GONE);
            setPreviewVisibility(View.GONE);
            setProgressVisibility(View.GONE);
            if (placeholderLayout != null) {
                placeholderLayout.showNetworkHint(isPlaying);
            }
        }

        @Override
        public void onControlsHidden(int visibility) {
            // Shows the load-error hint and hides the controller with auto-show off, so the error
            // is not covered by controls.
            placeholderLayout.setPlaybackVisibility(View.GONE);
            setPreviewVisibility(View.GONE);
            setProgressVisibility(View.GONE);
            if (placeholderLayout != null) {
                placeholderLayout.showLoadError();

                playerView.setControllerAutoShow(false);
                playerView.hideController();
            }
        }
    }
}
