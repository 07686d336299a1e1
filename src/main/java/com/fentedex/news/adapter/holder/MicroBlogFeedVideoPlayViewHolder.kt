/*
 * Binds a microblog feed row that plays its first video inline, wiring a BaseVideoView, three
 * optional download icons and share buttons to one article. initViews must run before bindArticle,
 * because bindArticle reads the view binding and the icon fields that initViews fills. bindArticle
 * sizes the player container from the video's dimensions, prepares playback, and refreshes the
 * icons through bindDownloadState and updateDownloadCounts. Player callbacks return through the
 * listener interfaces and mostly send reports built on createReportBuilder. onSeek and onPrepare
 * also scroll the list, and downloadListener turns download task events for currentDownloadUrl
 * into icon updates.
 */
package com.fentedex.news.adapter.holder

import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.callback3.ArticleListView
import app.callback3.OfflineAdUtils
import app.device.CommonUtils
import app.download.task.DownloadQueue
import app.download2.DownloadUtils
import app.util4.FormatUtils as CountFormatter
import display.DensityUtils
import app.util4.ShareUtils
import app.util4.ToastUtils
import app.util6.ArticleNavigator
import app.util9.AppUtilHolder
import app.util9.ImageLoader
import app.util9.NetworkUtils
import app.util9.PrefsCache
import task.TaskRunnable
import app.task3.TaskStatusListener
import app.click3.SwitchClickListener
import app.audio.AudioMuteManager
import app.audio.VideoPlayerController
import account.PageTracker
import com.fentedex.common.BaseApp
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.common.utils.ConnectivityMonitor
import com.fentedex.news.adapter.ArticleListAdapter
import com.fentedex.news.adapter.MicroBlogVideoListAdapter
import com.fentedex.news.circle.ICircle
import com.fentedex.news.data.ListArticle
import com.fentedex.news.data.MicroBlog
import com.fentedex.news.data.VideoSourceApp
import com.fentedex.news.databinding.MoreItemMicroBlogVideoPlayBinding
import com.fentedex.news.microblog.ui.MicroBlogVideoListActivity
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment
import com.fentedex.news.widget.ReadMoreTextView
import com.news.player.newplayer.BaseVideoView
import app.network.isWifiNetwork
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import download.DownloadTask
import com.galviza.britenex.R

