/*
 * Drives one shared player for whichever BaseVideoView was passed to play() most recently, and
 * turns the player's callbacks into view updates and analytics reports. play() attaches the view
 * and checks for an empty URL and for mobile data. For show style "202" it also resolves the URL
 * through ParseTaskManager and ParsedUrlCache. startPlay then builds a source with
 * createMediaSource and restores any saved position. PlayerEventListener and NetworkReceiver share
 * the timestamp, item-id and pausedByNetwork fields to time buffering, loading and play sessions
 * and to pause or resume on connectivity changes. Saved positions, the mobile-data warning flag
 * and the URLs already reported as portrait live in the companion, so every instance shares them.
 */
package app.audio

import app.player.MediaCacheFactory
import app.player.VideoCacheFactory
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.WindowManager
import app.task.ReportActions
import com.fentedex.common.BaseApp
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.common.utils.ConnectivityMonitor
import com.google.android.exoplayer2.r_2
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.MediaSource as m_2
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.w_2
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.news.player.newplayer.BaseVideoView
import com.news.player.newplayer.PlayerMarker
import app.network.NetworkUtils
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy as a0_2
import com.google.android.exoplayer2.upstream.DataSource as k_2
import com.google.android.exoplayer2.upstream.DefaultAllocator as o_2
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy as u_2
import com.google.android.exoplayer2.upstream.HttpDataSource as x_2
import com.google.android.exoplayer2.PlaybackParameters as e0_2
import media.preload.ParseTaskManager
import media.preload.ParsedUrlCache
import media.preload.PreloadManager
import com.google.android.exoplayer2.video.VideoListener as j_2
import xf.AppBandwidthMeter
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import com.google.android.exoplayer2.util.Assertions

/**
 * The constructor builds the player once and registers a connectivity receiver on the given
 * context. The player stays fixed for the instance's lifetime, while the attached view can change
 * with every play() call.
 */
class VideoPlayerController(application: Context) : PlayCallback {
    private val appContext = application
    /**
     * Held weakly, so the controller never keeps a detached view alive. Every use goes through
     * get(), which does nothing once the view is gone.
     */
    var videoViewRef: WeakReference<BaseVideoView>? = null
    val player: w_2
    private val httpDataSourceFactory: MediaCacheFactory
    private val cacheDataSourceFactory: VideoCacheFactory
    /**
     * Assigned a NoRetryLoadErrorPolicy in init, and createMediaSource hands it to every source
     * type it builds.
     */
    private val loadErrorPolicy: a0_2?
    private var pendingRetry: (() -> Unit)? = null
    var pendingReplay: (() -> Unit)? = null
    /**
     * The 403 branch invokes and clears this one instead of pendingRetry when player.e() is false.
     */
    private var pendingRetryOnPause: (() -> Unit)? = null
    private var networkReceiver: NetworkReceiver? = null
    /**
     * url202 and defaultUrl are the candidate keys into playPositions. When showStyle is "202" the
     * key is url202, otherwise defaultUrl. startPlay, savePlayPosition and clearSavedPosition all
     * choose the key this way.
     */
    var url202: String? = null
    var defaultUrl: String? = null
    private var showStyle: String? = null

    var needsResume = false
    private var mobileDataAllowed = true
    /**
     * Set once play() passes its early checks. It is zeroed after the first ready state of a new
     * item reports the load time, so 0 means no measurement is pending.
     */
    private var loadStartTime = 0L
    /**
     * Last item passed to onPlayStateChanged, so startPlay can tell the listener whether the item
     * changed.
     */
    private var lastItemId: String? = null
    /**
     * Start of the current play session in milliseconds. A value of 0 means no session is open,
     * and reportPlaySession reports only when this is positive.
     */
    private var playStartTime: Long = 0
    /**
     * Item of the last reported play session. reportPlaySession compares against it to flag the
     * first session of each item.
     */
    private var reportedItemId: String? = null
    /**
     * True while playback is held back by a mobile-data tip or a lost mobile network. Only a Wi-Fi
     * broadcast resumes from it, and startPlay and stopPlayback clear it.
     */
    private var pausedByNetwork = false
    /**
     * Makes NetworkReceiver ignore the first connectivity broadcast it receives.
     */
    private var skipNextConnectivityEvent = true
    /**
     * Last network seen by NetworkReceiver: "mobile", "wifi", or "null" after a loss. It starts as
     * "", which matches neither branch when a loss arrives.
     */
    private var networkType: String? = ""

