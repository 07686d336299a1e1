/*
 * Hosts a video player surface with its preview, hint and progress overlays and two mute icons,
 * and ties playback to a host Lifecycle. The constructor builds the view tree once; the lifecycle
 * callbacks then subscribe to event-bus events on create, resume playback on resume, pause and
 * stop the shared player on pause, and drop the subscriptions and player on destroy. Full-screen
 * exit moves playerView back into this layout, stops the orientation listener and restores
 * portrait mode. The callbacks cast this to BaseVideoView, so only that subtype may be attached to
 * a Lifecycle.
 */
package com.news.player.newplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.click.ClickHandler
import com.fentedex.common.BaseApp
import com.fentedex.news.widget.ViewClickListener
import com.google.android.exoplayer2.Player
import com.galviza.britenex.R
import app.dispatch2.CallbackDispatcher
import app.util9.EventBus
import app.util9.IoSchedulerTransformer
import app.event.PayloadEvent
import app.event.VisibilityEvent
import gesture.GestureComponent
import io.reactivex.disposables.CompositeDisposable
import player.overlay.HintOverlayView
import player.overlay.PlaybackProgressView
import player.overlay.VideoPreviewView
import app.audio.AudioMuteManager
import app.audio.PlayCallback
import playback.PlayerHolder
import app.audio.VideoPlayerController
import playerview.PlayControlView
import playerview.PlayerView2
import sr.a_2
import app.dispatch6.ConsumerDispatcher
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax
import java.lang.ref.WeakReference

open class BaseView : FrameLayout, DefaultLifecycleObserver {
    /**
     * Reads previewView with !!, so it throws if previewView is null; the constructor always
     * assigns it before this can be read.
     */
    val preview: AppCompatImageView
        get() {
            return previewView!!.preView
        }

    /**
     * When true, requests to show the playing hint are dropped, but requests to hide it still
     * apply.
     */
    var neverShowPlayingHintView: Boolean = false

    /**
     * Held weakly so this view does not keep the screen alive; each use goes through get() and
     * does nothing once the reference is cleared.
     */
    var activity: WeakReference<FragmentActivity>? = null
    var fragment: WeakReference<Fragment>? = null

    var eventListener: BaseVideoView.VideoViewListener? = null

    var verticalFullScreen = false
    var fullScreen = false
    var playCallback: PlayCallback? = null
    /**
     * exitFullScreen unregisters this listener from the SensorManager.
     */
    var orientationListener: OrientationListener? = null

    /**
     * Recreated in onCreate when null or when its b flag is true, filled with the event
     * subscriptions there, and disposed in onDestroy.
     */
    var subscribe: CompositeDisposable? = null
    var detail: Boolean = false
        set

    constructor(context: Context, set: AttributeSet?) : this(context, set, DEFAULT_VALUE)
    /**
     * The same LayoutParams object is reused for both addView calls; preview and hint views go
     * into the overlay frame at childCount, so they stack above its existing children with the
     * hint on top.
     */
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        val view =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val playerView = PlayerView2(context, set, defStyleAttr)
        this.playerView = playerView
        playerView.setResizeMode(1)
        playerView.setBackgroundColor(Color.BLACK)
        playerView.setControllerAutoShow(false)
        controller = playerView.playControlView
        val hintControlView2 = HintOverlayView(context, set, defStyleAttr)
        hintControlView = hintControlView2
        val playingHintView2 = PlaybackProgressView(context, set, defStyleAttr)
        this.playingHintView = playingHintView2
        val previewView2 = VideoPreviewView(context, set, defStyleAttr)
        this.previewView = previewView2

        addView(playerView, view)
        playerView.addView(playingHintView2, view)

        playerView.setControllerShowTimeoutMs(2000)
        val overlayLayout: FrameLayout? = playerView.overlayFrameLayout
        // If overlayFrameLayout is null, the preview and hint views are never attached, although
        // their fields are still set.
        overlayLayout?.addView(previewView2, overlayLayout.childCount)
        overlayLayout?.addView(hintControlView2, overlayLayout.childCount)

        // Must run after hintControlView is assigned, because hideHintViews dereferences it with
        // !!.
        hideHintViews()
        setPreviewVisibility(VISIBLE)
        setHintControlVisibility(GONE)
        setPlayingHintVisibility(GONE)

        // Found through this view's tree, so the lookup only succeeds because playerView and its
        // controller were added above.
        val imageView =
            findViewById<ImageView>(
                R.id.exo_playing_mute
            )
        imageView?.setOnClickListener(ViewClickListener(this))
        playingMuteView = imageView

        val imageView1 = findViewById<ImageView>(R.id.exo_mute)
        imageView1?.setOnClickListener(ClickHandler(this))
        muteView = imageView1

