/*
 * Binds one video view to a player shared through `player.videoPlayer`. `play()` records the
 * source and can start a preload, and `startPlayback()` hands the source to the shared player.
 * `onClick` handles back, play, replay, retry and full screen. Full screen moves `playerView` out
 * of its parent and into the activity's content view. `PlayViewListener` reacts to player
 * callbacks by swapping the controls, preview and hint overlays. `play()` must run before any
 * playback or retry, because those steps read the `showStyle` and `videoUrl` fields that it
 * stores.
 */
package com.news.player.newplayer

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.audio.ControllerListener
import app.audio.PlayViewCallback
import com.fentedex.common.BaseApp
import com.fentedex.common.report.Report
import com.galviza.britenex.R
import media.preload.ParseTaskManager
import media.preload.PreloadManager

/**
 * 播放逻辑
 * 显示Ui
 * trying到全屏
 */
class BaseVideoView(context: Context, attrs: AttributeSet?) : BaseView(context, attrs, 0), PlayerMarker, View.OnClickListener {
    /**
     * Receives onPrepare before playback starts, onReplay on replay, and release before a retry.
     * While it is null, no notifications are sent.
     */
    var listener: ControlListener? = null
        private set

    fun getEventListener1(): VideoViewListener? = eventListener

    /**
     * Each call creates a new PlayViewListener instance.
     */
    override fun getPlayViewListener(): PlayViewCallback? {
        return PlayViewListener()
    }

    /**
     * The child views are looked up null-safely. A layout that lacks a view, or a missing
     * container, leaves that button without a handler instead of failing.
     */
    init {
        val backHint = hintControlView?.findViewById<View>(R.id.exo_hint_back)
        backHint?.setOnClickListener(this)

        val controllerFullScreen = controller?.findViewById<View>(R.id.exo_full_screen)
        controllerFullScreen?.setOnClickListener(this)

        val controllerBack = controller?.findViewById<View>(R.id.exo_control_back)
        controllerBack?.setOnClickListener(this)

        val playButton = previewView?.findViewById<View>(R.id.exo_preview_play)
        playButton?.setOnClickListener(this)

        val coverImageView = previewView?.findViewById<View>(R.id.exo_preview_img)
        coverImageView?.setOnClickListener(this)

        val replayButton = hintControlView?.findViewById<View>(R.id.exo_replay_txt)
        replayButton?.setOnClickListener(this)

        val continueRetryTV = hintControlView?.findViewById<View>(R.id.exo_error_continue_retry)
        continueRetryTV?.setOnClickListener(this)

        controller?.setListener(ControllerListener(this))
    }

    /**
     * Set by play() and read by startPlayback(), the retry click and stopPlayback() to find this
     * view's source.
     */
    var videoUrl: String? = null
    var videoId: String? = null
    var offline: Boolean = false
        private set
    var showStyle: String? = null

