/*
 * Owns one player, built in init with fixed buffer settings, and plays URLs into whichever
 * VideoViewApi is handed to play(). That view can change between calls: the player moves to it and
 * its listeners replace the old ones. play() either re-attaches the current item, calls playUrl
 * directly, or for type "202" first resolves the URL through a VideoUrlLoadTask. playUrl chooses a
 * media source by content type and restores any position stored in the companion map. Player
 * callbacks reach PlayerListener, which tracks watched time and forwards to onPlaybackStateChanged
 * to update the owner view, while NetworkReceiver pauses and replays on connectivity changes.
 */
package app.player

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Pair
import android.view.View
import app.util9.NetworkUtils
import callback.PlayCallback
import app.player.listener.PlayViewListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.news.player.widget.BaseVideoView
import com.news.player.widget.VideoViewApi
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Objects
import media.preload.ParsedUrlCache
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.video.VideoListener

/** 全局播放器控制器，管理 ExoPlayer 实例与播放逻辑 */
class VideoPlayerController(application: Context) : PlayInfo, PlayCallback {

    companion object {
        /**
         * Lives in the companion, so every controller instance shares it and it outlives
         * release(). The key is secondaryUrl for type "202" and url otherwise, the same rule used
         * by savePosition, clearSavedPosition and playUrl.
         */
        val positionCache = mutableMapOf<String?, Pair<Int, Long>>()  // windowIndex, position
        /**
         * Shared across instances and public; nothing in this class sets it back to false once it
         * is set.
         */
        var mobileDataBlocked: Boolean = false
    }

    private val appContext: Context = application
    lateinit var simpleExoPlayer: SimpleExoPlayer
    @JvmField var videoView: VideoViewApi? = null
    @JvmField var playViewListener: PlayViewListener? = null
    @JvmField var eventListener: BaseVideoView.PlaybackEventListener? = null
    private val loadErrorPolicy: LoadErrorHandlingPolicy? = LoadErrorPolicy()
    private val dataSourceFactory: MediaCacheFactory

    private var networkReceiver: NetworkReceiver? = null
    /**
     * Starts true so the receiver skips exactly one broadcast, the one delivered when it is
     * registered in init.
     */
    private var ignoreNextConnectivityEvent = true
    @JvmField var mobilePlayAllowed = true  // 允许流量播放
    /**
     * Holds the last type the receiver saw: "" before any event, then "mobile", "wifi" or "null".
     * A lost-network event reads it to choose between the wifi and mobile handling.
     */
    private var networkType = ""

    @JvmField var url: String? = null
    /**
     * Used as the position key only when sourceType is "202"; url serves as the key for every
     * other type.
     */
    @JvmField var secondaryUrl: String? = null  // videoId
    private var sourceType: String? = null
    private val pendingTasks = ArrayList<VideoUrlLoadTask>()

    /**
     * resume() does anything only while this is true, and it clears the flag so a second call is a
     * no-op.
     */
    @JvmField var pendingResume = false
    /**
     * Set whenever playback stops because of the network; the wifi branch of NetworkReceiver
     * consumes it, and playUrl and release clear it.
     */
    private var resumeOnNetwork = false
    @JvmField var resolveTask: VideoUrlLoadTask? = null
    /**
     * Nonzero only between playUrl and the first ready state, so the first-frame report (onSeekPosition) fires once
     * per playUrl.
     */
    private var playStartTime = 0L
    /**
     * Watched time not yet reported; lastTickTime marks where the current unreported stretch
     * begins.
     */
    private var playedDuration = 0L
    private var lastTickTime = 0L

    init {
        val listener = PlayerListener()
        // The builder checks each buffer value against the ones it must not undercut (for example
        // minBufferMs against bufferForPlaybackMs) before the load control is built.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 65536))
            .setBufferDurationsMs(15000, 30000, 1000, 5000)
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(false)
            .setBackBuffer(0, false)
            .build()
        simpleExoPlayer = SimpleExoPlayer.Builder(application)
            .setLoadControl(loadControl)
            .build()
        simpleExoPlayer.addListener(listener)
        // One PlayerListener instance is passed to both registration calls.
        simpleExoPlayer.addVideoListener(listener)

        dataSourceFactory = MediaCacheFactory(application)
        if (networkReceiver == null) {
            networkReceiver = NetworkReceiver()
            val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            // Registered on the context given to the constructor.
            application.registerReceiver(networkReceiver, filter)
        }
    }