        // Both icons start from the global mute state: the mute drawable when muted, otherwise the
        // sound drawable.
        val muted = AudioMuteManager.isMuted()
        val soundImg =
            R.drawable.ic_exo_sound

        playingMuteView?.apply {
            setImageResource(if (muted) R.drawable.ic_exo_mute else R.drawable.ic_exo_sound)
        }

        muteView?.apply {
            setImageResource(if (muted) R.drawable.ic_exo_mute else soundImg)
        }
    }

    /**
     * Kotlin runs these initializers to null before the secondary constructor body, which then
     * assigns them.
     */
    var controller: PlayControlView? = null
    var hintControlView: HintOverlayView? = null
    var playingHintView: PlaybackProgressView? = null
    var previewView: VideoPreviewView? = null

    var playingMuteView: ImageView? = null
    var muteView: ImageView? = null

    /**
     * The decor view's flags from before full screen, captured by BaseVideoView when it enters
     * full screen and written back by exitFullScreen.
     */
    var lastSystemUiVisibility: Int? = 0

    var playerView: PlayerView2
    var selected: Boolean? = false
    val player: PlayerHolder = PlayerHolder.getInstance()

    /**
     * Lifecycle.addObserver replays events up to the owner's current state, so onCreate and later
     * callbacks can run inside this setter.
     */
    var lifecycle: Lifecycle? = null
        set(lifecycle) {
            lifecycle?.addObserver(this)
            field = lifecycle
        }

    private fun setControlTopVisibility(visibility: Int) {
        controller?.apply {
            setControlTopVisibility(visibility)
        }
    }

    /**
     * playerView is expected to have been moved into another parent for full screen; the cast
     * fails if it has no parent, and the tag is cleared before it is re-added here.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun exitFullScreen() {
        hideHintViews()
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        (playerView.parent as ViewGroup).removeView(playerView)
        playerView.tag = null
        addView(playerView, layoutParams)
        fullScreen = false
        val sensorManager =
            BaseApp.getAppContext2().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(orientationListener)
        activity?.get()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity?.get()?.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        lastSystemUiVisibility?.apply {
            var view = activity?.get()?.window?.decorView
            view?.systemUiVisibility = this
        }
        playerView.setResizeMode(1)
    }

    /**
     * Hides every control and removes the controller's scheduled hide and progress runnables so
     * nothing reappears later, then shows the preview and detaches the player.
     */
    fun release() {
        playerView.setControllerAutoShow(false)
        playerView.hideController()
        setControlsVisibility(GONE)
        setHintControlVisibility(GONE)
        setPlayingHintVisibility(GONE)
        controller!!.let {
            it.hideControls()
            it.cancelProgressUpdates()
            it.removeCallbacks(it.hideRunnable)
            it.removeCallbacks(it.progressRunnable)
        }
        setPreviewVisibility(VISIBLE)
        setPlayer(null)
    }

    fun setHintControlVisibility(visibility: Int) {
        if (hintControlView != null) {
            hintControlView!!.visibility = visibility
        }
    }

    /**
     * Cancelling the pending hide first stops a queued hide from running after these buttons
     * change; hintControlView must be non-null.
     */
    fun hideHintViews() {
        if (controller != null) {
            controller!!.cancelPendingHide()
        }
        hintControlView!!.backHintButton.visibility = GONE
        hintControlView!!.moreHintButton.visibility = GONE
    }

    /**
     * The time bar is shown whenever visibility is not VISIBLE, so release, which passes GONE,
     * turns the time bar on; the preview's play button is hidden only while the preview itself is
     * visible.
     */
    fun setControlsVisibility(visibility: Int) {
        if (previewView!!.visibility == VISIBLE) {
            previewView?.playButton?.visibility = GONE
        }
        playerView.setShowTimeBar(visibility != VISIBLE)
        hintControlView!!.setPlaybackVisibility(visibility)
    }

    fun setPlayingHintVisibility(visibility: Int) {
        if (neverShowPlayingHintView && visibility == VISIBLE) {
            return
        }
        if (playingHintView != null) {
            playingHintView!!.visibility = visibility
        }
    }

    fun setPreviewVisibility(visibility: Int) {
        if (previewView != null) {
            previewView!!.visibility = visibility
        }
    }

    /**
     * Each subscription runs through IoSchedulerTransformer and hands events to a dispatcher that
     * holds this view; both go into subscribe so onDestroy can dispose them together.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        val consumer = CallbackDispatcher(this@BaseView)
        if (subscribe == null || subscribe!!.isDisposed) {
            subscribe = CompositeDisposable()
        }
        subscribe?.add(
            EventBus.Holder.INSTANCE.observe(PayloadEvent::class.java)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(consumer, a_2.e, a_2.c, RequestMax.INSTANCE)
        )

        val consumer2 = ConsumerDispatcher(this@BaseView)
        subscribe?.add(
            EventBus.Holder.INSTANCE.observe(VisibilityEvent::class.java)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(consumer2, a_2.e, a_2.c, RequestMax.INSTANCE)
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Resumes only when selected, and only when the fragment, its parent and its grandparent are
     * each shown, visible and user-visible; a null selected throws.
     */
    override fun onResume(lifecycleOwner: LifecycleOwner) {
        if (!selected!!) {
            return
        }
        val fragment = this.fragment?.get()
        if (fragment != null) {
            if (fragment.isHidden || !fragment.isVisible || !fragment.userVisibleHint) {
                return
            }
            val parentFragment = fragment.parentFragment
            if (parentFragment != null) {
                if (parentFragment.isHidden || !parentFragment.isVisible || !parentFragment.userVisibleHint) {
                    return
                }
                val parentParentFragment = parentFragment.parentFragment
                if (parentParentFragment != null && (parentParentFragment.isHidden || !parentParentFragment.isVisible || !parentParentFragment.userVisibleHint)) {
                    return
                }
            }
        }
        val videoView: BaseVideoView = this as BaseVideoView
        if (videoView.showStyle == null || videoView.videoUrl == null) {
            return
        }
        val controller: VideoPlayerController = videoView.player.videoPlayer
        val videoId = videoView.videoId
        val videoStyle = videoView.showStyle!!
        val videoUrl = videoView.videoUrl!!
        val currentView = controller.videoViewRef?.get()
        // needsResume is set only by onPause; if this view still owns the controller, its
        // pendingReplay runs, otherwise playback restarts for this view with its id, style and
        // URL.
        if (currentView === videoView) {
            if (controller.needsResume) {
                controller.needsResume = false
                controller.pendingReplay?.invoke()
            }
        } else if (controller.needsResume) {
            controller.needsResume = false
            controller.play(videoId, videoStyle, videoUrl, videoView)
        }
    }

    /**
     * The position is saved before stop(true), which in ExoPlayer also resets the player's state,
     * so onResume can continue from the saved point.
     */
    override fun onPause(lifecycleOwner: LifecycleOwner) {
        hashCode()
        val videoView: BaseVideoView = this as BaseVideoView
        videoView.release()
        val controller: VideoPlayerController = videoView.player.videoPlayer
        controller.videoViewRef?.hashCode()
        if (controller.isViewPlaying(controller.videoViewRef?.get())) {
            controller.needsResume = true
            controller.player.playWhenReady = false
            controller.savePlayPosition()
        }
        // Runs on every pause, whether or not this view was playing.
        controller.player.stop(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Disposing subscribe first stops event delivery before the player is released and detached.
     */
    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        EventBus.disposeDisposable(subscribe)
        (this as BaseVideoView).releasePlayer()
        setPlayer(null)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Reapplies the full-screen window flag and immersive system-UI flags each time the window
        // regains focus while full screen.
        if (fullScreen && hasWindowFocus) {
            activity?.get()?.window
                ?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            var view = activity?.get()?.window?.decorView
            view?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * The view and the progress overlay always get the same player; null detaches both.
     */
    fun setPlayer(player: Player?) {
        playerView.player = player

        // pass players to external front PlaybackProgress view.
        playingHintView?.let { it.player?.removeListener(it); it.player = player }
    }

    fun setPreviewDuration(duration: String?) {
        previewView!!.setPreviewDuration(duration)
    }

    fun setStarTimes(starTimes: Boolean) {
        hintControlView!!.setStarTimes(starTimes)
    }

    fun setTitle(title: String?) {
        controller!!.setControlTitle(title)
        previewView!!.setTitle(title)
    }

    /**
     * Does nothing; the gesture component is ignored.
     */
    fun setGestureComponent(gestureComponent: GestureComponent?) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Switches to landscape when the x value passes 9 in either direction, positive x giving
     * LANDSCAPE and negative giving REVERSE_LANDSCAPE, with 1500 ms between changes;
     * lastChangeTime starts at 0, so the first such reading always applies.
     */
    inner class OrientationListener : SensorEventListener {
        private var lastChangeTime: Long = 0
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            val values: FloatArray = sensorEvent.values
            val x = values[0]
            val y = values[1]
            val z = values[2]
            if (x < -9.0 || x > 9.0) {
                // Example: x = 9.5 at time t switches to landscape; x = -9.6 at t + 1000 is
                // ignored; the same reading at t + 1600 switches to reverse landscape.
                if (System.currentTimeMillis() - lastChangeTime > 1500) {
                    if (x > 0) {
                        activity?.get()?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        activity?.get()?.requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                    lastChangeTime = System.currentTimeMillis()
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }
}