    /**
     * Stores the source and, if asked, starts warming it up, but it does not start playback. With
     * preload true and showStyle "202", the URL goes to ParseTaskManager.startParse. Any other
     * style goes to PreloadManager.preload.
     */
    fun play(videoId: String?, offline: Boolean, videoUrl: String, showStyle: String?, preload: Boolean) {
        this.videoUrl = videoUrl
        this.videoId = videoId
        this.offline = offline
        this.showStyle = showStyle
        if (preload) {
            if ("202" == showStyle) {
                ParseTaskManager.getInstance().startParse(videoId, videoUrl, false, null)
            } else {
                PreloadManager.getInstance().preload(videoId, videoUrl)
            }
        }

        // release() runs after the new source fields are stored.
        release()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // In full screen, back leaves full screen first. Only outside full screen does it
            // forward to the activity's onBackPressed.
            R.id.exo_control_back, R.id.exo_hint_back -> {
                if (fullScreen) {
                    exitFullScreen()
                } else {
                    activity?.get()?.onBackPressed()
                }
            }
            R.id.exo_preview_play, R.id.exo_preview_img -> {
                // Without an activity reference, the click does nothing and the listener is not
                // told.
                activity ?: return
                listener?.onPrepare()
                startPlayback()
            }
            R.id.exo_replay_txt -> {
                listener?.onReplay()
                if (!neverShowPlayingHintView) {
                    playingHintView?.visibility = View.VISIBLE
                }
                hintControlView?.setReplayVisiblity(View.GONE)
                playCallback?.resume()
            }
            R.id.exo_error_continue_retry -> {
                // The listener is released before the activity check, so it is notified even when
                // the retry itself is abandoned.
                listener?.release()
                activity ?: return
                getEventListener1()?.onRetry()
                val player = player.videoPlayer
                // These `!!` throw if play() has not stored a style and URL, so a retry needs an
                // earlier play() call.
                val showStyle = showStyle!!
                val videoUrl = videoUrl!!
                // The shared player is stopped before the same source is played again, so the
                // retry starts from a fresh playback.
                player.stopPlayback()
                player.play(videoId, showStyle, videoUrl, this)
            }
            R.id.exo_full_screen -> {
                if (fullScreen) {
                    exitFullScreen()
                } else {
                    // fit
                    playerView.resizeMode = 0
                    controller?.enterFullScreenMode()
                    val hintController = hintControlView!!
                    hintController.moreHintButton.visibility = View.GONE
                    hintController.backHintButton.visibility = View.VISIBLE
                    // When vertical full screen is set, the player stays in portrait and no sensor
                    // listener is registered. Otherwise landscape is forced and the accelerometer
                    // is watched.
                    if (verticalFullScreen) {
                        activity?.get()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        val decorView = activity?.get()?.window?.findViewById<ViewGroup>(android.R.id.content)
                        val lp = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // A view can have only one parent, so it is removed before addView. The
                        // MATCH_PARENT params then let it cover the activity's content area.
                        val blackContainer = playerView.parent as ViewGroup
                        blackContainer.removeView(playerView)
                        playerView.tag = "play_view"
                        decorView?.addView(playerView, lp)
                        fullScreen = true
                        activity?.get()?.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                        // The current system UI flags are captured before the immersive flags
                        // below replace them.
                        lastSystemUiVisibility = activity?.get()?.window?.decorView?.systemUiVisibility
                        // IMMERSIVE_STICKY lets a swipe show the system bars for a moment, after
                        // which they hide again on their own.
                        activity?.get()?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    } else {

                        val decorView =
                            activity?.get()?.window?.findViewById<ViewGroup>(android.R.id.content)
                        val lp = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        val blackContainer = playerView.parent as ViewGroup
                        blackContainer.removeView(playerView)
                        playerView.tag = "play_view"
                        decorView?.addView(playerView, lp)
                        fullScreen = true
                        activity?.get()?.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
                        )
                        activity?.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        lastSystemUiVisibility = activity?.get()?.window?.decorView?.systemUiVisibility
                        activity?.get()?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

                        // A new OrientationListener is stored and registered on the default
                        // accelerometer at SENSOR_DELAY_NORMAL. This happens on every landscape
                        // entry.
                        val mSensorManager = BaseApp.getAppContext2().getSystemService(Context.SENSOR_SERVICE) as SensorManager
                        val mSensorCompass = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                        orientationListener = OrientationListener()
                        mSensorManager.registerListener(
                            orientationListener, mSensorCompass,
                            SensorManager.SENSOR_DELAY_NORMAL
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops all ControlListener callbacks.
     */
    fun setListener(listener: ControlListener?) {
        this.listener = listener
    }

    fun setOffline(offline: Boolean) {
        this.offline = offline
    }

    /**
     * Only onPrepare must be implemented. The other callbacks default to no-ops, so implementers
     * override just the ones they need.
     */
    interface ControlListener {
        fun release() {

        }
        fun onReplay() {

        }

        fun onProgressChanged(position: Long, duration: Long, bufferedPosition: Long) {

        }

        fun onHide() {

        }

        fun onShow() {

        }
        fun onPrepare()
    }
    private inner class PlayViewListener: PlayViewCallback {
        override fun onPlayerStateChanged(playbackState: Int) {
            setControlsVisibility(View.GONE)
            setPreviewVisibility(View.GONE)
            setPlayingHintVisibility(View.GONE)
            val hintController = hintControlView
            if (hintController != null) {
                hintController.showLoadError()
                playerView.setControllerAutoShow(false)
                controller?.setAutoHideEnabled(true)
            }
        }

        /**
         * Hides the controller, the controls, the preview and the playing hint. The hint
         * controller is then given an empty message.
         */
        override fun onReset() {
            playerView.setControllerAutoShow(false)
            playerView.hideController()
            setControlsVisibility(View.GONE)
            setPreviewVisibility(View.GONE)
            setPlayingHintVisibility(View.GONE)
            hintControlView?.showErrorMessage("")
        }

        /**
         * Release happens whatever the reason code is.
         */
        override fun onPlayEnd(reason: Int) {
            release()
        }

        override fun onFullScreenChanged(isFullScreenModel: Boolean) {
            eventListener?.onPlayStart()

            setControlsVisibility(View.GONE)
            setPreviewVisibility(View.GONE)
            setPlayingHintVisibility(View.GONE)
            // After all overlays are hidden, the hint controller chooses its network hint for the
            // full-screen or inline mode.
            hintControlView?.showNetworkHint(isFullScreenModel)
        }
        override fun onControllerVisibilityChanged(visibility: Int) {
            setControlsVisibility(View.GONE)
            setHintControlVisibility(View.GONE)
            setPreviewVisibility(View.GONE)
            if (!neverShowPlayingHintView) {
                playingHintView?.visibility = View.VISIBLE
            }
            // playingHintView is installed as the controller visibility listener of playerView,
            // and auto-hide is switched off on the controller.
            playerView.setControllerVisibilityListener(playingHintView)
            controller?.setAutoHideEnabled(false)
        }

        /**
         * Turning auto-show off and hiding the controller leaves this view's own controls visible
         * in its place.
         */
        override fun onControllerHidden(reason: Int) {
            playerView.setControllerAutoShow(false)
            playerView.hideController()
            setControlsVisibility(View.VISIBLE)
        }
    }

    /**
     * Callbacks for the hosting screen. In this class, only onRetry (from the retry click) and
     * onPlayStart (from onFullScreenChanged) are invoked.
     */
    interface VideoViewListener {
        fun onPlayStart()
        fun onRetry()
        fun onCompletion(complete: Boolean, parameterBuilder: Report.Builder?)
        fun onProgressUpdate(playing: Boolean, position: Long, duration: Long, bufferedPosition: Long)
        fun onProgress(progress: Long)
        fun onSeek(progress: Long, seekComplete: Boolean)
        fun onReportWithDuration(parameterBuilder: Report.Builder?, duration: Long)
        fun onReport(parameterBuilder: Report.Builder?)
        fun onPlayFinished(finished: Boolean, stopFrom: Long, stopReason: String)
        fun onPlayerError(errorCode: Int)
        fun onSizeChanged2(width: Int, height: Int, verticalVideo: Boolean)
        fun onPlayStateChanged(playing: Boolean)
    }

    /**
     * Returns quietly if there is no source yet, no activity, or the shared player already reports
     * this view as playing. A second tap therefore does not restart playback.
     */
    fun startPlayback() {
        val showStyle = this.showStyle ?: return
        val videoUrl = this.videoUrl ?: return
        activity ?: return
        if (isCurrentPlayer()) {
            return
        }
        // The view is marked selected before the shared player is handed this view and its source.
        selected = true
        val player = player.videoPlayer
        player.play(videoId, showStyle, videoUrl, this)
    }

    /**
     * Without an activity reference, this view is never reported as the current player.
     */
    override fun isCurrentPlayer(): Boolean {
        if (activity == null) {
            return false
        }
        return player.videoPlayer.isViewPlaying(this)
    }

    override fun clearKeepScreenOn() {
        activity?.get()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The weak reference is cleared only when it points to this exact instance (===). Releasing a
     * view that is not current leaves another view's binding alone.
     */
    override fun releasePlayer() {
        val player = player.videoPlayer
        if (this === player.videoViewRef?.get()) {
            player.videoViewRef = null
        }
    }

    /**
     * Stops the shared player only when it holds this view's URL. With showStyle "202", the URL is
     * compared with url202 first and then with defaultUrl. Any other style is compared only with
     * defaultUrl. TextUtils.equals treats two nulls as equal.
     */
    override fun stopPlayback() {
        activity ?: return

        player.hashCode()

        val player = player.videoPlayer
        val showStyle = this.showStyle
        val videoUrl = this.videoUrl
        if (TextUtils.equals("202", showStyle) && TextUtils.equals(videoUrl, player.url202)) {
            player.stopPlayback()
        } else if (TextUtils.equals(videoUrl, player.defaultUrl)) {
            player.stopPlayback()
        }

        // release() and the selected reset run whenever an activity is present, even if the shared
        // player was left playing another source.
        release()
        selected = false
    }
}
