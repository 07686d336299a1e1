/*
 * Binds one list article and its first video into a card with a publisher label, a title, an
 * inline player and action buttons, and turns the player's callbacks into analytics reports.
 * bindData fills the views from item and registers this holder as the player's listener and
 * event listener and as the action buttons' interceptor, so the player later calls back into the
 * report methods, onPrepare and onSeek. Most reports start from buildReportBase, which adds
 * channel, article, refer, cache-size and device fields. When the list uses a
 * MicroBlogVideoListAdapter, pressing play scrolls the item to the top, and the end of playback
 * moves on to the next item. Payload rebinds refresh only the follow button or the action buttons.
 */
package com.fentedex.news.adapter.holder

import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.DispatchTask
import app.audio.AudioMuteManager
import app.audio.VideoPlayerController
import app.callback3.ActionClickListener
import app.callback3.ArticleListView
import app.callback3.OfflineAdUtils
import app.callbacks.FollowActionListener
import app.click3.SwitchClickListener
import app.device.CommonUtils
import app.util8.CommonUtils as ListHelper
import app.network.isWifiNetwork
import display.DensityUtils
import app.services.LayoutUtils
import app.task.ReportActions
import app.util4.FormatUtils
import app.util4.TimeUtils2
import app.util6.ArticleNavigator
import app.util9.AppUtilHolder
import app.util9.ImageLoader
import app.util9.NetworkUtils
import app.util9.PrefsCache
import com.fentedex.common.BaseApp
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.common.utils.ConnectivityMonitor
import com.fentedex.news.adapter.ArticleListAdapter
import com.fentedex.news.adapter.MicroBlogVideoListAdapter
import com.fentedex.news.circle.ICircle
import com.fentedex.news.data.ArticleSource
import com.fentedex.news.data.ListArticle
import com.fentedex.news.data.ListVideo
import com.fentedex.news.data.VideoSourceApp
import com.fentedex.news.databinding.MoreItemYoutuebVideoPlayBinding
import com.fentedex.news.follow.homepage.VideoAuthorActivity
import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment
import com.fentedex.news.widget.BottomActionUtils
import com.fentedex.news.widget.BottomActionView
import com.fentedex.news.widget.ReadMoreTextView
import com.news.player.newplayer.BaseVideoView
import com.galviza.britenex.R
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import media.preload.ParsedUrlCache

/**
 * The holder itself serves as the read-more, click, action-interceptor and player listener, so
 * every callback reads the same item cast to ListArticle, and the adapter passed in decides
 * whether the scrolling branches can run.
 */
