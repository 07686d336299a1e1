/*
 * Draws a draggable floating mini player: a round cover that spins while audio plays and a ring
 * that shows progress, both driven by the PlayerControl passed to setPlayer. Progress, play state,
 * docking side, vertical offset and the tip-shown flag are static, so every instance shares them
 * and a new instance picks them up again in show(). PlayerEventListener is created on inflate,
 * registered in setPlayer and removed on detach; it starts or stops the rotation and the
 * progressUpdater loop, and getCurrentPosition keeps that loop going. Touch handling moves the
 * view and, on release, picks a side, clamps the vertical offset and posts an EmptyBean on the bus
 * that onAttachedToWindow subscribes to.
 */
package com.fentedex.news.listening.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.widget.CircleImageView;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.galviza.britenex.R;

import app.util4.ToastUtils;

import app.dispatch.CallbackDispatcher;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.disposables.CompositeDisposable;
import or.c_2;

import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.NetworkUtils;
import app.util9.ThreadPools;
import app.util9.UiEventHandler;

import display.DensityUtils;

import app.listening2.EmptyBean;
import app.listening2.PlayerControl;
import app.listening2.PlayerListener;
import app.listening2.ProgressHolder;

import app.click3.SwitchClickListener;

import app.listening.AudioPlayerClickListener;
import app.listening.AudioPlayerResetListener;

import app.dispatch4.ActionConsumer;

