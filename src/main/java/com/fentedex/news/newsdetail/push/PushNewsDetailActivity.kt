/*
 * Shows a pushed news article inside a bottom sheet: a native RecyclerView list when reader mode
 * is on, otherwise the article's origin URL in a WebView. onCreate wires the sheet, the lists, the
 * JS bridge, the event-bus subscriptions and the view-model observers. readIntentExtras must run
 * before updateContentMode, because the mode flag it reads decides which view is shown.
 * onNewIntent clears the previous article's state and repeats that sequence. Scroll callbacks
 * report recommendation impressions, onResume and onPause time the visit, and full-screen web
 * video swaps the sheet for a video container.
 */
package com.fentedex.news.newsdetail.push

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.base.ImageAutoLoadScrollListener
import com.fentedex.news.base.NewsBaseActivity
import com.fentedex.news.base.NoSnapItemAnimator
import com.fentedex.news.circle.ICircle
import com.fentedex.news.data.ListArticle
import com.fentedex.news.databinding.MoreActivityPushNewsDetailBinding
import com.fentedex.news.detailmore.ReportActivity
import com.fentedex.news.newsdetail.FontSizePanel
import com.fentedex.news.newsdetail.NewsDetailActivity
import com.fentedex.news.newsdetail.original.OriginalCommentPageActivity
import com.fentedex.news.newsdetail.original.OriginalRelatedNewsAdapter
import com.fentedex.news.newsdetail.view.NewsWebView
import com.fentedex.news.widget.CommentBottomView
import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.PushBottomSheetBehavior
import com.pelvitix.plugin.webcontainer.service.WebViewWrapperService
import com.galviza.britenex.R

import ads2.NineTwoNineAdLayout
import app.click.ClickHandler
import app.newsdetail.comments.CommentListBase
import app.config.ReaderModeConfig
import app.newsdetail.AdRequestHelper
import app.newsdetail.ArticleSettings
import app.newsdetail.ValueHolder
import app.history.handlers.HistoryClickHandler
import jsbridge.AppModule
import jsbridge.DefaultJsModule
import io.reactivex.disposables.CompositeDisposable
import app.payload.CommentPayload
import app.payload.TimedFlagPayload
import app.pushdetail.listeners.PushDetailArticleObserver
import app.pushdetail.listeners.PushDetailEventConsumer
import app.pushdetail.listeners.PushDetailLoadObserver
import app.pushdetail.listeners.PushDetailRefreshListener
import app.pushdetail.listeners.PushDetailSheetCallback
import app.pushdetail.listeners.PushDetailStateObserver
import pushdetail.PushDetailTopCallback
import app.pushdetail.listeners.PushDetailWebChromeClient
import app.util9.DensityUtils
import app.util9.EventBus
import app.util9.NetworkUtils
import app.util9.ServiceLocator
import app.util9.UiEventHandler

class PushNewsDetailActivity : NewsBaseActivity(), View.OnClickListener, FontSizePanel.FontSizeListener, NewsWebView.NewsWebViewHost, PushNewsDetailAdapter.ClickListener {

    /**
     * Callbacks for the bottom comment bar. In original mode, both write and comment taps scroll
     * the list via scrollToAdItem instead of opening a page; interceptWrite then returns false and
     * onCommentClick returns true. Otherwise both open OriginalCommentPageActivity for the loaded
     * article, passing true for a write tap and false for a comment tap. They return true even
     * when the article is still null and nothing opens.
     */
    val commentListener: CommentBottomView.CommentActionListener = object : CommentBottomView.CommentActionListener {
        override fun interceptWrite(): Boolean {
            if (isOriginalMode) {
                scrollToAdItem()
                return false
            }
            val article = viewModel.article.getValue()
            if (article != null) {
                OriginalCommentPageActivity.start(this@PushNewsDetailActivity, article, true)
            }
            return true
        }

        override fun onCommentClick(): Boolean {
            if (isOriginalMode) {
                scrollToAdItem()
                return true
            }
            val article = viewModel.article.getValue()
            if (article != null) {
                OriginalCommentPageActivity.start(this@PushNewsDetailActivity, article, false)
            }
            return true
        }
    }