class VideoYoutubeViewHolder(activity: FragmentActivity, fragment: Fragment, itemView: View, val adapter: ArticleListAdapter) : BaseViewHolder<ListArticle>(
    activity, fragment, itemView), ReadMoreTextView.ReadMoreClickListener, View.OnClickListener,
    BottomActionView.ActionInterceptor, BaseVideoView.ControlListener,
    BaseVideoView.VideoViewListener {
    companion object {
        /**
         * Index of the video used by the size report, the error report and the comment dialog;
         * bindData, buildReport and onClick(View) read index 0 directly.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Bound once per holder and reused on every bind, so any view a bind may hide has to be set
     * again on every path.
     */
    val binding = MoreItemYoutuebVideoPlayBinding.bind(itemView)

    /**
     * The views are found by binding, which is built right after the base constructor.
     */
    override fun initViews(view: View) {
    }

    init {
        binding.actionButtons.interceptor = this
        // The download button is hidden once, when the holder is created; nothing in this class
        // shows it again.
        itemView.findViewById<ImageView>(R.id.exo_download)?.visibility = View.GONE
        binding.tvTitle.setOnReadMoreClickListener(this)
    }

    /**
     * Always writes the measured size into the debug text as width*height, for example 1280*720.
     * It reports only when shouldReport is set and the first video arrived with both width and
     * height equal to zero, so a size already carried by the video is not sent again.
     */
    override fun onSizeChanged2(width: Int, height: Int, shouldReport: Boolean) {
        binding.videoInfoContainer.widthHeightText.text = String.format(Locale.US, "%d*%d", width, height)
        if (shouldReport) {
            val videos = (item as ListArticle?)?.videos
            if (videos != null) {
                val video = videos.getOrNull(DEFAULT_INDEX)
                if (video != null && video.width == 0 && video.height == 0) {
                    AnalyticsReporter.report(
                        Report.Builder()
                            .itemId(video.id)
                            .followTopics(video.videoUrl)
                            .action("yt_wh")
                            .top(width.toString())
                            .bottom(height.toString())
                            .build()
                    )
                }
            }
        }
    }

    override fun onPlayStart() {
        // Reports exposure under "show_wifi_hint" with the article id; when no article is bound,
        // the id passed is null.
        val article = item as ListArticle?
        AnalyticsReporter.reportExposureWithTitle(channelId, article?.id, "1", "show_wifi_hint", getRefer()
        )
    }

    override fun onProgress(intervalTime: Long) {
        // Sent under "first_frame" with the interval given by the player, on top of the shared
        // base fields.
        AnalyticsReporter.report(buildReportBase()
            .action("first_frame")
            .intervalTime(intervalTime)
            .build())
    }

    override fun onProgressUpdate(isFirst: Boolean, intervalTime: Long, position: Long, duration: Long) {
        // Position over duration, formatted with two decimals and US symbols so the separator is
        // always a dot: position 45000 of 60000 gives "0.75". Only the first report of a play
        // carries "first"; later ones pass null there.
        AnalyticsReporter.report(buildReportBase()
            .action("video_progress")
            .actionParam(DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(1.0f * position / duration))
            .followTopics(if (isFirst) "first" else null)
            .intervalTime(intervalTime)
            .build())
    }

    override fun onProgressChanged(position: Long, bufferedPosition: Long, duration: Long) {}
    fun onToggleControlBar() {}
    override fun onPlayFinished(isFirst: Boolean, intervalTime: Long, progress: String) {
        // The load report records the progress string from the player and the current network type
        // name in actionParam.
        AnalyticsReporter.report(buildReportBase()
            .action("video_load")
            .progress(progress)
            .followTopics(if (isFirst) "first" else null)
            .actionParam(NetworkUtils.getNetworkTypeName())
            .intervalTime(intervalTime)
            .build())
    }

    override fun onCompletion(completed: Boolean, builder: Report.Builder?) {
        // The player supplies a prepared builder, and only the refer is added here.
        AnalyticsReporter.report(builder!!.refer(getRefer()).build())
    }

    /**
     * Always reports a full play first. It moves on to the next item only when playback ended,
     * autoplay is allowed, the publisher maps to no VideoSourceApp and the adapter is a
     * MicroBlogVideoListAdapter with a recycler view. Every other path returns with nothing more
     * done.
     */
    override fun onSeek(intervalTime: Long, isEnded: Boolean) {
        val report: Report = buildReportBase()
            .action("video_fullplay")
            .intervalTime(intervalTime)
            .actionParam("1")
            .build()
        AnalyticsReporter.report(report)
        // 播放结束后, 自动播放下一条视频或滚动到下一条
        if (isEnded) {
            val isWifi = isWifiNetwork(BaseApp.getAppContext())
            // The preference defaults to true, so autoplay also runs off Wi-Fi unless the user
            // turned it off; on Wi-Fi the check always passes.
            if (PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true) || isWifi) {
                val publisher = (item as ListArticle?)?.publisher
                var videoSource: VideoSourceApp? = null
                // A missing article or publisher leaves videoSource null, so such items still
                // advance.
                if (item as ListArticle? != null && publisher != null) {
                    videoSource = OfflineAdUtils.findVideoSourceApp(publisher)
                }
                if (videoSource == null) {
                    val adapter = adapter
                    if (adapter is MicroBlogVideoListAdapter) {
                        val recyclerView: RecyclerView? = adapter.recyclerView
                        if (recyclerView != null) {
                            // Near the end of the list this starts the next player instead of
                            // scrolling: with itemCount 10 and this holder at 7, 8 >= 8 holds. If
                            // no child view follows this one, the method returns.
                            if (adapterPosition + 1 >= adapter.itemCount - 2) {
                                val child3 = recyclerView.getChildAt(recyclerView.indexOfChild(itemView) + 1)
                                    ?: return
                                val rect0 = Rect()
                                val height = child3.height
                                child3.getLocalVisibleRect(rect0)
                                // getLocalVisibleRect fills rect0 with the on-screen part of the
                                // child in its own coordinates. A 500px child needs more than
                                // 450px showing before its player is started directly.
                                if (rect0.height() > height * 0.9f) {
                                    val baseVideoView = child3.findViewById<BaseVideoView>(R.id.playView) ?: return
                                    baseVideoView.startPlayback()
                                    return
                                }
                            }
                            // The next view is found by this item's index among attached children,
                            // not by adapter position, so it is the following laid-out view.
                            val child2 = recyclerView.getChildAt(recyclerView.indexOfChild(itemView) + 1)
                            if (child2 != null) {
                                val viewByPosition = child2.findViewById<BaseVideoView>(R.id.playView)
                                if (viewByPosition != null) {
                                    val videoId = viewByPosition.videoId
                                    // The auto_play report carries the next video's id, not this
                                    // article's id, and "end_auto_next" as its parameter; it is
                                    // skipped when that view has no player or no video id.
                                    if (videoId != null) {
                                        AnalyticsReporter.report(
                                            buildReportBase()
                                                .itemId(videoId)
                                                .action("auto_play")
                                                .followTopics("first")
                                                .actionParam("end_auto_next")
                                                .build()
                                        )
                                    }
                                }
                            }
                            // The next position is brought to the top in one of three ways,
                            // depending on where it sits relative to the attached children.
                            val nextPos = adapterPosition + 1
                            if (nextPos >= 0) {
                                val firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                                val lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                                // Before the first attached item, so there is no view to measure
                                // and the layout manager scrolls to the position.
                                if (nextPos < firstVisibleItemPosition) {
                                    recyclerView.smoothScrollToPosition(nextPos)
                                } else if (nextPos <= lastVisibleItemPosition) {
                                    // Layout position becomes child index: first visible 4 and
                                    // nextPos 6 give child 2, and scrolling by its top moves it to
                                    // the top edge.
                                    val childIndex = nextPos - firstVisibleItemPosition
                                    if (childIndex in 0 until recyclerView.childCount) {
                                        val view = recyclerView.getChildAt(childIndex)
                                        recyclerView.smoothScrollBy(0, view.top)
                                    }
                                } else {
                                    // Past the last attached child, the list scrolls by that
                                    // child's bottom, which moves all attached views off the top.
                                    // The range check is against the adapter's item count, not the
                                    // child count.
                                    val index = nextPos - firstVisibleItemPosition
                                    if (index in 0 until (recyclerView.adapter?.itemCount ?: 0)) {
                                        recyclerView.smoothScrollBy(0, recyclerView.getChildAt(recyclerView.childCount - 1).bottom)
                                    }
                                }
                                return
                            }
                            return
                        }
                        return
                    } else {
                        return
                    }
                } else {
                    return
                }
            } else {
                return
            }
        } else {
            return
        }
    }

    override fun onReport(builder: Report.Builder?) {
        // The player must pass a non-null builder; a null one makes the !! throw before anything
        // is reported.
        AnalyticsReporter.report(builder!!.refer(getRefer()).build())
    }

    override fun onReportWithDuration(builder: Report.Builder?, intervalTime: Long) {
        // Adds the article id and source type, the refer and the duration, and puts the network
        // type name into the hasNavigationBar field.
        AnalyticsReporter.report(builder!!
            .itemId((item as ListArticle?)?.id)
            .sourceType((item as ListArticle?)?.sourceType?.toString())
            .refer(getRefer())
            .intervalTime(intervalTime)
            .hasNavigationBar(NetworkUtils.getNetworkTypeName())
            .build())
    }

    override fun onPlayerError(errorCode: Int) {
        // Sends nothing when no article or no first video is present. Otherwise the video URL goes
        // into itemId, the video id into followTopics and the error code, as text, into top.
        val videos = (item as ListArticle?)?.videos
        if (videos != null) {
            val video = videos.getOrNull(DEFAULT_INDEX)
            if (video != null) {
                AnalyticsReporter.report(ReportActions.newActionBuilder("youtube_parse_err")
                    .itemId(video.videoUrl)
                    .followTopics(video.id)
                    .top(errorCode.toString())
                    .refer(getRefer())
                    .build())
            }
        }
    }

    /**
     * Shared base for most player reports, returned unbuilt so callers add an action and extras.
     * Each field reads item again, so the fields match the article bound at call time.
     * hasNavigationBar carries the cache size in KB as text, and deviceModel joins brand, model
     * and SDK level with underscores, for example brand_model_33.
     */
    fun buildReportBase(): Report.Builder {
        return Report.Builder().channelId(channelId)
            .itemId((item as ListArticle?)?.id)
            .sourceType((item as ListArticle?)?.sourceType?.toString())
            .sid((item as ListArticle?)?.sid)
            .refer(getRefer())
            .hasNavigationBar(VideoPlayerController.getBandwidthKb().toString())
            .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
            .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
    }

    /**
     * The report id is the first video's id, or an empty string when the article has no videos.
     * Offline articles get "offline" in progress, and sourceType is fixed at "1".
     */
    override fun buildReport(article: ListArticle): Report.Builder {
        val videos: List<ListVideo?>? = article.videos
        val video: ListVideo? = if (videos != null && videos.size > 0) article.videos[0] else null
        val id = if (video != null) video.id else ""
        val builder = Report.Builder()
            .itemId(id)
            .sid(article.sid)
            .progress(if (article.isOffline) "offline" else null)
            .title(article.title)
            .action("01")
            .refer(getRefer())
            .channelId(channelId)
            .followTopics(getTopicId(article))
            .sourceType("1")
        if (video != null) {
            // Only the first fuzzy and cover URLs are attached, each wrapped in a one-item list,
            // and only when the video has any.
            if (video.fuzzyImgUrls != null && video.fuzzyImgUrls.size > 0) {
                builder.setFuzzyUrls(ListHelper.singletonListOf(video.fuzzyImgUrls[0]))
            }
            if (video.coverUrls != null && video.coverUrls.size > 0) {
                builder.setOriginUrls(ListHelper.singletonListOf(video.coverUrls[0]))
            }
        }
        return builder
    }

    override fun onHide() {}
    fun onViewAttach(itemView: View) {}
    override fun onPlayStateChanged(isPlaying: Boolean) {
        // Reports start_play whatever isPlaying is, hands a DispatchTask built from this holder to
        // AppUtilHolder.postDaemon, and counts the play on a MicroBlogVideoListActivity host.
        AnalyticsReporter.report(
            buildReportBase()
                .action("start_play")
                .build()
        )
        AppUtilHolder.postDaemon(DispatchTask(this))
        val activity = activity
        if (activity is MicroBlogVideoListActivity) {
            activity.playCount++
        }
    }

    /**
     * Sets readMore first, so a later bind expands the title even when no page is opened. Returns
     * true only when it opened the article page, which happens outside the video_tab_list refer
     * and outside MicroBlogVideoListActivity.
     */
    override fun onClick(): Boolean {
        val article = item as ListArticle?
        if (article != null) {
            article.readMore = true
        }
        if (getRefer() == "video_tab_list") return false
        if (activity !is MicroBlogVideoListActivity) {
            ArticleNavigator.openArticle(activity, item as ListArticle?, getRefer())
            return true
        }
        return false
    }

    override fun onShow() {}
    override fun release() {}
    override fun onRetry() {
        // Reported under "click_retry" on top of the shared base fields.
        AnalyticsReporter.report(buildReportBase().action("click_retry").build())
    }

    override fun onLikeStart() {
        BottomActionUtils.handleAction(this)
    }

    /**
     * Opens the comment dialog for the first video, passing whether it has zero comments, and
     * always returns false. item must also be an ICircle, because the !! after the cast throws
     * on null.
     */
    override fun shouldIntercept(): Boolean {
        val video: ListVideo? = (item as ListArticle?)?.videos?.getOrNull(DEFAULT_INDEX)
        if (video != null) {
            CommnetListDialogFragment.newInstance((item as ICircle?)!!, video.commentNum == 0, "TAG_MICRO_BLOG").show(activity.supportFragmentManager, "")
        }
        return false
    }

    /**
     * item must be a non-null ListArticle or the !! throws. When the list of videos or its
     * first entry is null, only the size text is cleared and the method returns.
     */
    override fun bindData() {
        binding.videoInfoContainer.widthHeightText.text = ""
        val article2 = item as ListArticle?
        val videos: List<ListVideo?>? = article2!!.videos
        if (videos != null) {
            val video: ListVideo = videos.getOrNull(0) ?: return
            val article: ListArticle? = item as ListArticle?
            val followedSource: ArticleSource? = article?.publisher
            if (followedSource != null) {
                binding.llLabel.ivLogo.setPublisher(followedSource)
                // The author logo is used when set; otherwise the source's plain logo is used.
                val icon = if (TextUtils.isEmpty(followedSource.authorLogo))
                    followedSource.logo
                else
                    followedSource.authorLogo
                LayoutUtils.loadAvatar(binding.llLabel.ivLogo, icon,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default)
                binding.llLabel.nameText.text = followedSource.name
                binding.llLabel.root.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(followedSource.identityDisplayName)) {
                    // The role label shows only for a VIP source with role 2 and a non-empty
                    // display name; every other case hides it, so a recycled row never keeps an
                    // old label.
                    if (followedSource.isVip && followedSource.role == 2) {
                        binding.llLabel.roleText.text = followedSource.identityDisplayName
                        binding.llLabel.roleText.visibility = View.VISIBLE
                    } else {
                        binding.llLabel.roleText.visibility = View.GONE
                    }
                } else {
                    binding.llLabel.roleText.visibility = View.GONE
                }
            } else {
                binding.llLabel.root.visibility = View.GONE
            }
            // Taps on the card go through ActionClickListener with this video, while the avatar
            // and author area go to onClick(View).
            this.itemView.setOnClickListener(ActionClickListener(this, video))
            binding.llLabel.viewGroupAuthor.setOnClickListener(this)
            binding.llLabel.ivLogo.setOnClickListener(this)

            (item as ListArticle?)?.run {
                // The view count shows only when showViewNum is set and viewNum is zero or more,
                // formatted by formatCountCappedShort; otherwise the whole block is hidden.
                if (showViewNum && viewNum >= 0) {
                    binding.timeLocationContainer.readNumContainer.visibility = View.VISIBLE
                    binding.timeLocationContainer.readNumText.text = FormatUtils.formatCountCappedShort(viewNum)
                } else {
                    binding.timeLocationContainer.readNumContainer.visibility = View.GONE
                }
            }

            binding.llLabel.timeText.text = TimeUtils2.formatConditionalTime(video.postTime, false, true)
            binding.tvTitle.text = video.title
            val w = video.width
            val h = video.height
            val maxHeight = DensityUtils.getScreenHeight(itemView.context) * 0.7f
            val screenWidth = DensityUtils.getScreenWidth(itemView.context)
            // With the recommend_debug preference on, the source and the last 16 characters of the
            // URL are shown: a 40-character URL shows characters 24 to 39, and shorter ones show
            // in full.
            if (PrefsCache.getNewsPrefs().getBoolean("recommend_debug", false)) {
                binding.videoInfoContainer.root.visibility = View.VISIBLE
                binding.videoInfoContainer.fromText.text = video.sourceFrom
                binding.videoInfoContainer.videoNameText.text = if (!TextUtils.isEmpty(video.videoUrl) && video.videoUrl.length > 16) video.videoUrl.substring(video.videoUrl.length - 16) else video.videoUrl
            } else {
                binding.videoInfoContainer.root.visibility = View.GONE
            }
            binding.playView.setListener(this)
            binding.playView.eventListener = this
            // Mute state is read from the shared AudioMuteManager on each bind, so every card
            // starts with the same setting.
            binding.playView.player.controller.isMuted = AudioMuteManager.isMuted()
            // For show style "202" with a tybUrl, the mapping is stored under videoUrl before
            // play() is called, so it is in place when play receives that same videoUrl.
            if (video.showStyle == "202" && !video.tybUrl.isNullOrEmpty()) {
                binding.playView.player!!.run {
                    ParsedUrlCache.cacheUrl(video.videoUrl, video.tybUrl)
                }
            }
            val ori = (item as ListArticle?)!!.isOffline
            binding.playView.play(video.id, ori, video.videoUrl, video.showStyle, true)
            binding.playView.activity = WeakReference(activity)
            binding.playView.fragment = WeakReference(fragment)
            binding.playView.lifecycle = fragment.lifecycle
            binding.playView.setPreviewDuration(CommonUtils.formatDuration(video.durationNum.toFloat()))
            // The old preview bitmap is cleared before the new cover loads, so a recycled card
            // does not flash the previous image.
            binding.playView.preview.setImageBitmap(null)
            binding.playView.preview.scaleType = ImageView.ScaleType.CENTER_CROP
            // Natural ratio w/h is kept while the scaled height fits within 70% of screen height.
            // On a 1080x2400 screen the limit is 1680: 1920x1080 gives 607.5 and keeps 1.78, while
            // 720x1280 gives 1920 and clamps to 1080/1680, about 0.643.
            if (h > 0 && w > 0) {
                if (h * 1.0f / w * screenWidth <= maxHeight) {
                    binding.playContainer.ratio = 1.0f * w / h
                } else {
                    binding.playContainer.ratio = screenWidth.toFloat() * 1.0f / maxHeight
                }
                val width = screenWidth
                val height = width / binding.playContainer.ratio
                // The decode size is capped by the video's own width. For 720x1280 at ratio 0.643
                // the height is 1680, the width limit is min(1080, 720) = 720 and the height limit
                // is min(1680, 1120) = 1120.
                val screenWidthLimited = Math.min(screenWidth, w).toFloat()
                val screenHeightLimited = Math.min(height, w / binding.playContainer.ratio).toInt()
                ImageLoader.loadImageWithOverride(binding.playView.preview,
                    video.coverUrls?.getOrNull(0),
                    video.fuzzyImgUrls?.getOrNull(0),
                    com.tencent.qcloud.tuicore.R.drawable.ic_default,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default,
                    screenWidthLimited.toInt(), screenHeightLimited)
            } else {
                // Videos without a known size fall back to 16:9 and a 640-by-360 shaped decode
                // size, so a 1080 width gives a height of 607.
                binding.playContainer.ratio = 16 / 9f
                val width = screenWidth
                val height = (width * 360.0f / 640.0f).toInt()
                ImageLoader.loadImageWithOverride(binding.playView.preview,
                    video.coverUrls?.getOrNull(0),
                    video.fuzzyImgUrls?.getOrNull(0),
                    com.tencent.qcloud.tuicore.R.drawable.ic_default,
                    com.tencent.qcloud.tuicore.R.drawable.ic_default,
                    screenWidth, height)
            }
            // In the video_tab_list refer the player's own controls are turned off, and taps on
            // the playing hint go to a SwitchClickListener.
            if (getRefer() == "video_tab_list") {
                binding.playView.playerView.useController = false
                requireNotNull(binding.playView.playerView)
                binding.playView.playingHintView.let {
                    it?.setOnClickListener(SwitchClickListener(this))
                }
            }
            bindFollow((item as ListArticle?)?.publisher)
            binding.actionButtons.bind(item as ICircle?, getRefer(), activity, channelId)
            // readMore, set by onClick(), survives rebinds, so a title that was expanded stays
            // expanded when the row is bound again.
            if ((item as ListArticle?)!!.readMore) {
                binding.tvTitle.expand()
            }
        }

    }

    /**
     * 点击播放后上报, 并把当前项滚动到列表顶部
     */
    override fun onPrepare() {
        // Always reports click_play marked "first"; the scrolling that follows runs only for a
        // MicroBlogVideoListAdapter whose recycler view is present.
        AnalyticsReporter.report(buildReportBase()
            .action("click_play").followTopics("first")
            .build())
        val adapter = adapter
        if (adapter is MicroBlogVideoListAdapter) {
            val recyclerView: RecyclerView? = adapter.recyclerView
            if (recyclerView != null) {
                // Items outside the last two positions are always scrolled so they sit at the top;
                // items near the end use the branch below, which first checks how much of the item
                // shows.
                if (adapterPosition < adapter.itemCount - 2) {
                    val pos = adapterPosition
                    // pos 不合法, 直接返回
                    if (pos < 0) {
                        return
                    }

                    // 当前项在可见列表之前, 直接滚动到当前位置
                    val firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                    val lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                    if (pos < firstVisibleItemPosition) {
                        recyclerView.smoothScrollToPosition(pos)
                    } else if (pos <= lastVisibleItemPosition) {
                        // For example, with first visible 3 and pos 5, child 2 is measured, and
                        // scrolling by its top brings this item to the top.
                        val indexOfList = pos - firstVisibleItemPosition
                        if (indexOfList !in 0 until recyclerView.childCount) return
                        val view = recyclerView.getChildAt(indexOfList)
                        recyclerView.smoothScrollBy(0, view.top)
                    } else {
                        val index = pos - firstVisibleItemPosition
                        if (index in 0 until (recyclerView.adapter?.itemCount ?: 0)) {
                            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(recyclerView.childCount - 1).bottom)
                        }
                    }
                } else {
                    val rect0 = Rect()
                    val height = itemView.height
                    itemView.getLocalVisibleRect(rect0)
                    // Near the end, scrolling is skipped when most of the item already shows: a
                    // 600px item with more than 540px visible stays where it is.
                    if (rect0.height() > height * 0.9f) {
                        return
                    }
                    val pos = adapterPosition
                    // pos 不合法, 直接返回
                    if (pos < 0) {
                        return
                    }

                    // 当前项在可见列表之前, 直接滚动到当前位置
                    val firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                    val lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                    if (pos < firstVisibleItemPosition) {
                        recyclerView.smoothScrollToPosition(pos)
                    } else if (pos <= lastVisibleItemPosition) {
                        val indexOfList = pos - firstVisibleItemPosition
                        if (indexOfList !in 0 until recyclerView.childCount) return
                        val view = recyclerView.getChildAt(indexOfList)
                        recyclerView.smoothScrollBy(0, view.top)
                    } else {
                        val index = pos - firstVisibleItemPosition
                        if (index in 0 until (recyclerView.adapter?.itemCount ?: 0)) {
                            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(recyclerView.childCount - 1).bottom)
                        }
                    }
                }
            }
        }
    }

    /**
     * A null source returns without touching the follow button. An unfollowable source hides it. A
     * followed source gets an ActionClickListener, and an unfollowed one gets a
     * FollowActionListener through setFollowListener.
     */
    fun bindFollow(followedSource: ArticleSource?) {
        if (followedSource == null) {
            return
        }
        if (!followedSource.canFollow) {
            // 不可关注
            binding.llLabel.followButton.visibility = View.GONE
        } else {
            binding.llLabel.followButton.visibility = View.VISIBLE
            if (followedSource.isFollow) {
                binding.llLabel.followButton.setFollowed(true)
                binding.llLabel.followButton.setOnClickListener(ActionClickListener(followedSource, this))
            } else {
                binding.llLabel.followButton.setFollowed(false)
                binding.llLabel.followButton.setFollowListener(FollowActionListener(followedSource, this))
            }
        }
    }

    /**
     * Only the first payload is read. "follow" rebinds the follow button and "update" rebinds all
     * action buttons. Any other payload is cast to String for refreshPart, so a payload of another
     * type makes the cast throw.
     */
    override fun bindPayloads(position: Int, articleListView: ArticleListView, payloads: MutableList<Any>) {
        super.bindPayloads(position, articleListView, payloads)
        val payload = payloads.getOrNull(0) ?: return
        if (payload == "follow") {
            bindFollow((item as ListArticle?)?.publisher)
        } else if (payload == "update") {
            binding.actionButtons.bind(item as ICircle?, getRefer(), activity, channelId)
        } else {
            binding.actionButtons.refreshPart(payload as String?, item as ICircle?)
        }
    }

    /**
     * The avatar and the author area open the author page for the first video's publisher, unless
     * channelId already equals that author id. item must be a non-null ListArticle, because the
     * non-null cast throws otherwise; with no video the tap does nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.llLabel.ivLogo, binding.llLabel.viewGroupAuthor -> {
                val videos: List<ListVideo> = (item as ListArticle).videos
                val currentId = (videos.getOrNull(0) ?: return).publisher.authorId
                if (channelId != currentId) {
                    VideoAuthorActivity.start(activity, currentId)
                }
            }
        }
    }
}
