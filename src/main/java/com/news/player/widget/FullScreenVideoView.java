/*
 * Assembles the player stack and holds the state its subclass shares for fullscreen handling. The
 * constructor places a PlayerView2 inside this frame, a progress view inside the player view, and
 * gesture, preview and hint overlays in the player's overlay frame, then shows only the preview.
 * Entering fullscreen, done by the subclass, moves playerView into the activity's content root and
 * saves systemUiFlags. exitFullScreen moves it back, unregisters the orientation listener and
 * restores those flags. lockedPlayback, read once from attributes, decides whether controls and
 * hint buttons show at start and after leaving fullscreen.
 */
package com.news.player.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.Player;

import callback.PlayCallback;
import playerview.PlayControlView;
import playerview.PlayerView2;
import gesture.GestureComponent;
import player.overlay.GestureOverlayView;
import player.overlay.HintOverlayView;
import player.overlay.PlaybackProgressView;
import player.overlay.VideoPreviewView;
import styles.StyleAttrs;

/**
 * Common player visual component
 * */
public abstract class FullScreenVideoView extends FrameLayout {

    public PlayControlView controlView;
    public HintOverlayView placeholderLayout;
    public PlaybackProgressView progressLayout;
    public VideoPreviewView previewLayout;
    public GestureOverlayView gestureLayout;
    public PlayerView2 playerView;
    /**
     * Set through setPlayCallback; the subclass's replay tap calls it.
     */
    public PlayCallback playCallback;

    public BaseVideoView.PlaybackEventListener eventListener;

    /**
     * When true, the controls and the back and more hint buttons stay hidden at start and after
     * exiting fullscreen.
     */
    public boolean lockedPlayback;
    /**
     * True while playerView sits in the activity's content root; onBackPressed and
     * onWindowFocusChanged test it.
     */
    public boolean fullScreen;
    public boolean verticalFullScreen;

    /**
     * Must be set before any fullscreen, back or screen-flag call, since all of them dereference
     * it.
     */
    public Activity activity;
    /**
     * Registered only when entering landscape fullscreen.
     */
    public OrientationSensorListener orientationListener;
    /**
     * System UI visibility saved when entering fullscreen and restored on exit; zero until the
     * first entry.
     */
    public int systemUiFlags = 0;

    public FullScreenVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Built first because the control view is taken from it; every child view gets the same
        // attrs and style.
        playerView = new PlayerView2(getContext(), attrs, defStyleAttr);
        playerView.setBackgroundColor(Color.BLACK);
        controlView = playerView.getPlayControlView();
        placeholderLayout = new HintOverlayView(getContext(), attrs, defStyleAttr);
        gestureLayout = new GestureOverlayView(getContext(), attrs, defStyleAttr);
        progressLayout = new PlaybackProgressView(getContext(), attrs, defStyleAttr);
        previewLayout = new VideoPreviewView(getContext(), attrs, defStyleAttr);

        addView(playerView, params);
        // The progress view is a child of the player view, so it moves with it into and out of
        // fullscreen.
        playerView.addView(progressLayout, params);

        boolean lockedPlayback = false;
        if (attrs != null) {
            TypedArray a = null;
            try {
                a = getContext().getTheme().obtainStyledAttributes(attrs, StyleAttrs.VIDEO_VIEW_ATTRS, 0, 0);
                // Reads index 4 of StyleAttrs.VIDEO_VIEW_ATTRS, which stays false when absent or
                // when attrs is null.
                lockedPlayback = a.getBoolean(4, false);
            } finally {
                if (a != null) {
                    a.recycle();
                }
            }
        }
        this.lockedPlayback = lockedPlayback;

        // The controller hides after 2000 ms without interaction.
        playerView.setControllerShowTimeoutMs(2000);

        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
        // Each overlay is appended at the current child count, so later ones draw on top: gesture
        // first, then preview, with the hint layer uppermost.
        overlayFrameLayout.addView(gestureLayout, overlayFrameLayout.getChildCount());
        overlayFrameLayout.addView(previewLayout, overlayFrameLayout.getChildCount());
        overlayFrameLayout.addView(placeholderLayout, overlayFrameLayout.getChildCount());
        if (lockedPlayback) {
            if (controlView != null) {
                controlView.hideControls(); // Prevent initial display
            }
            placeholderLayout.backHintButton.setVisibility(View.GONE); // Prevent initial display
            placeholderLayout.moreHintButton.setVisibility(View.GONE); // Prevent initial display
        } else {
            showPlayerControls();
        }