    var bridgeHandle: NineTwoNineAdLayout? = null
    var activityFrom: String? = null
    lateinit var pushBinding: MoreActivityPushNewsDetailBinding
    /**
     * System UI flags of the decor view, saved by showFullScreenView and restored by
     * exitFullScreen.
     */
    var savedSystemUiVisibility: Int = 0
    /**
     * Holds the three event-bus subscriptions made in onCreate, which creates it if it is null;
     * onDestroy disposes it.
     */
    var disposables: CompositeDisposable? = null
    var reportOnClose: Boolean = true
    /**
     * Copied from ReaderModeConfig.readerMode by readIntentExtras; true shows the native list and
     * comment bar, false shows the WebView for viewModel.originUrl.
     */
    var isOriginalMode: Boolean = false
    val viewModel: PushNewsDetailsViewModel by viewModels()
    val fullScreenLayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(-1, -2)
    var relatedNewsAdapter: OriginalRelatedNewsAdapter? = null
    var pushNewsAdapter: PushNewsDetailAdapter? = null
    var fontPopupWindow: PopupWindow? = null
    var isFullScreen: Boolean = false
    var relatedNewsRecyclerView: RecyclerView? = null
    var isLocalArticle: Boolean = false
    var relatedNewsView: View? = null
    /**
     * Count of recommendation impressions reported so far; reportVisibleRecommendations compares
     * it with the number of extra article items to decide whether a pass can be skipped.
     */
    var recommendReportCount: Int = 0
    /**
     * Time of the last reportVisibleRecommendations pass, used for its 500 ms window.
     */
    var lastReportTime: Long = 0
    /**
     * Stays -1 until the first onResume, so onPause skips the dwell report if no resume time was
     * recorded.
     */
    var lastResumeTime: Long = -1

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The portrait lock is wrapped in try because setting the orientation can throw; a failure
        // is only logged and creation continues.
        try {
            requestedOrientation = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Zero animation resources suppress the default window transition when opening.
        overridePendingTransition(0, 0)
        pushBinding = MoreActivityPushNewsDetailBinding.inflate(getLayoutInflater())
        setContentView(pushBinding.getRoot())
        readIntentExtras()
        viewModel.parseIntent(getIntent())
        pushBinding.textFont.setOnClickListener(this)
        pushBinding.imgMore.setOnClickListener(this)
        pushBinding.close.setOnClickListener(HistoryClickHandler(this))
        // If the container carries a BottomSheetBehavior, the sheet becomes hideable, skips the
        // collapsed state and peeks at 88% of screen height. For a 2000 px tall screen, (2000 *
        // 0.88f).toInt() gives a peek height of 1760.
        val behavior = (pushBinding.container.getLayoutParams() as? CoordinatorLayout.LayoutParams)?.getBehavior()
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setHideable(true)
            behavior.setPeekHeight((getResources().getDisplayMetrics().heightPixels * 0.88f).toInt())
            behavior.setSkipCollapsed(true)
            behavior.addBottomSheetCallback(PushDetailSheetCallback(this))
        }
        pushBinding.refresh.setEnableAutoLoadMore(false)
        pushBinding.refresh.setFooterTriggerRate(0.25f)
        pushBinding.refresh.z(PushDetailRefreshListener(this))
        // The footer's pull-up hint is passed as the change payload of the last row, so binding
        // code updates just that text.
        pushBinding.pushFooter.setStateListener(PushNewsFooter.StateListener { hint ->
            pushNewsAdapter?.let { it.notifyItemChanged(it.itemCount - 1, getString(hint)) }
        })
        val animation = NoSnapItemAnimator()
        animation.setSupportsChangeAnimations(false)
        pushBinding.detailRecyclerView.setItemAnimator(animation)
        pushBinding.detailRecyclerView.setLayoutManager(LinearLayoutManager(this))
        pushBinding.detailRecyclerView.addOnScrollListener(ImageAutoLoadScrollListener())
        // Resets the impression count to zero.
        this.recommendReportCount = DEFAULT_POSITION
        // Every scroll of the detail list starts an impression pass; reportVisibleRecommendations
        // does the throttling itself.
        pushBinding.detailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                reportVisibleRecommendations()
            }
        })
        pushBinding.loadingView.setOnClickListener(ClickHandler(this))
        pushBinding.bottomCommentView.setActivity(this)
        val webView = pushBinding.webModeWebView
        // -1 is WebSettings.LOAD_DEFAULT, so the WebView uses its normal caching.
        webView.getSettings().setCacheMode(-1)
        // The JS bridge is installed only when the service locator returns a
        // WebViewWrapperService; onDestroy uninstalls it from the same WebView.
        val webViewService = ServiceLocator.getService<WebViewWrapperService?>(WebViewWrapperService::class.java)
        if (webViewService != null) {
            val jsModule = DefaultJsModule()
            val moduleList = AppModule(false)
            moduleList.modules.add(jsModule)
            webViewService.installJsBridge(this, pushBinding.webModeWebView, moduleList, PushDetailWebChromeClient(this))
        }
        // 8 is View.GONE; the list and comment bar stay hidden until updateContentMode shows them
        // in original mode.
        val i = 8
        pushBinding.bottomCommentView.setVisibility(i)
        pushBinding.detailRecyclerView.setVisibility(i)
        this.relatedNewsView = pushBinding.originalRelatedNews.root
        this.relatedNewsRecyclerView = pushBinding.originalRelatedNews.recyclerView
        this.relatedNewsAdapter = OriginalRelatedNewsAdapter(this)
        // Horizontal, non-reversed layout. The fling listener is cleared because
        // PagerSnapHelper.attachToRecyclerView throws if one is already set; the helper then snaps
        // one related card at a time.
        this.relatedNewsRecyclerView!!.setLayoutManager(LinearLayoutManager(this, 0, false))
        this.relatedNewsRecyclerView!!.setAdapter(relatedNewsAdapter)
        this.relatedNewsRecyclerView!!.setOnFlingListener(null)
        this.relatedNewsRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully visible;
                // then no dot changes and getOrNull yields null, so nothing is reported. The dot
                // indicator follows positions 0 to 2 only when exactly three recommendations
                // exist.
                val position = (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val recomList = viewModel.recommendArticles.getValue()
                if (recomList != null && recomList.size == 3) {
                    if (position == 0) {
                        pushBinding.originalRelatedNews.dotIndicatorView.setSelected(0)
                    } else if (position == 1) {
                        pushBinding.originalRelatedNews.dotIndicatorView.setSelected(1)
                    } else if (position == 2) {
                        pushBinding.originalRelatedNews.dotIndicatorView.setSelected(2)
                    }
                }
                val value = viewModel.recommendArticles.getValue()
                val listArticle: ListArticle? = if (value == null) null else value.getOrNull(position)
                // isClicked serves as an already-reported flag, so each related ListArticle object
                // is reported at most once.
                if (listArticle != null && !listArticle.isClicked) {
                    listArticle.isClicked = true
                    AnalyticsReporter.report(Report.Builder().action("01").sourceType("0").title(listArticle.title).itemId(listArticle.id).progress(listArticle.indexOfRecommend.toString()).refer("recommend").actionParam("webmode_" + listArticle.indexOfRecommend).build())
                }
            }
        })
        PagerSnapHelper().attachToRecyclerView(this.relatedNewsRecyclerView)
        // The overflow button is hidden (8) for local articles and visible (0) otherwise.
        pushBinding.imgMore.setVisibility(if (isLocalArticle) i else 0)
        // The three subscriptions go into disposables so that onDestroy can dispose them together.
        val eventBus = EventBus.Holder.INSTANCE
        val timedFlagDisposable = eventBus.observe(TimedFlagPayload::class.java).subscribe(PushDetailEventConsumer(this, 0))
        val commentDisposable = eventBus.observe(CommentPayload::class.java).subscribe(UiEventHandler(this))
        val commentListDisposable = eventBus.observe(CommentListBase::class.java).subscribe(PushDetailEventConsumer(this, 1))
        if (this.disposables == null) {
            this.disposables = CompositeDisposable()
        }
        this.disposables!!.addAll(timedFlagDisposable, commentDisposable, commentListDisposable)
        // The mode is applied before the view-model observers are attached.
        updateContentMode()
        viewModel.recommendArticles.observe(this, PushDetailStateObserver(this, 0))
        viewModel.article.observe(this, PushDetailArticleObserver(this, 0))
        viewModel.updatedArticle.observe(this, PushDetailStateObserver(this, 1))
        viewModel.items.observe(this, PushDetailLoadObserver(this, viewModel))
        viewModel.loading.observe(this, PushDetailArticleObserver(this, 1))
        viewModel.loadingStep.observe(this, PushDetailStateObserver(this, 2))
        viewModel.commentsScrollEvent.observe(this, PushDetailArticleObserver(this, 2))
        // The returned ad layout is kept so that onDestroy can call destroyAd on it.
        bridgeHandle = AdRequestHelper.loadAd(this, "pushNewsDetailTop", PushDetailTopCallback(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before parseIntent(getIntent()) so the new intent is parsed instead
        // of the old one. recommendArticles is cleared with postValue, so its observers see the
        // empty list on a later main-thread pass.
        setIntent(intent)
        viewModel.originUrl = null
        viewModel.displayItems.clear()
        viewModel.recommendArticles.postValue(emptyList())
        viewModel.headerItem = null
        viewModel.sourceItem = null
        viewModel.articleInfoItem = null
        viewModel.specialCoverageItem = null
        viewModel.extraArticleItems.clear()
        viewModel.commentItems.clear()
        viewModel.hotCommentItems.clear()
        pushBinding.bottomCommentView.setVisibility(8)
        pushNewsAdapter?.notifyDataSetChanged()
        viewModel.parseIntent(getIntent())
        // readIntentExtras runs again so the mode, the local flag and the origin are refreshed
        // before updateContentMode.
        readIntentExtras()
        updateContentMode()
    }

    /**
     * When the intent is null, isLocalArticle and activityFrom keep their previous values, while
     * isOriginalMode is still refreshed.
     */
    fun readIntentExtras() {
        isOriginalMode = ReaderModeConfig.readerMode
        val intent = getIntent()
        if (intent != null) {
            this.isLocalArticle = intent.getBooleanExtra("is_local", false)
            activityFrom = intent.getStringExtra("ACTIVITY_FROM")
        }
    }

    /**
     * Scrolls the detail list to the adapter index of the first item whose ValueHolder position is
     * 9, 7 or 8, reporting impressions first. For items with positions [1, 3, 8, 9], it scrolls to
     * index 2. Nothing happens when items is null or when no item matches.
     */
    fun scrollToAdItem() {
        val list = viewModel.items.value
        if (list != null) {
            var i = 0
            for (valueHolder in list) {
                val position = (valueHolder as ValueHolder<*>).position
                if (position == 9 || position == 7 || position == 8) {
                    reportVisibleRecommendations()
                    pushBinding.detailRecyclerView.scrollToPosition(i)
                    return
                }
                i++
            }
        }
    }

    /**
     * Handles three cases. Original mode shows the native list and loads the article if it is not
     * loaded yet. Web mode without an origin URL only asks the view model to load and returns
     * early, leaving the comment bar as it is. Web mode with a URL loads it and passes the web
     * container to setScrollingClild.
     */
    fun updateContentMode() {
        if (isOriginalMode) {
            pushBinding.detailRecyclerView.scrollTo(0, 0)
            pushBinding.webModeContainer.setVisibility(8)
            pushBinding.detailRecyclerView.setVisibility(0)
            relatedNewsView!!.setVisibility(8)
            if (viewModel.article.value == null) {
                viewModel.loadArticle()
            }
            pushBinding.textFont.setVisibility(0)
            val behavior = (pushBinding.container.getLayoutParams() as? CoordinatorLayout.LayoutParams)?.getBehavior()
            if (behavior is PushBottomSheetBehavior<*>) {
                behavior.setScrollingClild(pushBinding.detailRecyclerView)
            }
        } else if (viewModel.originUrl == null) {
            viewModel.loadArticle()
            return
        } else {
            pushBinding.textFont.setVisibility(8)
            setButtonsEnabled(true)
            pushBinding.refresh.setVisibility(8)
            pushBinding.webModeWebView.loadUrl(viewModel.originUrl!!)
            pushBinding.detailRecyclerView.setVisibility(8)
            pushBinding.webModeContainer.setVisibility(0)
            val behavior2 = (pushBinding.container.getLayoutParams() as? CoordinatorLayout.LayoutParams)?.getBehavior()
            if (behavior2 is PushBottomSheetBehavior<*>) {
                behavior2.setScrollingClild(pushBinding.webModeContainer)
            }
        }
        // The comment bar is visible only in original mode.
        pushBinding.bottomCommentView.setVisibility(if (!isOriginalMode) 8 else 0)
    }

    fun setButtonsEnabled(result: Boolean) {
        pushBinding.textFont.setEnabled(result)
        pushBinding.imgMore.setEnabled(result)
    }

    /**
     * 5 is BottomSheetBehavior.STATE_HIDDEN; a back press hides the sheet instead of finishing
     * directly.
     */
    fun collapseBottomSheet() {
        val behavior = (pushBinding.container.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.state = 5
        }
    }

    /**
     * In web mode, back first walks the WebView history. Otherwise it leaves full screen if needed
     * and also hides the sheet in the same press.
     */
    override fun onBackPressed() {
        if (!isOriginalMode && pushBinding.webModeWebView.canGoBack()) {
            pushBinding.webModeWebView.goBack()
            return
        }
        if (isFullScreen) {
            exitFullScreen()
        }
        collapseBottomSheet()
    }

    /**
     * The dot indicator depends on the view model's current recommendArticles holding exactly
     * three items, not on the list passed in. The panel is hidden in original mode, when the
     * web container is not visible, or when the list is empty. Otherwise the adapter receives the
     * list and the panel slides in with push_bottom_in.
     */
    fun updateRelatedNews(list: List<ListArticle>) {
        if (viewModel.recommendArticles.value != null && viewModel.recommendArticles.value!!.size == 3) {
            pushBinding.originalRelatedNews.dotIndicatorView.setSelected(0)
            pushBinding.originalRelatedNews.dotIndicatorView.setVisibility(0)
        } else {
            pushBinding.originalRelatedNews.dotIndicatorView.setVisibility(8)
        }
        if (isOriginalMode || pushBinding.webModeContainer.getVisibility() != 0 || list.isEmpty()) {
            relatedNewsView!!.setVisibility(8)
            return
        }
        relatedNewsAdapter!!.updateArticles(list)
        relatedNewsView!!.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in))
        relatedNewsView!!.setVisibility(0)
    }

    /**
     * Reports each visible recommendation card once. It scans at most the first 10 attached
     * children and counts only ExConstraintLayout children with a ListArticle tag and a visible
     * rect; a per-view tag marks a card as reported. With 4 extra items and a count of 4, a call
     * 200 ms after the last pass returns early; with a count of 3, it always scans.
     */
    fun reportVisibleRecommendations() {
        // Skip when everything is already reported and the last pass was less than 500 ms ago.
        if (recommendReportCount >= viewModel.extraArticleItems.size && Math.abs(System.currentTimeMillis() - lastReportTime) < 500) {
            return
        }
        this.lastReportTime = System.currentTimeMillis()
        val rect = Rect()
        var i = 0
        while (i < 10 && i < pushBinding.detailRecyclerView.childCount) {
            val childAt = pushBinding.detailRecyclerView.getChildAt(i)
            if (childAt != null && childAt.getLocalVisibleRect(rect) && (childAt is ExConstraintLayout) && childAt.tag is ListArticle) {
                val reported = childAt.getTag(R.id.list_recommend_report_status) as? Boolean
                if (reported != true) {
                    val listArticle = childAt.tag as ListArticle
                    val report = Report.Builder()
                    val report2 = report.title(listArticle.title).itemId(listArticle.id).action("01").refer("recommond").progress(listArticle.indexOfRecommend.toString()).actionParam("webmode_" + listArticle.indexOfRecommend).sourceType("0").build()
                    AnalyticsReporter.report(report2)
                    this.recommendReportCount++
                    childAt.setTag(R.id.list_recommend_report_status, true)
                }
            }
            i++
        }
    }

    /**
     * Rebinds items 0 and 1 with the "fontSize" payload, so their holders can apply a partial
     * update instead of a full rebind; onFontSizeChanged does the same.
     */
    override fun applySkin() {
        super.applySkin()
        pushNewsAdapter?.notifyItemChanged(DEFAULT_POSITION, "fontSize")
        pushNewsAdapter?.notifyItemChanged(1, "fontSize")
    }

    /**
     * img_back reports the close when reportOnClose is set, then calls super.onBackPressed
     * directly, bypassing this class's web-history and sheet handling.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                if (this.reportOnClose) {
                    AnalyticsReporter.reportItemAction(Report.Builder(), viewModel.newsId, "button_click", "push_article_detail_close")
                }
                super.onBackPressed()
            }
            R.id.img_more -> {
                // Without a loaded article, a minimal ListArticle carrying only the news id and
                // source type 0 is passed to the report screen.
                if (viewModel.article.value == null) {
                    val report = ListArticle()
                    report.id = viewModel.newsId
                    report.sourceType = 0
                    ReportActivity.startReportIfVisible(this, report, null, true)
                    return
                }
                ReportActivity.startReportIfVisible(this, viewModel.article.value as ICircle, null, true)
            }
            R.id.text_font -> {
                // The font panel works only in original mode. The popup is built once, at 276 by
                // 90 dp, from the content item's ArticleSettings, and reused afterwards; if the
                // content item is not available yet, nothing is shown and the next tap tries
                // again.
                if (isOriginalMode) {
                    val popup = fontPopupWindow
                    if (popup != null) {
                        popup.showAsDropDown(pushBinding.textFont)
                        return
                    }
                    val contentItem = viewModel.contentItem
                    val value = contentItem?.value as ArticleSettings?
                    if (value != null) {
                        val fontSizePanel = FontSizePanel(this, value, this)
                        fontSizePanel.setBackgroundResource(R.drawable.pop_news_details_font_size)
                        val w = DensityUtils.dpToPx(this, 276)
                        val h = DensityUtils.dpToPx(this, 90)
                        val popupWindow = PopupWindow(fontSizePanel, w, h, true)
                        this.fontPopupWindow = popupWindow
                        popupWindow.setBackgroundDrawable(ColorDrawable(0))
                        popupWindow.showAsDropDown(pushBinding.textFont)
                        popupWindow.setFocusable(true)
                        popupWindow.setOutsideTouchable(true)
                    }
                }
            }
        }
    }

    /**
     * Releases what onCreate acquired (the ad, the event-bus subscriptions and the JS bridge),
     * then runs a final impression pass.
     */
    override fun onDestroy() {
        super.onDestroy()
        bridgeHandle?.destroyAd()
        this.disposables?.dispose()
        val webViewService = ServiceLocator.getService<WebViewWrapperService?>(WebViewWrapperService::class.java)
        webViewService?.uninstallJsBridge(pushBinding.webModeWebView)
        reportVisibleRecommendations()
    }

    /**
     * Dwell time is the span since the last onResume, reported only when a resume time exists and
     * the span is positive. The analytics event gets whole seconds by integer division, so 2500 ms
     * logs 2. actionParam is "listen" only for audio articles.
     */
    override fun onPause() {
        super.onPause()
        val interval = System.currentTimeMillis() - lastResumeTime
        if (lastResumeTime > 0 && interval > 0) {
            val type = if (isLocalArticle) "mIsLocalArticle" else "net"
            val report = Report.Builder()
            val report2 = report.itemId(viewModel.newsId).sid(viewModel.article.value?.sid).sourceType("0").top(type).action("03").bottom(NetworkUtils.getNetworkTypeName()).refer("refer_article_detail").actionParam(if (viewModel.article.value != null && viewModel.article.value?.isAudio == true) "listen" else null).followTopics(activityFrom).intervalTime(interval).progress("1.0").build()
            AnalyticsReporter.report(report2)
            AnalyticsReporter.logEvent3("news_detail", "time", interval / 1000)
        }
    }

    override fun onResume() {
        try {
            super.onResume()
        } catch (e: Exception) {
            // Mark super.onResume() as called so the framework does not throw afterwards.
            try {
                val mcalled = Activity::class.java.getDeclaredField("mCalled")
                mcalled.setAccessible(true)
                mcalled.setBoolean(this, true)
            } catch (e2: IllegalAccessException) {
                e2.printStackTrace()
            } catch (e3: NoSuchFieldException) {
                e3.printStackTrace()
            }
            e.printStackTrace()
        }
        // lastResumeTime is recorded even when super.onResume threw, so the next onPause still
        // reports.
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onFontSizeChanged() {
        pushNewsAdapter?.notifyItemChanged(DEFAULT_POSITION, "fontSize")
        pushNewsAdapter?.notifyItemChanged(1, "fontSize")
    }

    /**
     * Reverses showFullScreenView: it restores portrait, removes the video, shows the sheet
     * container, clears FLAG_FULLSCREEN (1024) and restores the saved system UI flags.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun exitFullScreen() {
        requestedOrientation = 1
        pushBinding.videoContainer.removeAllViews()
        pushBinding.videoContainer.setVisibility(8)
        pushBinding.container.setVisibility(0)
        getWindow().clearFlags(1024)
        getWindow().getDecorView().setSystemUiVisibility(this.savedSystemUiVisibility)
        isFullScreen = false
    }

    /**
     * Shows the given view in the video container and hides the sheet container. The current
     * system UI flags are saved before being replaced with a fixed value, so that exitFullScreen
     * can put them back.
     */
    override fun showFullScreenView(view: View, customViewCallback: WebChromeClient.CustomViewCallback) {
        pushBinding.videoContainer.setVisibility(0)
        pushBinding.videoContainer.addView(view)
        pushBinding.container.setVisibility(8)
        getWindow().addFlags(1024)
        savedSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility()
        getWindow().getDecorView().systemUiVisibility = 5638
        isFullScreen = true
    }

    /**
     * Hides the loading view once the web content reports that rendering is done.
     */
    override fun onRenderDone() {
        pushBinding.loadingView.hide()
    }

    /**
     * The click is always reported, but switching happens only for a loaded article whose
     * originalMode is 1. It then opens NewsDetailActivity with the id and the article and finishes
     * this activity, so back does not return here.
     */
    override fun onMoreClick() {
        AnalyticsReporter.report(Report.Builder().itemId(viewModel.newsId).action("button_click").refer("push_article_detail_view_full").build())
        if (viewModel.article.value == null || viewModel.article.value!!.originalMode != 1) {
            return
        }
        isOriginalMode = false
        val intent = Intent(this, NewsDetailActivity::class.java)
        intent.putExtra("key_news_id", viewModel.newsId)
        intent.putExtra("start_push_from_message", false)
        intent.putExtra("article", viewModel.article.value)
        startActivity(intent)
        finish()
    }

    /**
     * DEFAULT_POSITION is adapter index 0; it is used to reset the impression count and for the
     * first font-size rebind.
     */
    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
