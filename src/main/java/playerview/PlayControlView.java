/*
 * The feed video player's control overlay: ExoPlayer's PlayerControlView (inflated from the
 * player view's layout as its exo_controller) with a top bar (back button and title), a
 * full-screen button, and the hooks the video views use. It hides itself through hideRunnable
 * after the show timeout unless auto-hide is off or it is told not to hide, and while a player is
 * set progressRunnable tells the listener and the position label the position, duration and
 * buffered position once a second.
 */
package playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galviza.britenex.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

import app.pushdetail.listeners.TaskRunnable;
import player.PlayerManager;

public class PlayControlView extends PlayerControlView {

    /** What the control view tells the video view: its back button, a tap, each progress update. */
    public interface PlayControlEvents {
        void onBackClick();

        void onControllerTap();

        default void onProgressChanged(long position, long duration, long bufferedPosition) {
        }

        default void onShow() {
        }

        default void onHide() {
        }
    }

    /** Runs hideAfterDelay() once the show timeout has passed. */
    public final Runnable hideRunnable = new TaskRunnable(this);
    public final Runnable progressRunnable = this::updateProgress;
    public View controlBar;
    public View extraView;
    public TextView titleView;
    public View topBar;
    public View backButton;
    public View fullScreenButton;

    private PlayControlEvents listener;
    private PlayerManager positionDuration;
    private int showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS;
    private boolean autoHideOff;
    private boolean dontHide;
    private boolean showPreview = true;
    private final StringBuilder timeBuilder = new StringBuilder();
    private final Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

    public PlayControlView(Context context) {
        this(context, null);
    }

    public PlayControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, attrs);
        topBar = findViewById(R.id.exo_control_top);
        titleView = findViewById(R.id.exo_control_title);
        controlBar = findViewById(R.id.exo_control_bar);
        extraView = findViewById(R.id.exo_control_extra);
        backButton = findViewById(R.id.exo_control_back);
        fullScreenButton = findViewById(R.id.exo_full_screen);
        if (backButton != null) {
            backButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBackClick();
                }
            });
        }
        super.setShowTimeoutMs(0);
        // A touch that no button takes is a tap on the controller; it goes on to the player view,
        // which hides the controls or shows them again for the timeout.
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                cancelPendingHide();
                if (listener != null) {
                    listener.onControllerTap();
                }
            }
            return false;
        });
        addVisibilityListener(visibility -> {
            if (visibility == VISIBLE) {
                scheduleHide();
            } else {
                cancelPendingHide();
            }
            if (listener != null) {
                if (visibility == VISIBLE) {
                    listener.onShow();
                } else {
                    listener.onHide();
                }
            }
        });
        DefaultTimeBar timeBar = getTimeBar();
        if (timeBar != null) {
            timeBar.addListener(new TimeBar.OnScrubListener() {
                @Override
                public void onScrubStart(TimeBar bar, long position) {
                    cancelPendingHide();
                }

                @Override
                public void onScrubMove(TimeBar bar, long position) {
                }

                @Override
                public void onScrubStop(TimeBar bar, long position, boolean canceled) {
                    scheduleHide();
                }
            });
        }
    }

    public void setListener(PlayControlEvents listener) {
        this.listener = listener;
    }

    /** The label view told the position and duration (with their texts) on each update. */
    public void setExoPositionDuration(PlayerManager view) {
        this.positionDuration = view;
    }

    public void setScrubListener(TimeBar.OnScrubListener scrubListener) {
        DefaultTimeBar timeBar = getTimeBar();
        if (timeBar != null) {
            timeBar.addListener(scrubListener);
        }
    }

    @Nullable
    public DefaultTimeBar getTimeBar() {
        View view = findViewById(R.id.exo_progress);
        return view instanceof DefaultTimeBar ? (DefaultTimeBar) view : null;
    }

    /**
     * The library's own timer is left off (0); this view hides itself after the given time
     * instead, so that cancelPendingHide, setAutoHideEnabled and setDontHide reach every hide.
     */
    @Override
    public void setShowTimeoutMs(int showTimeoutMs) {
        this.showTimeoutMs = showTimeoutMs;
        super.setShowTimeoutMs(0);
        scheduleHide();
    }

    @Override
    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }

    public void setAutoHideEnabled(boolean enabled) {
        autoHideOff = !enabled;
        if (enabled) {
            scheduleHide();
        } else {
            cancelPendingHide();
        }
    }

    /** True keeps the controls shown: they are shown now and nothing hides them. */
    public void setDontHide(Boolean dontHide) {
        this.dontHide = Boolean.TRUE.equals(dontHide);
        if (this.dontHide) {
            cancelPendingHide();
            show();
        }
    }

    /**
     * The surface that takes the player's gestures: the whole controller. A screen that handles
     * taps itself (the full-screen list, which keeps the controls shown) sets its own touch
     * listener on it.
     */
    public View getGestureView() {
        return this;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    @Override
    public void hide() {
        if (!dontHide) {
            super.hide();
        }
    }

    /** Hides the controls now, whatever hides them otherwise. */
    public void hideControls() {
        cancelPendingHide();
        super.hide();
    }

    /** The timed hide that hideRunnable runs. */
    public void hideAfterDelay() {
        if (!autoHideOff && !dontHide) {
            hide();
        }
    }

    public void cancelPendingHide() {
        removeCallbacks(hideRunnable);
    }

    private void scheduleHide() {
        cancelPendingHide();
        if (!autoHideOff && !dontHide && showTimeoutMs > 0 && isVisible()) {
            postDelayed(hideRunnable, showTimeoutMs);
        }
    }

    public void cancelProgressUpdates() {
        removeCallbacks(progressRunnable);
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        super.setPlayer(player);
        refresh();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgressUpdates();
        cancelPendingHide();
    }

    /** One progress update now; the updates go on while a player is set and this is attached. */
    public void refresh() {
        updateProgress();
    }

    private void updateProgress() {
        cancelProgressUpdates();
        Player player = getPlayer();
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = Math.max(0, player.getDuration());
        long bufferedPosition = player.getBufferedPosition();
        if (listener != null) {
            listener.onProgressChanged(position, duration, bufferedPosition);
        }
        if (positionDuration != null) {
            positionDuration.setPositionAndDuration(position, duration,
                    Util.getStringForTime(timeBuilder, timeFormatter, position),
                    Util.getStringForTime(timeBuilder, timeFormatter, duration));
        }
        if (isAttachedToWindow()) {
            postDelayed(progressRunnable, 1000);
        }
    }

    /** Back to the inline state: the full-screen button shows "enter" again, no hide pending. */
    public void resetState() {
        cancelPendingHide();
        if (fullScreenButton != null) {
            fullScreenButton.setSelected(false);
        }
    }

    /** The full-screen button to its exit state (a selected button). */
    public void enterFullScreenMode() {
        if (fullScreenButton != null) {
            fullScreenButton.setSelected(true);
        }
    }

    public void enterFullScreen() {
        enterFullScreenMode();
    }

    public void setControlTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setControlTopVisibility(int visibility) {
        if (topBar != null) {
            topBar.setVisibility(visibility);
        }
    }

    public void setControlBackVisibility(int visibility) {
        if (backButton != null) {
            backButton.setVisibility(visibility);
        }
    }
}