        // Initial state: preview shown, hint and progress layers hidden.
        setPreviewVisibility(View.VISIBLE);
        setPlaceholderVisibility(View.GONE);
        setProgressVisibility(View.GONE);
    }

    /**
     * Watches accelerometer x, which nears ±9.8 m/s² when the device lies on its side, and
     * requests the matching landscape orientation.
     */
    public class OrientationSensorListener implements SensorEventListener {
        public long lastRotateTime = 0;
        @Override
        public void onSensorChanged(SensorEvent event){
            float[] values = event.values;
            float x = values[0]; // x轴方向的重力加速度，向右为正
            float y = values[1];
            float z = values[2];

            // Only readings past ±9 count, with at most one rotation per 1500 ms. For example, x =
            // 9.6 at 0 ms gives landscape, x = -9.7 at 1000 ms is ignored, and the same reading at
            // 1600 ms gives reverse landscape.
            if ((x < -9 || x > 9) && (System.currentTimeMillis() - lastRotateTime) > 1500) {
                if (x > 0) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                lastRotateTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy){

        }
    }

    public void setStarTimes(boolean flag) {
        placeholderLayout.setStarTimes(flag);
    }

    public View getGestureBrightnessLayout() {
        return gestureLayout.getBrightnessLayout();
    }

    public View getGestureProgressLayout() {
        return gestureLayout.getProgressLayout();
    }

    public View getGestureVolumeLayout() {
        return gestureLayout.getVolumeLayout();
    }

    /**
     * Returns the {@link PlayerView2}.
     * */
    public PlayerView2 getPlayerView(){
        return playerView;
    }

    public AppCompatImageView getPreview() {
        return previewLayout.getPreView();
    }

    public void setPreviewLayoutVisibility(int visibility) {
        previewLayout.setVisibility(visibility);
    }

    public void setPreviewDuration(String duration) {
        previewLayout.setPreviewDuration(duration);
    }

    public void exitFullScreen() {
        // Restores the controls to the state the constructor chose for lockedPlayback.
        if (lockedPlayback) {
            if (controlView != null) {
                controlView.hideControls();
            }
            placeholderLayout.backHintButton.setVisibility(View.GONE);
            placeholderLayout.moreHintButton.setVisibility(View.GONE);
        } else {
            showPlayerControls();
        }

        ViewGroup.LayoutParams videoParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Moves playerView back under this view; it must leave the content root first because a
        // view can have only one parent.
        ViewGroup parentView = (ViewGroup) playerView.getParent();
        if (parentView != null) {
            parentView.removeView(playerView);
        }
        addView(playerView, videoParams);
        setFullScreen(false);
        // Stops the accelerometer-driven rotation that landscape entry started.
        SensorManager manager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
        manager.unregisterListener(orientationListener);

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Forces portrait, then restores the system UI flags saved on entry.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 恢复进入全屏前的 systemUiVisibility
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }

    public void setVerticalFullScreen(boolean flag) {
        verticalFullScreen = flag;
    }

    public void setPlaceholderVisibility(int visibility) {
        if (placeholderLayout != null) {
            placeholderLayout.setVisibility(visibility);
        }
    }

    public void setProgressVisibility(int visibility) {
        if (progressLayout != null) {
            progressLayout.setVisibility(visibility);
        }
    }

    public void setPreviewVisibility(int visibility) {
        if (previewLayout != null) {
            previewLayout.setVisibility(visibility);
        }
    }

    public void setTitle(String title) {
        controlView.setControlTitle(title);
        previewLayout.setTitle(title);
    }

    private void setControlTopVisibility(int visibility) {
        if (controlView != null) {
            controlView.setControlTopVisibility(visibility);
        }
    }

    /**
     * One player feeds both the player view and the progress view; null detaches both.
     */
    public void setPlayer(Player player) {
        playerView.setPlayer(player);

        if (progressLayout != null) {
            progressLayout.setPlayer(player);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public boolean onBackPressed() {
        // Returns true when the press was used to leave fullscreen, and false so the caller
        // handles it otherwise.
        if (fullScreen) {
            exitFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // The immersive flags are applied again each time the window regains focus in fullscreen,
        // keeping the bars hidden after focus returns.
        if (fullScreen && hasWindowFocus) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    public void setGestureComponent(GestureComponent gestureComponent) {
    }

    /**
     * Shows the control bar and the hint buttons.
     */
    public void showPlayerControls() {
        // Shows the control bar and extra view and hides the title; the hint buttons are set
        // visible without a null check, so placeholderLayout must exist.
        if (controlView != null) {
            controlView.controlBar.setVisibility(View.VISIBLE);
            if (controlView.extraView != null) {
                controlView.extraView.setVisibility(View.VISIBLE);
            }
            if (controlView.titleView != null) {
                controlView.titleView.setVisibility(View.GONE);
            }
        }
        placeholderLayout.backHintButton.setVisibility(View.VISIBLE);
        placeholderLayout.moreHintButton.setVisibility(View.VISIBLE);
    }
}
