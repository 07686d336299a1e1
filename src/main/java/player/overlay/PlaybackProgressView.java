/*
 * Shows a disabled ExoPlayer DefaultTimeBar as a passive progress strip over the player. It
 * listens to the Player passed to setPlayer and acts as a PlayControlView visibility listener,
 * showing itself whenever the controls hide. updateProgress copies the player's values into the
 * time bar and reposts updateRunnable after a delay, which makes a refresh loop. The loop is
 * started by attaching to a window, setPlayer, setVisibility and the player callback T. It stops
 * when the view is GONE, when the player is idle or ended, or on detach, which also cancels the
 * pending post and unregisters the listener.
 */
package player.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.galviza.britenex.R;

import styles.StyleAttrs;
import app.pushdetail.listeners.TaskRunnable;

public class PlaybackProgressView extends FrameLayout implements PlayerControlView.VisibilityListener,Player.EventListener {

    public Player player;
    public DefaultTimeBar timeBar;
    public static final int DEFAULT_VALUE = 0;

    public Runnable updateRunnable;

    public PlaybackProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Alpha 00 makes the background fully transparent, so the video shows through.
        this.setBackgroundColor(Color.parseColor("#00000000"));
        int playingViewId = R.layout.exo_playing_hint_layout;

        if(attrs != null){
            // XML attrs are read first, then the theme's style referenced by defStyleAttr.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleAttrs.playingHint, defStyleAttr, 0);
            try {

                playingViewId = typedArray.getResourceId(0,R.layout.exo_playing_hint_layout);

            }finally {
                typedArray.recycle();
            }
        }

        LayoutInflater.from(context).inflate(playingViewId, this);

        // The cast requires the layout to hold a DefaultTimeBar under this id.
        timeBar = (DefaultTimeBar)findViewById(R.id.exo_playing_hint);

        ImageView downloadImage = (ImageView)findViewById(R.id.exo_download);

        ImageView muteImage = (ImageView)findViewById(R.id.exo_mute);


        // Disabling the bar keeps it display-only, so touches cannot scrub.
        timeBar.setEnabled(false);

        updateRunnable = new TaskRunnable(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(player != null){
            player.removeListener(this);
            player.addListener(this);
        }

        updateProgress();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the post keeps the loop from running after the view leaves the window.
        removeCallbacks(updateRunnable);

        if(player != null){
            player.removeListener(this);
        }

    }

    @Override
    public void onVisibilityChange(int visibility) {

        // Inverse of the controls: VISIBLE controls make this GONE, and any other value makes this
        // VISIBLE.
        setVisibility(visibility == VISIBLE ? GONE : VISIBLE);
    }


    public void setPlayer(Player player){
        // A null player is ignored and any earlier player is kept.
        if(player == null){return;}
        if(this.player != null && this.player != player){
            this.player.removeListener(this);
        }
        this.player = player;
        // Removing before adding keeps the same player from registering this listener twice.
        player.removeListener(this);
        player.addListener(this);
        updateProgress();
    }

    @Override
    public void setVisibility(int visibility) {
        // Going GONE does not cancel a pending post; when it runs, updateProgress returns early
        // and posts nothing, which ends the loop.
        super.setVisibility(visibility);
        updateProgress();
    }

    @Override
    public void onPlayerStateChanged(boolean playbackState, int reason) {
        updateProgress();

        // When the int argument equals Player.STATE_ENDED, the view is hidden, which also stops
        // further refreshes.
        if(reason == Player.STATE_ENDED){
            setVisibility(GONE);
        }
    }

    public final void updateProgress() {
        // INVISIBLE still updates and reschedules; only GONE stops the loop.
        if (getVisibility() == GONE) {
            return;
        }

        if(player != null){
            long position = player.getCurrentPosition();

            long bufferedPosition = player.getBufferedPosition();

            long duration = player.getDuration();

            if(timeBar != null){
                timeBar.setPosition(position);
                timeBar.setBufferedPosition(bufferedPosition);
                timeBar.setDuration(duration);
            }

            // Clearing first keeps at most one update pending, however many triggers arrive.
            removeCallbacks(updateRunnable);

            int playbackState =
                    player == null ? Player.STATE_IDLE : player.getPlaybackState();

            // In the idle or ended states nothing is reposted, so the bar freezes until another
            // trigger.
            if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
                long delayMs;
                if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                    float playbackSpeed = player.getPlaybackParameters().speed;
                    // Outside the range (0.1, 5.0] a flat 200 ms delay is used.
                    if (playbackSpeed > 0.1f && playbackSpeed <= 5.0f) {
                        // Align the next update with the media clock tick.
                        long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed));
                        // At speed 1 the period is 1000; position 12300 gives 1000 - 300 = 700 ms.
                        // At speed 0.5, round(2) gives a 500 period; 12300 % 500 = 300 gives 200,
                        // then 200 / 0.5 = 400 ms.
                        long mediaTimeDelayMs = mediaTimeUpdatePeriodMs - (position % mediaTimeUpdatePeriodMs);

                        // Skip to the following tick if the next one is too close.
                        if (mediaTimeDelayMs < mediaTimeUpdatePeriodMs / 5) {
                            // At speed 2, round(0.5) is 1, so the period is 1000; position 12950
                            // leaves 50, which is under 200, so it becomes 1050 and 1050 / 2 = 525
                            // ms.
                            mediaTimeDelayMs += mediaTimeUpdatePeriodMs;
                        }
                        delayMs =
                                playbackSpeed == 1 ? mediaTimeDelayMs : (long) (mediaTimeDelayMs / playbackSpeed);
                    } else {
                        delayMs = 200;
                    }
                } else {
                    // When the player is not playing in the ready state, a slower 1 s refresh is
                    // enough.
                    delayMs = 1000;
                }
                postDelayed(updateRunnable, delayMs);
            }

        }
    }

}