    override fun replay() {
        // C.TIME_UNSET：当前窗口的默认位置
        simpleExoPlayer.seekTo(simpleExoPlayer.currentWindowIndex, C.TIME_UNSET)
        // Moving the tick to now keeps time before the restart out of the next duration report.
        resetPlayTimer()
        simpleExoPlayer.playWhenReady = true
    }

    /**
     * Called when playback ends, so the next play of the same key starts from the beginning
     * instead of at the old position.
     */
    private fun clearSavedPosition() {
        val key = if (TextUtils.equals("202", sourceType)) secondaryUrl else url
        positionCache.remove(key)
    }

    override fun getPlayer(): Player = simpleExoPlayer

    /** 根据播放状态更新视图 */
    fun onPlaybackStateChanged(playWhenReady: Boolean, state: Int) {
        // Only states 1 to 4 are handled; any other value leaves the views untouched. Each branch
        // casts the listener to BaseVideoView.PlayViewEvents, which throws if a different listener
        // type was bound.
        when (state) {
            1 -> {
                // 空闲
                videoView?.allowScreenOff()
            }
            2 -> {
                // 缓冲中
                if (playWhenReady) {
                    playViewListener?.let { pvl ->
                        val owner = (pvl as BaseVideoView.PlayViewEvents).getOwner()
                        owner.playerView.setControllerAutoShow(false)
                        owner.playerView.hideController()
                        owner.placeholderLayout.setPlaybackVisibility(View.VISIBLE)
                    }
                }
            }
            3 -> {
                // 就绪
                if (eventListener != null && playStartTime != 0L) {
                    // Example: playUrl at 10,000 ms and first ready at 10,850 ms reports 850 ms;
                    // zeroing playStartTime stops later ready states from reporting again.
                    val firstFrameMs = System.currentTimeMillis() - playStartTime
                    eventListener!!.onSeekPosition(firstFrameMs)
                    playStartTime = 0L
                }
                playViewListener?.let { pvl ->
                    val owner = (pvl as BaseVideoView.PlayViewEvents).getOwner()
                    owner.placeholderLayout.setPlaybackVisibility(View.GONE)
                    owner.setPlaceholderVisibility(View.GONE)
                    owner.setPreviewVisibility(View.GONE)
                    if (!owner.controlView.isVisible) {
                        owner.setProgressVisibility(View.VISIBLE)
                    }
                    owner.playerView.setControllerVisibilityListener(owner.progressLayout)
                    owner.playerView.setControllerAutoShow(true)
                }
            }
            4 -> {
                // 播放结束
                eventListener?.let { listener ->
                    if (playWhenReady) listener.onPlayPosition(simpleExoPlayer.duration)
                }
                // Runs whether or not playWhenReady is set, so a finished item never resumes near
                // its end.
                clearSavedPosition()
                playViewListener?.let { pvl ->
                    val owner = (pvl as BaseVideoView.PlayViewEvents).getOwner()
                    owner.placeholderLayout.setPlaybackVisibility(View.GONE)
                    owner.setPreviewVisibility(View.GONE)
                    owner.setProgressVisibility(View.GONE)
                    val layout = owner.placeholderLayout
                    if (layout != null) {
                        owner.playerView.setControllerAutoShow(false)
                        owner.playerView.hideController()
                        layout.setReplayVisiblity(View.VISIBLE)
                    }
                }
                videoView?.allowScreenOff()
            }
        }
    }

    override fun resume() {
        // The UI is refreshed with the current state because no state-change callback fires when
        // the state itself has not changed.
        if (pendingResume) {
            pendingResume = false
            resetPlayTimer()
            simpleExoPlayer.playWhenReady = true
            onPlaybackStateChanged(true, simpleExoPlayer.playbackState)
        }
    }

    override fun pausePlayback() {
        simpleExoPlayer.playWhenReady = false
    }