import app.country.CountryManager;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class AudioPlayerView extends ConstraintLayout {
    /**
     * Percent from 0 to 100, shared by all instances. It is written by progressUpdater on the main
     * thread and reset by the error callback.
     */
    public static volatile int progress;
    /**
     * Kept across instances. show() starts rotation only for 0, and setPlayState ignores -1.
     */
    public static int playState = 2;
    /**
     * Once true, the popup tip is never shown again while the process lives, because nothing
     * resets it.
     */
    public static boolean notificationShown;
    /**
     * Set when a drag is released and applied in updateLayoutSide, together with
     * savedTranslationY.
     */
    public static boolean alignedLeft = true;
    public static float savedTranslationY;
    public CircleImageView coverImage;
    public PlayerControl player;
    public PlayerListener audioListener;
    /**
     * Created in onFinishInflate, added in setPlayer and removed in onDetachedFromWindow.
     */
    public r_2.c_2 playerListener;
    public ValueAnimator rotationAnimator;
    /**
     * The down position, used only to measure the drag distance before the gesture is intercepted.
     */
    public float downX;
    public float downY;
    /**
     * The reference point for drag deltas in onTouchEvent, taken in view-local coordinates.
     */
    public float lastTouchX;
    public float lastTouchY;
    public CircleProgressView progressView;
    public CallbackDispatcher dataHolder;
    public PopupWindow tipPopup;
    /**
     * Holds the two bus subscriptions made on attach, so they can be disposed together on detach.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Also cancels any pending progress update, so the loop does not repost itself while the view
     * is gone.
     */
    public void stopPlayback() {
        if (null != player && player.isPlaying()) {
            player.pause();
        }
        removeCallbacks(progressUpdater);
        setVisibility(GONE);
    }

    /**
     * -1 means keep the current shared state.
     */
    public void setPlayState(int playbackState) {
        if (playbackState != -1) {
            playState = playbackState;
        }
    }

    /**
     * -1 redraws the stored progress without changing it.
     */
    public void updateProgress(int progressInt) {
        if (progressInt != -1) {
            progress = progressInt;
        }
        progressView.setProgress(progress);
    }

    public final void pauseRotation() {
        if (null != rotationAnimator) {
            rotationAnimator.pause();
        }
    }

    /**
     * Docking replaces the horizontal drag offset, which is why translationX is reset to 0. The
     * view is constrained to the parent's start or end edge with a 4dp margin, and -1 clears the
     * other side's constraint so the two do not conflict.
     */
    public final void updateLayoutSide() {
        setTranslationX(0);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        if (alignedLeft) {
            params.endToEnd = -1;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.setMarginStart(DensityUtils.dp2px(getContext(), 4));
        } else {
            params.startToStart = -1;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.setMarginEnd(DensityUtils.dp2px(getContext(), 4));
        }
        setLayoutParams(params);
        setTranslationY(savedTranslationY);
    }

    /**
     * Restores the shared state on a view that may be new. Only state 0 spins the cover; every
     * other listed state pauses it.
     */
    public void show() {
        setVisibility(VISIBLE);
        updateLayoutSide();
        switch (playState) {
            case -1:
            case 6:
                pauseRotation();
                break;
            case 0:
                startRotation();
                break;
            case 1:
            case 4:
                pauseRotation();
                break;
            case 2:
            case 5:
                pauseRotation();
                break;
            case 3:
                pauseRotation();
                break;
        }
        progressView.setProgress(progress);
    }

    /**
     * The animator is built once and reused until the view is detached. It turns the cover through 0 to 360 degrees every 6
     * seconds at a steady rate, repeating forever.
     */
    public final void startRotation() {
        if (null == rotationAnimator) {
            rotationAnimator = ValueAnimator.ofFloat(0, 360);
            rotationAnimator.setDuration(6000);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    coverImage.setRotation(value);
                }
            });
        }
        rotationAnimator.start();
    }

    /**
     * Does nothing without a player or a current article. Otherwise it loads the first image URL,
     * or the default drawable when there are none.
     */
    public final void loadCover() {
        if (null == player) {
            return;
        }
        ListArticle article = player.getCurrentArticle();
        if (null == article) {
            return;
        }
        if (null == article.imgUrls || article.imgUrls.isEmpty()) {
            coverImage.setImageResource(R.drawable.ic_follow_default);
        } else {
            ImageLoader.loadImageWithPlaceholder(
                getContext(),
                article.imgUrls.get(0),
                coverImage,
                R.drawable.ic_follow_default,
                R.drawable.ic_follow_default);
        }
    }

    /**
     * Each run calls getCurrentPosition, which also queues the next run, so the loop keeps itself
     * going until that method stops posting it. For example, position 30000 with duration 120000
     * gives (0.25 * 100) = 25 percent, which is set on dataHolder's target view.
     */
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPosition();
            CallbackDispatcher holder = AudioPlayerView.this.dataHolder;
            if (holder != null) {
                PlayerControl player = AudioPlayerView.this.player;
                if (player != null) {
                    long duration = player.getDuration();
                    AudioPlayerView view = (AudioPlayerView) holder.target;
                    view.setProgress((int) ((position * 1.0 / duration) * 100));
                }
            }
        }
    };

    /**
     * Returns 0 unless a player exists and its timeline is not empty. It always removes a pending
     * progressUpdater before deciding whether to repost it, so at most one is queued.
     */
    public long getCurrentPosition() {
        long position = 0;
        Timeline timeline;
        if (null != player
            && null != (timeline = player.getPlaybackParameters())
            && !timeline.isEmpty()) {
            position = player.getCurrentPosition();
        }
        removeCallbacks(progressUpdater);
        // A null player is treated as state 1. This ends the loop and also guarantees that player
        // is non-null in the branch below.
        int playbackState = player == null ? 1 : player.getPlaybackState();
        if (playbackState != 1 && playbackState != 4) {
            // The default is 1000ms. Only a prepared player in state 3 with a speed above 0.1 gets
            // a finer delay.
            long delayMs = 1000;
            if (player.isPrepared() && playbackState == 3) {
                float speed = player.getPlaybackInfo().speed;
                if (!(speed <= 0.1f)) {
                    if (speed <= 5f) {
                        // The next update is aligned to a media-time step. At speed 1 and position
                        // 12300, the step is 1000 and the remainder is 700, so the delay is 700.
                        // At position 12900 the remainder of 100 is under step/5 (200), so it
                        // grows to 1100. At speed 0.5 the step is 500; position 1200 gives 300 of
                        // media time, which becomes 600ms of real time.
                        long mediaTimeDelayMs = 1000 / Math.max(1, Math.round(1 / speed));
                        long mediaTimeUntilNextFullSecondMs = mediaTimeDelayMs - (position % mediaTimeDelayMs);
                        if (mediaTimeUntilNextFullSecondMs < (mediaTimeDelayMs / 5)) {
                            mediaTimeUntilNextFullSecondMs += mediaTimeDelayMs;
                        }
                        if (speed == 1) {
                            delayMs = mediaTimeUntilNextFullSecondMs;
                        } else {
                            delayMs = (long) (  ((float) mediaTimeUntilNextFullSecondMs) / speed  );
                        }
                    } else {
                        // Above 5x speed the view simply refreshes every 200ms.
                        delayMs = 200;
                    }
                }
            }
            postDelayed(progressUpdater, delayMs);
        }
        return position;
    }

    /**
     * Subscribes to EmptyBean events (handled by UiEventHandler) and ProgressHolder events
     * (handled by ActionConsumer), both through IoSchedulerTransformer. The subscriptions are kept
     * in disposables for release on detach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus eventBus = EventBus.Holder.INSTANCE;
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        c_2 disposable = eventBus.observe(EmptyBean.class)
            .a(IoSchedulerTransformer.INSTANCE)
            .f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);
        c_2 disposable1 =
            eventBus.observe(ProgressHolder.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(
                    new ActionConsumer(this),
                    sr.a_2.e,
                    sr.a_2.c,
                    RequestMax.INSTANCE);
        disposables.addAll(disposable, disposable1);
    }

    /**
     * Undoes what attaching and setPlayer set up: the player listener, the animator's listeners
     * and the bus subscriptions.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != player && null != playerListener) {
            player.removeListener(playerListener);
        }
        if (null != rotationAnimator) {
            rotationAnimator.cancel();
            rotationAnimator.removeAllListeners();
            rotationAnimator.removeAllUpdateListeners();
            rotationAnimator = null;
        }
        EventBus.disposeDisposable(disposables);
    }

    /**
     * The listeners must be created here, before setPlayer, because setPlayer skips registering
     * any that are still null.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        coverImage = findViewById(com.appsflyer.R.id.image);
        View root = findViewById(R.id.container);
        root.setOnClickListener(new AudioPlayerClickListener(this, 0));
        progressView = findViewById(R.id.audio_player_fold_progress_view);
        dataHolder = new CallbackDispatcher(this);
        playerListener = new PlayerEventListener(this);
        audioListener = new AudioPlayerResetListener(this);
    }

    /**
     * Stops the parent from taking the gesture. A down event returns false so the container's
     * click listener still gets taps. A move beyond an 8px radius (squared distance over 64)
     * steals the gesture and seeds lastTouch so dragging starts from the current point.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = (int) Math.abs(ev.getX() - downX);
                int dy = (int) Math.abs(ev.getY() - downY);
                if (dx * dx + dy * dy > 8 * 8) {
                    lastTouchX = ev.getX();
                    lastTouchY = ev.getY();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Move events are in view-local coordinates, which already include the view's translation. So
     * the delta from the fixed lastTouch point is exactly how far the finger left its grip point,
     * and lastTouch needs no update during the drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float offsetX = ev.getX() - lastTouchX;
                float offsetY = ev.getY() - lastTouchY;
                setTranslationX(getTranslationX() + offsetX);
                setTranslationY(getTranslationY() + offsetY);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                float translationX = getTranslationX();
                // When the language code is "ar" the sign is flipped, so the side logic below
                // reads the offset in mirrored direction.
                if (TextUtils.equals(CountryManager.getLanguage3(), "ar")) {
                    translationX = -translationX;
                }
                // The side changes only when the view's centre crosses the screen's middle. With
                // width 100 and screen 1080, a rightward offset of 500 gives 50 + 500 = 550 > 540,
                // so the view docks right. Smaller drags keep the previous side.
                if (translationX > 0) {
                    if (getWidth() / 2 + (int) translationX > (DensityUtils.getScreenWidth(getContext()) / 2)) {
                        alignedLeft = false;
                    }
                } else {
                    if (getWidth() / 2 - (int) translationX > (DensityUtils.getScreenWidth(getContext()) / 2)) {
                        alignedLeft = true;
                    }
                }
                savedTranslationY = getTranslationY();
                // The usable height excludes the status bar, whose height is looked up from the
                // platform dimen resource.
                int displayHeight = getContext().getResources().getDisplayMetrics().heightPixels;
                Context context = getContext();
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                displayHeight -= context.getResources().getDimensionPixelSize(resourceId);
                // 适配
                if (-savedTranslationY > displayHeight * 0.8 - getHeight()) {
                    savedTranslationY = -(float) (displayHeight * 0.8 - getHeight());
                } else if (savedTranslationY > displayHeight * 0.2) {
                    savedTranslationY = (float) (displayHeight * 0.2);
                }
                // Notifies every EmptyBean subscriber, including this view's own subscription made
                // in onAttachedToWindow.
                EventBus.Holder.INSTANCE.subject.onNext(new EmptyBean());
                return true;
            }
        }
        return true;
    }

    /**
     * A null player is ignored. The listener is removed from the previous player first, so it is
     * not added twice.
     */
    public void setPlayer(PlayerControl player) {
        if (null != player) {
            if (null != this.player && null != playerListener) {
                this.player.removeListener(playerListener);
            }
            this.player = player;
            loadCover();
            if (null != this.player) {
                if (null != playerListener) {
                    this.player.addListener(playerListener);
                }
                if (null != audioListener) {
                    this.player.setPlayerListener(audioListener);
                }
            }
        }
    }

    /**
     * Updates the ring and the shared static value. progressView rejects negative numbers with an
     * exception.
     */
    public void setProgress(int number) {
        progressView.setProgress(number);
        progress = number;
    }

    /**
     * Holds the view weakly, so a player that outlives the view does not keep it in memory. Every
     * callback returns early once the view is collected.
     */
    public static class PlayerEventListener implements r_2.c_2 {
        public final WeakReference<AudioPlayerView> viewRef;

        public PlayerEventListener(AudioPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void K(int state) {
            AudioPlayerView playerView = viewRef.get();
            if (null == playerView) return;
            if (null == playerView.player) return;
            playerView.loadCover();
            if (state == 0) {
                playerView.setProgress(0);
                int networkType = NetworkUtils.getNetworkType(playerView.getContext());
                switch (networkType) {
                    case 0:
                        ToastUtils.showToastRes(R.string.listen_no_network_tips);
                        return;
                    case 1:
                        return;
                }
                if (!notificationShown && playerView.hasWindowFocus()) {
                    View view = View.inflate(playerView.getContext(),
                                             R.layout.more_layout_listening_no_wifi_tip, null);
                    playerView.tipPopup = new PopupWindow(view);
                    playerView.tipPopup.setOutsideTouchable(true);
                    playerView.tipPopup.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
                    playerView.tipPopup.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
                    playerView.tipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    int[] position = new int[2];
                    playerView.getLocationOnScreen(position);
                    // The popup is measured unspecified so its height is known before showing. It
                    // sits just above the player, shifted 10dp inward from the docked side, and
                    // dismissTipTask closes it after 5 seconds.
                    view.measure(0, 0);
                    int tipHeight = view.getMeasuredHeight();
                    playerView.tipPopup.showAtLocation(playerView, Gravity.TOP | Gravity.START,
                                                       position[0] + DensityUtils.dp2px(playerView
                                                                                        .getContext(), 10) * (alignedLeft ? 1 : -1),
                                                       position[1] - tipHeight);
                    view.findViewById(R.id.listening_auto_play_view).setOnClickListener(
                        new SwitchClickListener(playerView));
                    view.findViewById(R.id.listening_pause_view).setOnClickListener(
                        new AudioPlayerClickListener(playerView, 1));
                    playerView.postDelayed(playerView.dismissTipTask, 5000);
                    notificationShown = true;
                    AnalyticsReporter.report(
                        new Report.Builder().refer("listen_player_notification").build());
                }
            }
        }

        @Override
        public void T(boolean playWhenReady, int playbackState) {
            AudioPlayerView playerView = viewRef.get();
            if (null == playerView) return;
            // Rotation and progress updates run only while the player wants to play and is in
            // state 3. post() runs the updater at once, and from then on it reschedules itself.
            if (playWhenReady && playbackState == 3) {
                playerView.startRotation();
                playerView.loadCover();
                playerView.post(playerView.progressUpdater);
            } else {
                playerView.pauseRotation();
                playerView.removeCallbacks(playerView.progressUpdater);
            }
        }

        @Override
        public void w(ExoPlaybackException error) {
            // Only the shared state changes; the view itself is not touched. A later show() reads
            // state 6 and keeps the rotation paused.
            playState = 6;
            progress = 0;
        }
    }

    /**
     * Any exception from dismissing is printed rather than thrown.
     */
    public final Runnable dismissTipTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (null != tipPopup && tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