class MicroBlogFeedVideoPlayViewHolder(
    activity: FragmentActivity, fragment: Fragment, itemView: View, val adapter: ArticleListAdapter
) : MicroBlogFeedBaseViewHolder(activity, fragment, itemView), BaseVideoView.VideoViewListener,
    BaseVideoView.ControlListener, ReadMoreTextView.ReadMoreClickListener {
    /**
     * Click handler shared by all three download icons, which get it in bindDownloadState.
     * Whenever it invokes its callback, the download count labels are recomputed from the current
     * article.
     */
    var playerHelper: MicroBlogFeedVideoViewHolder.VideoDownloadClickListener? = null
    lateinit var binding: MoreItemMicroBlogVideoPlayBinding

    var downloadView: ImageView? = null
    var previewDownloadView: AppCompatImageView? = null
    var playingDownloadView: AppCompatImageView? = null
    /**
     * Overwritten by every bindDownloadState call. All three icons are bound from the same blog,
     * so they share one value. downloadListener ignores any task whose url differs from it.
     */
    var currentDownloadUrl: String? = null

    init {
        playerHelper = MicroBlogFeedVideoViewHolder.VideoDownloadClickListener(activity)
        playerHelper!!.callback = MicroBlogFeedVideoViewHolder.VideoDownloadClickListener.DownloadPathCallback { updateDownloadCounts() }
    }

    override fun bindData() {
        super.bindData()
        // The holder is reused across items, so the size label from the previous video is cleared
        // here. onSizeChanged2 fills it again once the player reports a size.
        binding.videoInfoContainer.widthHeightText.text = ""
        // In the video tab list the player's own controller is switched off, and taps on the
        // playing hint are handled by SwitchClickListener instead.
        if (refer == "video_tab_list") {
            binding.playView.playerView.useController = false
            binding.playView.playerView.hideController()
            binding.playView.playingHintView?.setOnClickListener(SwitchClickListener(this))
        }
        val article = article
        // Only the first microblog entry is used. With no entry, binding stops here and the
        // player, preview and icons keep whatever the previous item left in them.
        val blog = article.microblogVOS?.getOrNull(0) ?: return
        val width = blog.width
        val height = blog.height
        val screenWidth = DensityUtils.getScreenWidth(itemView.context)
        val screenHeight = DensityUtils.getScreenHeight(itemView.context)
        // The "recommend_debug" preference shows a debug panel with the video's source and the
        // tail of its URL.
        if (PrefsCache.getNewsPrefs().getBoolean("recommend_debug", false)) {
            binding.videoInfoContainer.rootLayout.visibility = View.VISIBLE
            val item = blog
            binding.videoInfoContainer.fromText.text = item.sourceFrom
            val c = binding.videoInfoContainer.videoNameText
            var originUrl = item.originUrl
            if (!originUrl.isNullOrEmpty()) {
                // only the last 16 characters are shown
                if (originUrl.length > 16) {
                    // For example, a 40-character URL keeps characters 24 to 39.
                    originUrl = originUrl.substring(originUrl.length - 16)
                }
            }
            c.text = originUrl
        } else {
            binding.videoInfoContainer.rootLayout.visibility = View.GONE
        }
        val d = binding.playView
        // Detail mode is on only when refer is exactly "video_listA".
        d.detail = refer == "video_listA"
        d.player.controller.isMuted = AudioMuteManager.isMuted()
        d.setListener(this)
        d.eventListener = this
        val id = article.id
        val isOffline = article.isOffline
        val url = blog.getBestVideoUrl(false, isOffline)
        // Playback is set up with the URL chosen by getBestVideoUrl for the offline state. The
        // literal arguments are passed as they stand.
        d.play(id, isOffline, url, "201", true)
        d.activity = WeakReference(activity)
        d.fragment = WeakReference(fragment)
        d.lifecycle = fragment.lifecycle
        d.setPreviewDuration(CommonUtils.formatDuration(blog.videoTime))
        d.preview.scaleType = ImageView.ScaleType.CENTER_CROP
        d.preview.setImageBitmap(null)
        // Worked example with a 1280x720 video on a 1080x2160 screen: 720/1280*2160 = 1215 exceeds
        // 1080*0.7 = 756, so the else branch sets ratio = 2160/756 ≈ 2.86 instead of 1280/720 ≈
        // 1.78.
        if (height > 0 && width > 0) {
            if (height.toFloat() / width.toFloat() * screenHeight <= screenWidth * 0.7f) {
                binding.playContainer.ratio = width.toFloat() / height.toFloat()
            } else {
                binding.playContainer.ratio = screenHeight.toFloat() / (screenWidth * 0.7f)
            }
            // These values give the override size for the preview image. Continuing the example:
            // lr = 2160/2.86 ≈ 756, rr = 1280/2.86 ≈ 448, w = min(2160, 1280) = 1280 and h =
            // min(756, 448) = 448.
            val lr = (screenHeight.toFloat() / binding.playContainer.ratio).toInt()
            val rr = (width.toFloat() / binding.playContainer.ratio).toInt()
            val w = Math.min(screenHeight, width)
            val h = Math.min(lr, rr)
            ImageLoader.loadImageWithOverride(
                binding.playView.preview, blog.thumbnail, blog.fuzzyUrl,
                R.drawable.video_ic_default, R.drawable.video_ic_default, w, h
            )
        } else {
            // When either dimension is zero or negative, the container is square and the preview
            // is loaded at screenHeight by screenHeight.
            binding.playContainer.ratio = 1f
            ImageLoader.loadImageWithOverride(
                binding.playView.preview, blog.thumbnail, blog.fuzzyUrl,
                R.drawable.video_ic_default, R.drawable.video_ic_default, screenHeight,
                screenHeight
            )
        }
        // The click helper reads these three fields when an icon is tapped, so they are refreshed
        // on every bind.
        playerHelper!!.article = article
        playerHelper!!.refer = refer
        playerHelper!!.channelId = channelId
        // Each icon comes from findViewById and may be missing from a layout. Every icon that
        // exists gets the same state.
        if (previewDownloadView != null) {
            bindDownloadState(previewDownloadView!!, blog, article)
        }
        if (downloadView != null) {
            bindDownloadState(downloadView!!, blog, article)
        }
        if (playingDownloadView != null) {
            bindDownloadState(playingDownloadView!!, blog, article)
        }
        updateDownloadCounts()
        // readMore is set by the read-more click, so a rebound item keeps its title expanded.
        // resetViews collapses it again.
        if (this.article.readMore) {
            binding.tvTitle.expand()
        }
    }

    /**
     * Opens the comment list dialog for the article. Whether the comment count is zero is passed
     * as a flag. The method always returns false, including when the article or activity is null
     * and no dialog is shown.
     */
    override fun shouldIntercept(): Boolean {
        val circle = article
        if (circle != null && activity != null) {
            val commentDialogFragment = CommnetListDialogFragment.newInstance(
                circle as ICircle, circle.commentNum == 0, "TAG_MICRO_BLOG"
            )
            commentDialogFragment.show(activity.supportFragmentManager, "")
        }
        return false
    }

    /**
     * Partial rebind. Only the first payload is examined: "update" rebinds the action buttons,
     * "download" refreshes the three icons, and any other payload does nothing beyond the super
     * call.
     */
    override fun bindPayloads(position: Int, item: ArticleListView, payloads: MutableList<Any>) {
        super.bindPayloads(position, item, payloads)
        val article = article
        val blog = article.microblogVOS?.getOrNull(0) ?: return
        val payload = payloads.getOrNull(0) ?: return

        if ("update" == payload) {
            binding.actionButtons.bind(this.article, refer, activity, channelId)
        } else if ("download" == payload) {
            if (previewDownloadView != null) {
                bindDownloadState(previewDownloadView!!, blog, article)
            }
            if (downloadView != null) {
                bindDownloadState(downloadView!!, blog, article)
            }
            if (playingDownloadView != null) {
                bindDownloadState(playingDownloadView!!, blog, article)
            }
        }
    }

    override fun initViews(itemView: View) {
        super.initViews(itemView)
        // The binding is created here, and bindArticle, bindPayloads and resetViews all depend on
        // it.
        binding = MoreItemMicroBlogVideoPlayBinding.bind(itemView)

        // The cast requires exo_download to exist in the layout. The other two icons may be null,
        // which the later null checks allow for. bindDownloadState can still hide the icon made
        // visible here.
        downloadView = itemView.findViewById<View>(R.id.exo_download) as ImageView
        downloadView!!.visibility = View.VISIBLE
        previewDownloadView = itemView.findViewById(R.id.exo_preview_download)
        playingDownloadView = itemView.findViewById(R.id.exo_playing_download)
        // Share taps are sent to onClick(View), which picks the target app by view id.
        itemView.findViewById<View>(R.id.share_fb)?.setOnClickListener(this)
        itemView.findViewById<View>(R.id.share_whatsapp)?.setOnClickListener(this)
        itemView.findViewById<View>(R.id.share_twitter)?.setOnClickListener(this)
        binding.tvTitle.setOnReadMoreClickListener(this)
    }

    override fun onHide() {}
    override fun onShow() {}
    override fun onSizeChanged2(width: Int, height: Int, showHint: Boolean) {
        // Locale.US keeps ASCII digits whatever the device locale, giving for example "1280*720".
        binding.videoInfoContainer.widthHeightText.text = String.format(Locale.US, "%d*%d", width, height)
    }

    override fun onPlayStart() {}

    override fun onProgress(interval: Long) {
        AnalyticsReporter.report(createReportBuilder().action("first_frame").intervalTime(interval).build())
    }

    override fun onPlayFinished(isPreview: Boolean, duration: Long, result: String) {
        // The network type goes into actionParam. followTopics is "first" only for preview
        // playback.
        AnalyticsReporter.report(
            createReportBuilder().action("video_load").progress(result)
                .followTopics(if (isPreview) "first" else null)
                .actionParam(NetworkUtils.getNetworkTypeName())
                .intervalTime(duration).build()
        )
    }

    override fun onReport(builder: Report.Builder?) {
        AnalyticsReporter.report(builder!!.refer(refer).build())
    }

    /**
     * Common base for most reports from this row. With a null article, itemId and sid are null and
     * the progress label is "Online".
     */
    fun createReportBuilder(): Report.Builder {
        return Report.Builder()
            .channelId(channelId)
            .itemId(article?.id)
            .sourceType("4")
            .sid(article?.sid)
            .refer(refer)
            .progress(if (article?.isOffline == true) "Offline" else "Online")
            .hasNavigationBar(VideoPlayerController.getBandwidthKb().toString())
            .systemVersion(ConnectivityMonitor.getInstance().deviceInfo)
            .deviceModel(Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT)
    }

    /**
     * Reports start_play whatever the value of isPlaying. Inside the video list activity it also
     * increments that activity's playCount.
     */
    override fun onPlayStateChanged(isPlaying: Boolean) {
        AnalyticsReporter.report(createReportBuilder().action("start_play").build())
        if (activity is MicroBlogVideoListActivity) {
            (activity as MicroBlogVideoListActivity).playCount++
        }
    }

    override fun onReplay() {}
    override fun onProgressUpdate(isPreview: Boolean, interval: Long, playPosition: Long, duration: Long) {
        // Example: a play position of 30000 with a duration of 120000 gives "0.25". Because the
        // division is done in floats, a duration of zero does not throw.
        val df = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))
        val percent = df.format(playPosition * 1.0f / duration)
        AnalyticsReporter.report(
            createReportBuilder().action("video_progress").intervalTime(interval).sid(article?.sid)
                .progress(if (article?.isOffline == true) "Offline" else "Online")
                .followTopics(if (isPreview) "first" else null).actionParam(percent).build()
        )
    }

    override fun onPlayerError(errorCode: Int) {}
    override fun onCompletion(isPreview: Boolean, builder: Report.Builder?) {
        AnalyticsReporter.report(builder!!.refer(refer).build())
    }

    override fun onRetry() {
        AnalyticsReporter.report(createReportBuilder().action("click_retry").build())
    }

    /**
     * Reports the event only while the fragment is resumed. The remaining steps run only outside
     * full screen and when showHint is true.
     */
    override fun onSeek(position: Long, showHint: Boolean) {
        if (!fragment!!.isResumed) {
            return
        }
        AnalyticsReporter.report(
            createReportBuilder().action("video_fullplay").intervalTime(position)
                .actionParam("1").build()
        )
        if (binding.playView.fullScreen) {
            return
        }
        if (!showHint) {
            return
        }
        val o = isWifiNetwork(BaseApp.getAppContext())
        // Stops when the "autoplay_non_wifi" preference is off and the device is not on Wi-Fi. A
        // missing preference counts as on.
        if (!PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true) && !o) {
            return
        }
        val article = article
        var videoSourceApp: VideoSourceApp? = null
        val publisher = article?.publisher
        if (publisher != null) {
            videoSourceApp = OfflineAdUtils.findVideoSourceApp(publisher)
        }
        // The next item is handled only when the publisher has no VideoSourceApp, the adapter is a
        // MicroBlogVideoListAdapter and its recyclerView is set.
        if (videoSourceApp == null) {
            val adapter = adapter
            val larr: MicroBlogVideoListAdapter? = adapter as? MicroBlogVideoListAdapter

            larr?.let {
                val recyclerView: RecyclerView? = larr.recyclerView

                recyclerView?.let {
                    val myPosition = adapterPosition
                    // Near the end of the list the next row cannot be scrolled to the top. With 10
                    // items, this applies from myPosition 7 onward.
                    if (myPosition + 1 >= (adapter as MicroBlogVideoListAdapter).itemCount - 2) {
                        // When no child follows this row among the attached views, nothing more
                        // happens.
                        val nextView = recyclerView.getChildAt(
                            recyclerView.indexOfChild(itemView) + 1) ?: return

                        val r = Rect()
                        val height = nextView.height

                        nextView.getLocalVisibleRect(r)

                        // the next item is already almost fully visible: play it in place
                        if (r.height() > height * 0.9f) {
                            val playView = nextView.findViewById<BaseVideoView>(R.id.playView) ?: return

                            playView.startPlayback()

                            return
                        }
                    }

                    // auto next report
                    val view = recyclerView.getChildAt(recyclerView.indexOfChild(itemView) + 1)
                    // The report uses the next row's videoId as the item id. It is skipped when
                    // that row has no player or no video id.
                    if (view != null) {
                        val videoView = view.findViewById<BaseVideoView>(R.id.playView)
                        if (videoView != null) {
                            val id: String? = videoView.videoId

                            if (id != null) {
                                AnalyticsReporter.report(
                                    createReportBuilder().itemId(id).action("auto_play")
                                        .followTopics("first").actionParam("end_auto_next").build()
                                )
                            }
                        }
                    }

                    // scroll the list to the next item
                    val position = myPosition + 1

                    // Three cases, compared against the layout positions of the first and last
                    // attached children. Example: with positions 4 to 6 attached and a target of
                    // 5, i = 1, and the list scrolls by child 1's top so that row reaches the top
                    // edge.
                    if (position >= 0) {
                        val current_1 = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
                        val current_2 = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))

                        // A target above the first attached child is not laid out, so
                        // smoothScrollToPosition is used.
                        if (position < current_1) {
                            recyclerView.smoothScrollToPosition(position)
                        } else if (position <= current_2) {
                            val i = position - current_1

                            if (i in 0..<recyclerView.childCount) {
                                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(i).top)
                            }
                        } else {
                            // A target past the last attached child moves the list by that child's
                            // bottom edge.
                            val i = position - current_1
                            if (i >= 0 && i < (recyclerView.adapter?.itemCount ?: 0)) {
                                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(recyclerView.childCount - 1).bottom)
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    override fun resetViews() {
        super.resetViews()
        // Undoes the expansion that bindArticle applies when readMore is set.
        binding.tvTitle.collapse()
    }

    /**
     * Writes the same formatted count to the preview label and the playing label. A missing blog
     * or a count of zero or less clears both labels.
     */
    fun updateDownloadCounts() {
        val blog = article?.microblogVOS?.getOrNull(0)

        if (blog != null && blog.downloadCountRepeat > 0L) {
            binding.playView.findViewById<TextView>(R.id.tv_preview_download_num)?.text =
                CountFormatter.formatCountCapped(blog.downloadCountRepeat.toLong())
            binding.playView.findViewById<TextView>(R.id.tv_playing_download_num)?.text =
                CountFormatter.formatCountCapped(blog.downloadCountRepeat.toLong())
        } else {
            binding.playView.findViewById<TextView>(R.id.tv_preview_download_num)?.text = ""
            binding.playView.findViewById<TextView>(R.id.tv_playing_download_num)?.text = ""
        }
    }

    /**
     * Marks the article so that later binds expand its title. Outside the video tab list and the
     * video list activity it opens the article and returns true; otherwise it returns false.
     */
    override fun onClick(): Boolean {
        article.readMore = true
        if (refer != "video_tab_list" && activity !is MicroBlogVideoListActivity) {
            ArticleNavigator.openArticle(activity, article, refer)
            return true
        }
        return false
    }

    /**
     * Tags the icon with the blog and attaches the shared click helper. The icon image then
     * follows the cached download status for the blog's URL.
     */
    fun bindDownloadState(
        downloadView: ImageView,
        blog: MicroBlog,
        article: ListArticle
    ) {
        downloadView.tag = blog
        downloadView.setOnClickListener(playerHelper)
        // videoDownloadUrl is preferred. TextUtils.isEmpty treats null as empty, so a null or
        // empty value falls back to originUrl.
        val url = if (TextUtils.isEmpty(blog.videoDownloadUrl)) blog.originUrl else blog.videoDownloadUrl
        currentDownloadUrl = url
        val status = DownloadUtils.getCachedValue(currentDownloadUrl)
        if (DownloadUtils.isStatusActive(status)) {
            downloadView.setImageResource(R.drawable.icon_blog_video_dowloading)
        } else if (DownloadUtils.isStatusComplete(status)) {
            downloadView.setImageResource(R.drawable.icon_blog_video_dowloaded)
        } else {
            downloadView.setImageResource(R.drawable.icon_blog_video_dowload)
            // The listener is registered only when no download is active or complete. The key is
            // this holder's hashCode, so repeated binds replace the same entry. The map holds only
            // a WeakReference to downloadListener.
            DownloadQueue.listeners.put(hashCode(), WeakReference<TaskStatusListener>(downloadListener))
        }
        val publisher = article.publisher
        // The icon is hidden for sensitive publishers and when videoTime exceeds 1800. INVISIBLE
        // keeps its layout space.
        if (publisher != null && publisher.isSensitive) {
            downloadView.visibility = View.INVISIBLE
        } else {
            downloadView.visibility = if (blog.videoTime > 1800f) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Unlike createReportBuilder, this sets the network type name in the hasNavigationBar field
     * and takes sourceType from the article.
     */
    override fun onReportWithDuration(builder: Report.Builder?, duration: Long) {
        AnalyticsReporter.report(
            builder!!.itemId(article?.id).sourceType(article?.sourceType?.toString()).refer(refer)
                .intervalTime(duration).hasNavigationBar(NetworkUtils.getNetworkTypeName()).build()
        )
    }

    /**
     * A fixed value that is returned as it stands.
     */
    override fun getActionParam(): String {
        return "ss"
    }

    /**
     * Reports click_play, then scrolls this row to the top of the list when the adapter is a
     * MicroBlogVideoListAdapter.
     */
    override fun onPrepare() {
        AnalyticsReporter.report(createReportBuilder().action("click_play").followTopics("first").build())

        // scroll the current item to the top of the list
        val adapter: RecyclerView? = adapter.let {
            if (it is MicroBlogVideoListAdapter) {
                (adapter as MicroBlogVideoListAdapter).recyclerView
            } else {
                null
            }
        }

        adapter?.let {
            // In the last two positions, for example 8 and 9 of 10, the row cannot reach the top.
            // If it is already more than 90% visible, no scroll is made.
            if (adapterPosition >= (this.adapter as MicroBlogVideoListAdapter).itemCount - 2) {
                val r = Rect()
                val height = itemView.height

                itemView.getLocalVisibleRect(r)

                if (r.height() > height * 0.9f) {
                    return
                }
            }

            val myPosition = adapterPosition
            if (myPosition >= 0) {
                // The same three-way scroll as in onSeek, this time aimed at this row's own
                // position.
                val current_1 = it.getChildLayoutPosition(it.getChildAt(0))
                val current_2 = it.getChildLayoutPosition(it.getChildAt(it.childCount - 1))

                if (myPosition < current_1) {
                    it.smoothScrollToPosition(myPosition)
                } else if (myPosition <= current_2) {
                    val i = myPosition - current_1

                    if (i in 0..<it.childCount) {
                        it.smoothScrollBy(0, it.getChildAt(i).top)
                    }
                } else {
                    val i = myPosition - current_1
                    if (i >= 0 && i < (it.adapter?.itemCount ?: 0)) {
                        it.smoothScrollBy(0, it.getChildAt(it.childCount - 1).bottom)
                    }
                }
            }
        }
    }

    /**
     * Author, tribe, logo and location taps go to the base class. Each share button passes a fixed
     * package name to ShareUtils and sends the same report. Any other tap is ignored inside the
     * video list activity, and otherwise opens the article and reports.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        // Holds the progress label used in the reports, not a flag.
        val isOffline = "Offline"

        if (id != null && (id == R.id.tribe_ll || id == R.id.iv_logo) ||
            id != null && id == R.id.view_group_author ||
            id != null && id == R.id.location_container) {
            super.onClick(view)
        } else if (id != null && id == R.id.share_fb) {
            ShareUtils.shareCircle(activity, article, "com.facebook.katana")
            AnalyticsReporter.report(
                createReportBuilder().action("22").sid(article?.sid).progress(
                    if (article?.isOffline == true) isOffline else "Online"
                ).followTopics(
                    if (PageTracker.getInstance().isPush) "push" else null
                ).build()
            )
        } else if (id != null && id == R.id.share_whatsapp) {
            ShareUtils.shareCircle(activity, article, "com.whatsapp")
            AnalyticsReporter.report(
                createReportBuilder().action("22").sid(article?.sid).progress(
                    if (article?.isOffline == true) isOffline else "Online"
                ).followTopics(
                    if (PageTracker.getInstance().isPush) "push" else null
                ).build()
            )
        } else if (id != null && id == R.id.share_twitter) {
            ShareUtils.shareCircle(activity, article, "com.twitter.android")
            AnalyticsReporter.report(
                createReportBuilder().action("22").sid(article?.sid).progress(
                    if (article?.isOffline == true) isOffline else "Online"
                ).followTopics(
                    if (PageTracker.getInstance().isPush) "push" else null
                ).build()
            )
        } else if (activity is MicroBlogVideoListActivity) {
            return
        } else {
            ArticleNavigator.openArticle(activity, article, refer)

            AnalyticsReporter.report(
                createReportBuilder().action("10").sid(article?.sid).progress(
                    if (article?.isOffline == true) isOffline else "Online"
                ).build())
        }
    }

    companion object {
        const val TYPE_VIDEO = 0
    }

    /**
     * Each callback ignores tasks for any URL other than currentDownloadUrl. It then posts a
     * TaskRunnable with one status code for each of the three icons through
     * AppUtilHolder.postMain, including for icons that are null.
     */
    val downloadListener: TaskStatusListener = object : TaskStatusListener {
        override fun onWaiting(task: DownloadTask) {}
        override fun onStart(task: DownloadTask) {
            if (TextUtils.equals(task.url, currentDownloadUrl)) {
                AppUtilHolder.postMain(TaskRunnable(downloadView, "3"))
                AppUtilHolder.postMain(TaskRunnable(previewDownloadView, "3"))
                AppUtilHolder.postMain(TaskRunnable(playingDownloadView, "3"))
            }
        }

        override fun onPause(task: DownloadTask) {
            if (TextUtils.equals(task.url, currentDownloadUrl)) {
                AppUtilHolder.postMain(TaskRunnable(downloadView, "4"))
                AppUtilHolder.postMain(TaskRunnable(previewDownloadView, "4"))
                AppUtilHolder.postMain(TaskRunnable(playingDownloadView, "4"))
            }
        }

        override fun onComplete(task: DownloadTask) {
            if (TextUtils.equals(task.url, currentDownloadUrl)) {
                // When the cache already records the download as complete, the onCancel path runs:
                // a toast, a report and code "6". Otherwise code "2" is posted.
                val status = DownloadUtils.getCachedValue(task.url)
                if (DownloadUtils.isStatusComplete(status)) {
                    onCancel(task)
                } else {
                    AppUtilHolder.postMain(TaskRunnable(downloadView, "2"))
                    AppUtilHolder.postMain(TaskRunnable(previewDownloadView, "2"))
                    AppUtilHolder.postMain(TaskRunnable(playingDownloadView, "2"))
                }
            }
        }

        override fun onError(task: DownloadTask) {
            // Again a cached complete status is routed to onCancel. Otherwise a failure toast is
            // shown, a report is sent and code "5" is posted.
            if (TextUtils.equals(task.url, currentDownloadUrl)) {
                val status = DownloadUtils.getCachedValue(task.url)
                if (DownloadUtils.isStatusComplete(status)) {
                    onCancel(task)
                    return
                }
                ToastUtils.showToastRes(R.string.download_failed)
                androidx.core.view.b_2.a(
                    Report.Builder().action("vd_failed")
                        .actionParam(NetworkUtils.getNetworkTypeName()),
                    article!!.id
                )
                AppUtilHolder.postMain(TaskRunnable(downloadView, "5"))
                AppUtilHolder.postMain(TaskRunnable(previewDownloadView, "5"))
                AppUtilHolder.postMain(TaskRunnable(playingDownloadView, "5"))
            }
        }

        override fun onCancel(task: DownloadTask) {
            // This is also the shared completion path used by onComplete and onError. It shows the
            // downloaded toast, reports vd_done and posts code "6".
            if (TextUtils.equals(task.url, currentDownloadUrl)) {
                ToastUtils.showToastRes(R.string.toast_video_downloaded)
                androidx.core.view.b_2.a(
                    Report.Builder().action("vd_done").actionParam(NetworkUtils.getNetworkTypeName())
                        .sid(article?.sid).progress(if (article?.isOffline == true) "Offline" else "Online"),
                    article!!.id
                )
                AppUtilHolder.postMain(TaskRunnable(downloadView, "6"))
                AppUtilHolder.postMain(TaskRunnable(previewDownloadView, "6"))
                AppUtilHolder.postMain(TaskRunnable(playingDownloadView, "6"))
            }
        }
    }
}