    @SuppressLint("StaticFieldLeak")
    override fun play(stableUrl: String?, type: String?, videoUrl: String?, baseVideoView: VideoViewApi) {
        if (type == null) return
        if (videoUrl == null) return

        // Compared against the key field for this type before any field changes, so it reflects
        // what is already loaded.
        val playingSameUrl: Boolean = if (TextUtils.equals("202", type)) {
            TextUtils.equals("202", sourceType) && TextUtils.equals(secondaryUrl, videoUrl)
        } else {
            !TextUtils.equals("202", sourceType) && TextUtils.equals(url, videoUrl)
        }

        playViewListener = baseVideoView.getPlayViewListener()
        val connected: Boolean = NetworkUtils.isNetworkConnected(appContext)
        // An empty but non-null URL hides the controls with onControlsHidden(0) and stops; a null
        // type or URL has already returned silently.
        if (TextUtils.isEmpty(videoUrl)) {
            playViewListener?.onControlsHidden(0)
            return
        }

        if (!mobilePlayAllowed && !connected && !mobileDataBlocked) {
            resumeOnNetwork = true
            mobileDataBlocked = true
            playViewListener?.onPlaybackStarted(false)
            return
        }

        // A "202" URL is played only after it resolves to a playable one: same key re-attaches the
        // view, a cached resolution plays at once, and otherwise a background task is started.
        if ("202" == type) {
            if (playingSameUrl) {
                onVideoViewAttached(baseVideoView)
                return
            }

            val cached = ParsedUrlCache.getCachedUrl(videoUrl)
            if (!cached.isNullOrEmpty()) {
                // The requested URL becomes the key (videoId), while the cached value is what the
                // player actually loads.
                playUrl(type, videoUrl, cached, baseVideoView)
                return
            }

            val existingTask = pendingTasks.firstOrNull { it.url == videoUrl }
            // A task for the same URL already in pendingTasks ends the call without starting
            // another.
            if (existingTask != null) {
                val retry = { play(stableUrl, type, videoUrl, baseVideoView) }
                return
            }

            // Must run before the fields below are overwritten, because savePosition picks its key
            // from sourceType, url and secondaryUrl.
            resetPlayer()

            sourceType = type
            // Inside this branch the type is always "202", so only secondaryUrl is assigned.
            if (TextUtils.equals("202", type)) {
                secondaryUrl = videoUrl
            } else {
                url = videoUrl
            }

            videoView = baseVideoView
            baseVideoView.bindPlayer(this, this)
            playViewListener = baseVideoView.getPlayViewListener()
            eventListener = baseVideoView.getEventListener()

            System.currentTimeMillis()
            val task = VideoUrlLoadTask(this, videoUrl, stableUrl, WeakReference(baseVideoView), type, appContext)

            resolveTask = task
            // Shows the buffering placeholder while the URL resolves, the same view steps used for
            // state 2.
            playViewListener?.let { pvl ->
                val owner = (pvl as BaseVideoView.PlayViewEvents).getOwner()
                owner.playerView.setControllerAutoShow(false)
                owner.playerView.hideController()
                owner.placeholderLayout.setPlaybackVisibility(View.VISIBLE)
            }

            val rt = resolveTask ?: return
            rt.started = true
            // THREAD_POOL_EXECUTOR runs the task in parallel rather than on AsyncTask's serial
            // queue.
            rt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, videoUrl)
            return
        }