    /**
     * Calculate progress percentage
     */
    private fun computeProgressPercent(): String {
        // Returns a fraction, not a percentage. For example, 15000 ms of 60000 gives 0.25,
        // formatted as "0.25". Locale.US keeps the dot separator whatever the device locale is. If
        // either value is not positive, such as when the duration is still unknown, the result is
        // "0".
        val position = player.getCurrentPosition()
        val duration = player.getDuration()
        return if (position > 0 && duration > 0) {
            val percentage = position * 1.0f / duration
            val format = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))
            format.format(percentage)
        } else {
            "0"
        }
    }

    /**
     * Reports the time played since playStartTime and resets it.
     */
    private fun reportPlaySession() {
        // Example: with a session started at 10000 ms and now at 25000 ms, the listener receives
        // 15000 together with the current position and duration.
        if (playStartTime > 0) {
            val duration: Long = System.currentTimeMillis() - playStartTime
            // True when the current item equals the last reported item, so the listener's first
            // argument is true only for the first session of each item.
            val shouldReport = reportedItemId == player.I()?.toString()
            videoViewRef?.get()?.getEventListener1()?.onProgressUpdate(
                !shouldReport,
                duration,
                player.getCurrentPosition(),
                player.getDuration()
            )
            reportedItemId = player.I()?.toString()
        }
        // Reset outside the if, so a second call without a new start time reports nothing.
        playStartTime = 0
    }

    init {
        val builder = w_2.b_2(application)
        val bandwidthMeter = AppBandwidthMeter.getInstance(application)
        Assertions.checkState(!builder.q)
        builder.g = bandwidthMeter
        // Load control: 10s min / 30s max buffer, 1s before playback starts or resumes.
        val allocator = o_2(true, 65536)
        // Allocator, buffer sizes and playback thresholds go into one load control object.
        // builder.a() runs only after both the bandwidth meter and this load control are assigned
        // on the builder.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setBufferDurationsMs(10000, 30000, 1000, 1000)
            .build()
        Assertions.checkState(!builder.q)
        builder.f = loadControl
        player = builder.a()
        val eventListener = PlayerEventListener()
        // Listen to bandwidth samples on the main thread.
        val sharedBandwidthMeter = AppBandwidthMeter.getInstance(BaseApp.getAppContext2())
        val handler = Handler(Looper.getMainLooper())
        // The sample listener is attached to the shared meter's dispatcher together with a
        // main-looper handler.
        val sampleListener = BandwidthSampleListener()
        sharedBandwidthMeter.addEventListener(handler, sampleListener)
        // The same PlayerEventListener instance is passed to both f and L, so callbacks from both
        // of its interfaces share its buffer-timing fields.
        player.f(eventListener)
        player.L(eventListener)
        // Data sources: one for online playback, one for offline playback
        httpDataSourceFactory = MediaCacheFactory(application)
        cacheDataSourceFactory = VideoCacheFactory(application)

        loadErrorPolicy = NoRetryLoadErrorPolicy()
        // Register network change receiver
        if (networkReceiver == null) {
            networkReceiver = NetworkReceiver()
            val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            application.registerReceiver(networkReceiver, filter)
        }
    }

    /**
     * Each override returns a fixed value no matter the data type, load duration, exception or
     * error count, so first and repeated load failures are handled alike for every source that
     * createMediaSource builds.
     */
    private class NoRetryLoadErrorPolicy : a0_2 {
        @Suppress("OVERRIDE_DEPRECATION")
        override fun getBlacklistDurationMsFor(
            dataType: Int,
            loadDurationMs: Long,
            exception: IOException,
            errorCount: Int
        ): Long {
            return -9223372036854775807L
        }

        override fun getMinimumLoadableRetryCount(dataType: Int): Int {
            return 2
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getRetryDelayMsFor(
            dataType: Int,
            loadDurationMs: Long,
            exception: IOException,
            errorCount: Int
        ): Long {
            return 1000L
        }
    }

    // Picks the offline data source when the view plays offline content.
    fun createMediaSource(uri: Uri, ua: String?): m_2 {
        val mediaSource: m_2
        // The content type inferred from the uri picks the branch: 0 builds Dash, 1 Ss, 2 Hls and
        // 4 a progressive source. Any other value, such as 3, throws IllegalStateException, which
        // propagates out of startPlay.
        val type = Util.inferContentType(uri)
        val videoView = videoViewRef?.get()
        // If no view is attached, the online factory is used.
        val factory: k_2.Factory = if (videoView?.offline ?: false) cacheDataSourceFactory else httpDataSourceFactory
        val loadErrorHandlingPolicy = loadErrorPolicy ?: u_2()
        when (type) {
            1 -> {
                // ua is assigned as given, even when it is null.
                mediaSource = SsMediaSource.Factory(factory)
                    .setDrmUserAgent(ua)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(MediaItem.Builder().setUri(uri).build())
            }
            0 -> {
                mediaSource = DashMediaSource.Factory(factory)
                    .setDrmUserAgent(ua)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(MediaItem.fromUri(uri))
            }
            2 -> {
                // Only the Hls branch sets an explicit MIME type on the item it builds.
                mediaSource = HlsMediaSource.Factory(factory)
                    .setDrmUserAgent(ua)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(MediaItem.Builder().setUri(uri).setMimeType("application/x-mpegURL").build())
            }
            4 -> {
                var mediaItem = MediaItem.Builder().setUri(uri).build()
                // The item is rebuilt with ua as its tag only when ua is non-null and the item has
                // no tag yet. Otherwise the item is used as first built.
                if (mediaItem.playbackProperties?.tag == null && ua != null) {
                    mediaItem = mediaItem.buildUpon().setTag(ua).build()
                }
                mediaSource = ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
                    .setDrmSessionManager(DefaultDrmSessionManagerProvider().get(mediaItem))
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(256)
                    .createMediaSource(mediaItem)
            }
            else -> throw IllegalStateException("Unsupported type: $type")
        }

        return mediaSource
    }

    /**
     * Start playback
     */
    fun startPlay(
        ua: String?,
        showStyle: String?,
        url202: String?,
        uri: String?,
        isInterruptStart: Boolean = true
    ) {
        val playbackState = player.getPlaybackState()
        // A null uri returns before any field changes, so showStyle, the keys and pausedByNetwork
        // keep their previous values.
        val url = uri ?: return
        pausedByNetwork = false
        this.showStyle = showStyle
        // Only the key for the current style is updated. The other key keeps its old value.
        if (TextUtils.equals("202", showStyle)) {
            this@VideoPlayerController.url202 = url202
        } else {
            this@VideoPlayerController.defaultUrl = url
        }
        // A new source is prepared only in states 1 and 4. In any other state the loaded source
        // stays, and the url argument only updates the keys. For example, a call made during state
        // 2 does not reload.
        if (player.getPlaybackState() == 1 || player.getPlaybackState() == 4) {
            val videoUri = Uri.parse(url)
            val mediaSource = createMediaSource(videoUri, ua)
            player.S(mediaSource, true)
        }
        // The listener receives true when the current item differs from the last one reported
        // here.
        if (player.e() || isInterruptStart) {
            // Backend analytics
            videoViewRef?.get()?.getEventListener1()?.onPlayStateChanged(lastItemId != player.I()?.toString())
            lastItemId = player.I()?.toString()
        }
        // The key is computed from the fields set above. In the cached-202 path this is the
        // original request URL, not the parsed URL that actually plays.
        val key = if (TextUtils.equals("202", this.showStyle)) this.url202 else this.defaultUrl
        val savedPosition = playPositions[key]
        if (savedPosition != null) {
            // Restore playback position
            if (savedPosition.second != 0L) {
                player.d(savedPosition.first, savedPosition.second)
            }
        }
        // Only interrupting starts call n(true). Otherwise n keeps whatever value it already had.
        if (isInterruptStart) {
            player.n(true)
        }
        // Screen-on is added to the activity window. The state 1 and state 4 branches of
        // PlayerEventListener clear it through clearKeepScreenOn.
        val activity = videoViewRef?.get()?.activity?.get()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Every request goes through here. It attaches the view, stores retry closures, runs the
     * empty-URL and mobile-data checks, then either starts directly or resolves a "202" URL first.
     */
    @SuppressLint("StaticFieldLeak")
    fun play(ua: String?, showStyle: String, uri: String, videoView: BaseVideoView) {
        // The previous view's player is detached only when a different view takes over, so
        // repeated calls for the same view keep it attached.
        if (videoViewRef?.get() != videoView) {
            videoViewRef?.get()?.setPlayer(null)
        }
        videoViewRef = WeakReference(videoView)
        videoView.setPlayer(player)
        // Configure callbacks
        videoView.playCallback = this
        // Remove any queued preload for the same URL.
        PreloadManager.getInstance().cancelPreload(uri, true)
        // Replays of this same request, kept for later retries.
        pendingReplay = {
            videoViewRef?.get()?.let { play(ua, showStyle, uri, it) }
        }
        // Trace: if a 403 invokes this closure, play() assigns a fresh closure, and then the error
        // handler nulls it. A second 403 therefore retries only after another external play()
        // call.
        pendingRetry = {
            videoViewRef?.get()?.let { play(ua, showStyle, uri, it) }
        }
        val isWifi = NetworkUtils.isWifiConnected(appContext)
        // Checked before the mobile-data branch, so an empty URL always shows the error state,
        // even on mobile data.
        val empty = TextUtils.isEmpty(uri)
        // Empty URL shows the error state
        if (empty) {
            videoViewRef?.get()?.getPlayViewListener()?.onError(0)
            return
        }
        // Mobile data not allowed: warn once
        if (!mobileDataAllowed && !isWifi && !mobileWarningShown) {
            pausedByNetwork = true
            mobileWarningShown = true
            videoViewRef?.get()?.getPlayViewListener()?.showMobileDataTip(false)
            return
        }
        loadStartTime = System.currentTimeMillis()
        if ("202" == showStyle) {
            videoViewRef?.get()?.getPlayViewListener()?.onLoading(0)
            // A URL still listed in pendingUrls goes straight to the error state after the loading
            // state was shown.
            if (ParseTaskManager.getInstance().pendingUrls.contains(uri)) {
                videoViewRef?.get()?.getPlayViewListener()?.onError(0)
            } else {
                val cachedUrl = ParsedUrlCache.getCachedUrl(uri)
                if (!cachedUrl.isNullOrEmpty()) {
                    // The original URL is passed as url202 and the cached parsed URL as the URL to
                    // play, so the saved position is keyed by the original URL.
                    startPlay(ua, showStyle, uri, cachedUrl)
                } else {
                    val task =
                        ParseTaskManager.getInstance().parseTasks.find { e -> e?.key == uri }
                    // If a parse task for this URL already exists, only n(true) is called, and no
                    // second parse starts.
                    if (task != null) {
                        player.n(true)
                    } else {
                        // The style and key are recorded before parsing starts, so saving and
                        // clearing positions use the original URL while the parse runs.
                        this@VideoPlayerController.showStyle = showStyle
                        if (TextUtils.equals("202", showStyle)) {
                            this@VideoPlayerController.url202 = uri
                        } else {
                            this@VideoPlayerController.defaultUrl = uri
                        }
                        player.n(true)
                        ParseTaskManager.getInstance().startParse(
                            ua,
                            uri,
                            player.e(),
                            PreloadCallback(this, ua, showStyle, uri)
                        )
                    }

                }
            }
        } else {
            // For non-"202" styles, url202 is passed as "" and the uri becomes defaultUrl inside
            // startPlay.
            startPlay(ua, showStyle, "", uri)
        }
    }

    /**
     * Pause playback
     */
    fun pause() {
        // Only n(false) is called here. No position is saved, and pausedByNetwork is left alone;
        // NetworkReceiver sets it after calling this method.
        player.n(false)
    }

    /**
     * Resume playback
     */
    override fun resume() {
        // Called through PlayCallback. d() runs before n(true), and unlike startPlay this method
        // never consults playPositions.
        player.d(player.l(), -9223372036854775807L)
        player.n(true)
    }

    /**
     * Save current playback position
     */
    fun savePlayPosition() {
        val key = if (TextUtils.equals("202", this.showStyle)) this@VideoPlayerController.url202 else this@VideoPlayerController.defaultUrl
        // Nothing is saved when the key is empty or null, or when the duration is not positive.
        if (!TextUtils.isEmpty(key)) {
            val startWindowIndex = player.l()
            val contentPosition = player.getCurrentPosition()
            val duration = player.getDuration()
            if (duration <= 0) return
            // A position at or past the duration counts as finished, so the entry is removed
            // instead of stored.
            if (contentPosition >= duration) {
                // Normal completion
                clearSavedPosition()
                return
            }
            val oldPosition = playPositions[key]
            // Example: if 29500 is saved and the position is now 30000, the difference of 500 is
            // under 1000, so nothing is written.
            if (oldPosition != null && Math.abs(oldPosition.second - contentPosition) < 1000L) return
            playPositions[key] = Pair(startWindowIndex, contentPosition)
        }
    }

    /**
     * Clear saved playback position
     */
    private fun clearSavedPosition() {
        val key = if (TextUtils.equals("202", showStyle)) this@VideoPlayerController.url202 else this@VideoPlayerController.defaultUrl
        // Removes the entry for the current style's key. A null key is also accepted by the map.
        playPositions.remove(key)
    }


    /**
     * Stop playback
     */
    fun stopPlayback() {
        // Clearing pausedByNetwork first stops a later Wi-Fi broadcast from restarting this
        // playback. savePlayPosition runs before n(false) and Z(true), so it reads the position
        // and duration from before the stop.
        pausedByNetwork = false
        savePlayPosition()
        player.n(false)
        player.Z(true)
    }

    /**
     * Set mute state
     */
    fun setMuted(muted: Boolean) {
        // Only two values are used: 0f when muted and 1f otherwise.
        if (muted) {
            player.Y(0f)
        } else {
            player.Y(1f)
        }
    }

    /**
     * Check whether current view is playing
     */
    fun isViewPlaying(view: PlayerMarker?): Boolean {
        // Requires the same object as the attached view (identity, not equals), state 3,
        // player.e() true and player.P() equal to 0. A null view matches only when no view is
        // attached, and even then the player checks still apply.
        val carrier = videoViewRef?.get()
        return view === carrier &&
                player.getPlaybackState() == 3 &&
                player.e() &&
                player.P() == 0
    }

    // Network connectivity listener
    inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action != null && "android.net.conn.CONNECTIVITY_CHANGE" == action) {
                //首次加载不走
                if (skipNextConnectivityEvent) {
                    // Only the first broadcast is consumed. Every later one goes through the
                    // network checks.
                    skipNextConnectivityEvent = false
                    return
                }
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                    // On mobile, playback pauses with a tip only while mobile data is disallowed
                    // and the one-time warning has not been shown.
                    if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        networkType = "mobile"
                        if (!mobileDataAllowed && !mobileWarningShown) {
                            mobileWarningShown = true
                            pause()
                            pausedByNetwork = true
                            videoViewRef?.get()?.getPlayViewListener()?.showMobileDataTip(true)
                        }
                    } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        networkType = "wifi"
                        // Wi-Fi resumes only playback that was held by the network. The flag is
                        // cleared even when the view is not visible, so a hidden view will not
                        // resume on a later broadcast either.
                        if (pausedByNetwork) {
                            //不在前台不触发播放
                            pausedByNetwork = false
                            if (videoViewRef?.get()?.windowVisibility != View.VISIBLE) {
                                return
                            }
                            player.n(true)
                        }
                    }
                } else {
                    // With no usable network, the action depends on the previous type. After
                    // "wifi" the mobile-data tip may appear, and after "mobile" playback pauses
                    // and onNoNetwork fires.
                    if ("wifi" == networkType) {
                        if (!mobileDataAllowed && !mobileWarningShown) {
                            mobileWarningShown = true
                            pause()
                            pausedByNetwork = true
                            videoViewRef?.get()?.getPlayViewListener()?.showMobileDataTip(true)
                        }
                    } else if ("mobile" == networkType) {
                        // Mobile network lost: pause
                        pause()
                        pausedByNetwork = true
                        videoViewRef?.get()?.getPlayViewListener()?.onNoNetwork()
                    }
                    // Set to "null" after a loss, so repeated loss broadcasts trigger neither
                    // branch.
                    networkType = "null"
                }
            }
        }
    }

    // Playback state change listener
    inner class PlayerEventListener : j_2, r_2.c_2 {
        /**
         * Time the current buffering period began, or 0 when none is open. States 1, 3 and 4 close
         * it, and state 2 opens it only if it is 0.
         */
        private var bufferStartTime = 0L
        private var lastBufferEndItemId: String? = null
        private var lastSeenItemId: String? = null
        private var lastErrorItemId: String? = null
        private var bufferingItemId: String? = null
        private var bufferingUrl: String? = null
        private var currentUrl: String? = null
        private var lastReadyItemId: String? = null
        /**
         * Set by the error handler and reset at each bf_start. It decides whether state 1 reports
         * bf_error or bf_cancel.
         */
        private var bufferingError = false

        /**
         * For reason 0 while player.e() is true, onSeek fires and the running session is reported,
         * then a new session starts now. For reason 1 the session is only reported and closed.
         */
        override fun K(reason: Int) {
            when (reason) {
                0 -> {
                    if (player.e()) {
                        videoViewRef?.get()?.getEventListener1()?.onSeek(player.getDuration(), player.getRepeatMode() != 1)
                        reportPlaySession()
                        this@VideoPlayerController.playStartTime = System.currentTimeMillis()
                    }
                }

                1 -> {
                    reportPlaySession()
                }
            }
        }

        override fun T(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // Reporting for state 1: buffering_no_play fires when the item being loaded never
                // reached state 3. A pending buffer timer is closed with bf_error or bf_cancel,
                // and then the per-item fields are cleared.
                1 -> {
                    // Report buffering_no_play when buffering never reached the ready state for this item.
                    val idle = currentUrl
                    if (idle != null) {
                        // Compares currentUrl, set in state 2, with the item recorded in state 3.
                        // If they differ, this load never became ready.
                        if (lastReadyItemId == null || idle != lastReadyItemId) {
                            val noPlayReport = Report.Builder()
                            noPlayReport
                                .action("buffering_no_play")
                                .itemId(idle)
                                .hasNavigationBar(getBandwidthKb().toString())
                                .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                                .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                            AnalyticsReporter.report(noPlayReport.build())
                        }

                        if (bufferStartTime != 0L) {
                            // True when the buffering item differs from the one last closed here,
                            // which is reported as "first".
                            val progress = bufferingUrl != player.I()?.toString()
                            videoViewRef?.get()?.getEventListener1()?.let { listener ->
                                val builder = Report.Builder()
                                    .action(if (bufferingError) "bf_error" else "bf_cancel")
                                    .itemId(currentUrl)
                                    .followTopics(if (progress) "first" else null)
                                    .progress(computeProgressPercent())
                                    .intervalTime(System.currentTimeMillis() - bufferStartTime)
                                    .hasNavigationBar(getBandwidthKb().toString())
                                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                                listener.onCompletion(progress, builder)
                            }
                            bufferingUrl = currentUrl
                            bufferStartTime = 0L
                        }
                    }
                    val carrier = videoViewRef
                    if (carrier != null) {
                        // Cleared only when a view reference exists. The timer may already be 0
                        // from the block above.
                        bufferStartTime = 0L
                        carrier.get()?.clearKeepScreenOn()
                    }
                    currentUrl = null
                    lastReadyItemId = null
                }
                2 -> {
                    if (playWhenReady) {
                        // currentUrl records the item only when playWhenReady is true, so state
                        // 1's no-play report covers only loads meant to play.
                        currentUrl = player.I()?.toString()
                    }
                    // Start timing once per buffering period.
                    if (bufferStartTime == 0L) {
                        bufferStartTime = System.currentTimeMillis()
                        // Analytics only when the current source is valid.
                        if (player.I() != null) {
                            bufferingError = false
                            // True when the item differs from the last one that started buffering,
                            // despite the name.
                            val same = bufferingItemId != player.I()?.toString()
                            videoViewRef?.get()?.getEventListener1()?.let { listener ->
                                val builder = ReportActions.newActionBuilder("bf_start")
                                    .itemId(player.I()?.toString())
                                    .progress(computeProgressPercent())
                                    .followTopics(if (same) "first" else null)
                                    .hasNavigationBar(getBandwidthKb().toString())
                                    .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
                                    .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
                                listener.onReport(builder)
                            }
                            bufferingItemId = player.I()?.toString()
                        }
                    }
                    if (playWhenReady) {
                        videoViewRef?.get()?.getPlayViewListener()?.onLoading(0)
                        // Buffering while playWhenReady is true closes the open play session, so
                        // buffering time is not counted as play time.
                        reportPlaySession()
                    }
                }
                3 -> {
                    // Closes the buffering period with its duration and progress, flagging the
                    // first buffer end for each item.
                    if (bufferStartTime != 0L) {
                        videoViewRef?.get()?.getEventListener1()?.onPlayFinished(
                            lastBufferEndItemId != player.I()?.toString(),
                            System.currentTimeMillis() - bufferStartTime,
                            computeProgressPercent()
                        )
                        lastBufferEndItemId = player.I()?.toString()
                        bufferStartTime = 0L
                    }
                    if (playWhenReady) {
                        videoViewRef?.get()?.getPlayViewListener()?.onPlaying(0)
                    }
                    // Entering state 3 with playWhenReady true starts a play session. Entering it
                    // with playWhenReady false closes one.
                    if (playWhenReady) {
                        lastReadyItemId = player.I()?.toString()
                        this@VideoPlayerController.playStartTime = System.currentTimeMillis()
                    } else {
                        reportPlaySession()
                    }
                    // Time from the play request to the first ready state of a new item.
                    if (playWhenReady && loadStartTime != 0L && lastSeenItemId != player.I()?.toString()) {
                        videoViewRef?.get()?.getEventListener1()?.onProgress(System.currentTimeMillis() - loadStartTime)
                        lastSeenItemId = player.I()?.toString()
                        loadStartTime = 0L
                    }
                }
                4 -> {
                    bufferStartTime = 0L
                    if (playWhenReady) {
                        val timeline = player.c()
                        // onSeek fires only when the window lookup through player.c() yields a
                        // non-null value.
                        val manifest = if (!timeline.isEmpty) timeline.getWindow(player.l(), player.a).manifest else null
                        if (manifest != null) {
                            videoViewRef?.get()?.getEventListener1()?.onSeek(player.getDuration(), player.getRepeatMode() != 1)
                        }
                    }
                    // The saved position is cleared, so the next start of this key begins from the
                    // stored default instead of the end.
                    clearSavedPosition()
                    videoViewRef?.get()?.getPlayViewListener()?.onComplete(0)
                    videoViewRef?.get()?.clearKeepScreenOn()
                    reportPlaySession()
                }
            }
        }

        override fun V(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            // For "202" URLs, the first portrait size (height greater than width) is flagged and
            // remembered in the shared reportedUrls list. Later sizes for the same URL are not
            // flagged.
            if (url202?.isNotEmpty() == true) {
                val uri = url202!!
                val isRepeat = reportedUrls.contains(uri)
                if (!isRepeat && height > width) {
                    // First portrait size for this URL.
                    reportedUrls.add(uri)
                }
                videoViewRef?.get()?.getEventListener1()?.onSizeChanged2(width, height, !isRepeat && height > width)
                // Example: 1080x1920 gives 0.5625, which enables vertical full screen, and
                // 1920x1080 gives about 1.78, which does not. A height of 0 gives Infinity or NaN
                // rather than an exception, and either disables it.
                val factor = 1.0f * width / height
                videoViewRef?.get()?.verticalFullScreen = factor < 1.5
            } else {
                videoViewRef?.get()?.getEventListener1()?.onSizeChanged2(width, height, false)
                val factor = 1.0f * width / height
                videoViewRef?.get()?.verticalFullScreen = factor < 1.5
            }
        }

        override fun w(error: ExoPlaybackException) {
            // Set first, so a later state 1 closing this buffering period reports bf_error.
            bufferingError = true
            if (player.e()) {
                videoViewRef?.get()?.getPlayViewListener()?.onError(0)
            }
            // Report the failure when error logging is enabled remotely.
            if (FirebaseRemoteConfig.getInstance().getBoolean("err_log_open")) {
                // The report is tagged "first" when the failing item differs from the last failing
                // item. The duration is measured from the open buffering period, or 0 if none is
                // open.
                val firstError = lastErrorItemId != player.I()?.toString()
                val builder = Report.Builder()
                builder
                    .action("play_failed")
                    .top(error.type.toString())
                    .bottom(if (player.e()) "play" else "pause")
                    .followTopics(error.cause?.javaClass?.simpleName)
                    .actionParam(error.cause?.message)
                    .progress(if (firstError) "first" else null)
                lastErrorItemId = player.I()?.toString()
                videoViewRef?.get()?.getEventListener1()?.onReportWithDuration(
                    builder,
                    if (bufferStartTime > 0) System.currentTimeMillis() - bufferStartTime else 0
                )
            }
            // HTTP 403: drop the cached parsed URL and retry.
            val cause = error.cause
            // The url202 entry is removed before the retry runs, because the retry re-enters
            // play(), whose "202" path looks URLs up in ParsedUrlCache.
            if (cause is x_2.InvalidResponseCodeException && cause.responseCode == 403) {
                val item = url202
                if (!TextUtils.isEmpty(item)) {
                    ParsedUrlCache.urlMap.remove(item)
                }
                if (player.e()) {
                    pendingRetry?.invoke()
                    pendingRetry = null
                } else {
                    pendingRetryOnPause?.invoke()
                    pendingRetryOnPause = null
                }
            }
        }

        /**
         * The remaining overrides are empty bodies the implemented interfaces require.
         */
        override fun U(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        }

        override fun a() {
        }

        override fun c() {
        }

        override fun g(flag: Boolean) {
        }

        override fun p(playbackParameters: e0_2) {
        }
    }

    class BandwidthSampleListener : BandwidthMeter.EventListener {
        /**
         * Converts the estimate with integer division: 800000 becomes 100.
         */
        override fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitrateEstimate: Long) {
            val speedKb = bitrateEstimate / 8 / 1000
        }
    }

    companion object {
        /**
         * Shared by every instance, and set only to true in this class, so each mobile-data tip
         * path fires at most once per process.
         */
        private var mobileWarningShown = false
        // URLs of 202 videos already reported as portrait.
        private var reportedUrls: ArrayList<String> = ArrayList()
        // Stored playback positions by selected URL key.
        val playPositions = LinkedHashMap<String?, Pair<Int, Long>>(16)

        /**
         * Current bandwidth estimate divided by 8 and 1024.
         */
        @JvmStatic
        fun getBandwidthKb(): Long {
            // Integer division throughout. Example: 8192000 / 8 / 1024 = 1000. Estimates under
            // 8192 yield 0.
            return AppBandwidthMeter.getInstance(BaseApp.getAppContext2())
                .getBitrateEstimate() / 8 / 1024
        }
    }
}