        if (playingSameUrl) {
            onVideoViewAttached(baseVideoView)
        } else {
            // An empty videoId is passed; for types other than "202" only url is set, to the media
            // URL itself.
            playUrl(type, "", videoUrl, baseVideoView)
        }
    }

    fun release() {
        resumeOnNetwork = false
        // cancel(true) lets a running resolution be interrupted, so it does not start playback
        // after release.
        resolveTask?.cancel(true)
        // Saves the position before the keys are blanked, since savePosition reads them. The blank
        // keys then make later savePosition calls return early and make any later play() treat its
        // URL as new.
        savePosition()
        url = ""
        secondaryUrl = ""
        sourceType = ""
        simpleExoPlayer.playWhenReady = false
        simpleExoPlayer.stop(true)
        videoView?.reset()
        videoView = null
        playViewListener = null
    }

    private fun resetPlayTimer() {
        lastTickTime = System.currentTimeMillis()
    }

    /**
     * Does nothing when no view is bound, so the first play neither saves a position nor resets
     * the player.
     */
    private fun resetPlayer() {
        if (videoView != null) {
            savePosition()
            videoView!!.reset()
            simpleExoPlayer.stop(true)
        }
    }

    private fun savePosition() {
        val key = if (TextUtils.equals("202", sourceType)) secondaryUrl else url
        // An empty or null key returns before any position or duration work.
        if (TextUtils.isEmpty(key)) return

        val windowIndex = simpleExoPlayer.currentWindowIndex
        val position = simpleExoPlayer.currentPosition
        // A position at or past the duration counts as finished, so the entry is removed rather
        // than stored.
        if (simpleExoPlayer.duration != C.TIME_UNSET && position >= simpleExoPlayer.duration) {
            clearSavedPosition()
            return
        }

        val existing = positionCache[key]
        // Example: a stored 42,000 ms and a current 42,600 ms differ by 600, under 1000, so
        // nothing is stored or reported; at 45,000 ms the entry is replaced.
        if (existing != null && Math.abs(existing.second.toLong() - position) < 1000L) return

        val delta = System.currentTimeMillis() - lastTickTime
        playedDuration += delta
        resetPlayTimer()
        // With no event listener, playedDuration is not reset and keeps growing until a listener
        // is present.
        eventListener?.let { listener ->
            listener.onProgressUpdate(playedDuration, simpleExoPlayer.duration)
            playedDuration = 0L
        }
        positionCache[key] = Pair(windowIndex, position)
    }

    fun setMuted(muted: Boolean) {
        simpleExoPlayer.volume = if (muted) 0F else 1F
    }

    /**
     * videoId supplies the key for type "202", and videoUrl is the URI the player loads.
     */
    fun playUrl(type: String?, videoId: String?, videoUrl: String?, view: VideoViewApi) {
        if (videoUrl == null) return

        resumeOnNetwork = false
        playedDuration = 0L
        resetPlayTimer()
        // Saves the previous item's position under its old key before sourceType, url or
        // secondaryUrl change.
        resetPlayer()

        eventListener = view.getEventListener()
        eventListener?.onPlaybackStart()
        playStartTime = System.currentTimeMillis()

        sourceType = type
        if (TextUtils.equals("202", type)) {
            secondaryUrl = videoId
        } else {
            url = videoUrl
        }

        videoView = view
        view.bindPlayer(this, this)
        playViewListener = view.getPlayViewListener()

        val uri = Uri.parse(videoUrl)
        // The type inferred from the URI decides the source type; the cases below are labelled,
        // and any unlisted value throws IllegalStateException out of play() or the receiver.
        val contentType = Util.inferContentType(uri)
        val policy = loadErrorPolicy ?: DefaultLoadErrorHandlingPolicy()

        val mediaSource: MediaSource = when (contentType) {
            // DASH
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
                .setLoadErrorHandlingPolicy(policy)
                .createMediaSource(MediaItem.fromUri(uri))
            // SmoothStreaming
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
                .setLoadErrorHandlingPolicy(policy)
                .createMediaSource(MediaItem.fromUri(uri))
            // HLS
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                .setLoadErrorHandlingPolicy(policy)
                .createMediaSource(MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_M3U8).build())
            // 其他（渐进式）
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                .setLoadErrorHandlingPolicy(policy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(MediaItem.fromUri(uri))
            else -> throw IllegalStateException("Unsupported type: $contentType")
        }

        simpleExoPlayer.playWhenReady = true
        val cacheKey = if (TextUtils.equals("202", sourceType)) secondaryUrl else url
        // Looked up after the key fields are set for the new item, so a replay of the same key
        // finds the entry that resetPlayer just saved.
        val position = positionCache[cacheKey]

        // A stored entry is applied by seeking to its window index and position before the source
        // is handed over. For example, (0, 42000) resumes item 0 at 42 s.
        if (position != null) {
            simpleExoPlayer.seekTo(position.first, position.second.toLong())
            simpleExoPlayer.setMediaSource(mediaSource, false)
        } else {
            simpleExoPlayer.setMediaSource(mediaSource, true)
        }
        simpleExoPlayer.prepare()

        // videoView was assigned at the start of this method, so the non-null assertion holds.
        videoView!!.keepScreenOn()
    }

    private fun onVideoViewAttached(view: VideoViewApi) {
        // Returns when no view is bound or when the same view is passed again, so repeated calls
        // do not rebind listeners.
        val vv = videoView ?: return
        if (vv === view) return

        val oldPlayer = vv.getPlayerView()
        val newPlayer = view.getPlayerView()
        if (oldPlayer != newPlayer) {
            // The new player view receives the player before the old one is detached.
            newPlayer?.setPlayer(simpleExoPlayer)
            oldPlayer?.setPlayer(null)
        }

        videoView = view
        eventListener = view.getEventListener()
        videoView!!.bindPlayer(this, this)
        playViewListener = videoView!!.getPlayViewListener()
        // Called with true so the new owner's placeholder and progress views match the player's
        // current state.
        onPlaybackStateChanged(true, simpleExoPlayer.playbackState)
    }

    inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getAction()
            if (action == null || action != "android.net.conn.CONNECTIVITY_CHANGE") return

            // Connectivity broadcasts are sticky, so registration delivers the current state at
            // once. Skipping it means only real changes are acted on.
            if (ignoreNextConnectivityEvent) {
                ignoreNextConnectivityEvent = false
                return
            }

            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNet = cm.getActiveNetworkInfo()

            // What a lost connection does depends on the type seen before: from mobile it always
            // pauses and clears the overlays, and from wifi it pauses only under the mobile-data
            // conditions.
            if (activeNet == null || !activeNet.isAvailable) {
                if ("wifi" == networkType) {
                    if (!mobilePlayAllowed && !mobileDataBlocked) {
                        mobileDataBlocked = true
                        pausePlayback()
                        resumeOnNetwork = true
                        playViewListener?.onPlaybackStarted(true)
                    }
                } else if ("mobile" == networkType) {
                    pausePlayback()
                    resumeOnNetwork = true
                    playViewListener?.let { pvl ->
                        val owner = (pvl as BaseVideoView.PlayViewEvents).getOwner()
                        owner.playerView.setControllerAutoShow(false)
                        owner.playerView.hideController()
                        owner.placeholderLayout.setPlaybackVisibility(View.GONE)
                        owner.setPreviewVisibility(View.GONE)
                        owner.setProgressVisibility(View.GONE)
                        owner.placeholderLayout?.showErrorMessage("")
                    }
                }
                networkType = "null"
            } else if (activeNet.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = "mobile"
                if (!mobilePlayAllowed && !mobileDataBlocked) {
                    mobileDataBlocked = true
                    pausePlayback()
                    resumeOnNetwork = true
                    playViewListener?.onPlaybackStarted(true)
                }
            } else if (activeNet.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = "wifi"
                if (resumeOnNetwork) {
                    resumeOnNetwork = false
                    // resumeOnNetwork is already cleared here, so a view that is not visible gives
                    // up this replay for good.
                    if (videoView is BaseVideoView && (videoView as BaseVideoView).getWindowVisibility() != View.VISIBLE) return
                    if (videoView != null) {
                        if (TextUtils.equals("202", sourceType)) {
                            // A "202" item replays only if its resolved URL is still cached; with
                            // no cached value nothing is played.
                            val cached = ParsedUrlCache.getCachedUrl(secondaryUrl)
                            if (!TextUtils.isEmpty(cached)) {
                                playUrl(sourceType, secondaryUrl, cached, videoView!!)
                            }
                        } else {
                            // The plain URL serves as both key and media URI; playUrl's
                            // resetPlayer saves the current position first, so playback resumes
                            // near where it stopped.
                            playUrl(sourceType, url, url, videoView!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Feeds state changes into the watched-time accounting and onPlaybackStateChanged, forwards
     * errors and video size, and ignores the other events.
     */
    private inner class PlayerListener : VideoListener, Player.EventListener {
        override fun onRenderedFirstFrame() {}

        override fun onSeekProcessed() {}

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Ready while playing only restarts the tick; ready while paused adds the elapsed
            // stretch. Example: a tick at 10,000 ms and a pause at 25,000 ms add 15,000 ms.
            if (playbackState == 3) {
                if (playWhenReady) resetPlayTimer()
                else {
                    playedDuration += System.currentTimeMillis() - lastTickTime
                    resetPlayTimer()
                }
            }
            // When playback ends, the last stretch is added and the total is reported and zeroed,
            // but only if an event listener is present.
            if (playbackState == 4) {
                playedDuration += System.currentTimeMillis() - lastTickTime
                resetPlayTimer()
                eventListener?.let { listener ->
                    listener.onProgressUpdate(playedDuration, simpleExoPlayer.duration)
                    playedDuration = 0L
                }
            }
            onPlaybackStateChanged(playWhenReady, playbackState)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            "loading = $isLoading"
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Every player error is handled the same way, by hiding the controls with
            // onControlsHidden(0).
            playViewListener?.onControlsHidden(0)
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            // Example: 1920x1080 gives 1.78, which is not vertical; 1080x1920 gives 0.56 and
            // 1440x1080 gives 1.33, both vertical. A height of 0 gives infinity or NaN, and both
            // compare false.
            val ratio = width * 1.0F / height
            videoView?.setVerticalFullScreen(ratio < 1.5)
            val listener = if (videoView != null) videoView!!.getEventListener() else null
            listener?.onVideoSizeChanged(width, height)
        }
    }

    /**
     * Answers the same fixed values for every input: no blacklisting (the constant that restart
     * also passes), a retry after 1000 ms, and at least 2 retries.
     */
    private class LoadErrorPolicy : LoadErrorHandlingPolicy {
        @Deprecated("the player library's older form, still called by its default")
        override fun getBlacklistDurationMsFor(dataType: Int, loadDurationMs: Long, exception: IOException, errorCount: Int): Long =
            C.TIME_UNSET

        @Deprecated("the player library's older form, still called by its default")
        override fun getRetryDelayMsFor(dataType: Int, loadDurationMs: Long, exception: IOException, errorCount: Int): Long = 1000L

        override fun getMinimumLoadableRetryCount(dataType: Int): Int = 2
    }
}
