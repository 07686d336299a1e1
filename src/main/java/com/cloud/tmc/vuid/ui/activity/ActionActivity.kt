/*
 * Hosts a WebView that loads the URL passed in the launching intent and shapes the screen from
 * flags written into that URL: native header, back navigation and progress bar. The JS bridge and
 * web client are set on ActionWebView's static fields before the layout is inflated, and are
 * cleared in onDestroy. The page-load outcome passes through the shared fields status, startTime
 * and uploaded. The chrome client marks success, the error callbacks mark failure, and
 * uploadVuidEvent sends one analytics event per activity. onStop and onResume refetch the token
 * after each return to the foreground, and most UI work is posted to ThreadPool as runnables.
 */
package com.cloud.tmc.vuid.ui.activity

import app.VuidManager
import app.base.activity.BindingActivity
import app.webview.binding.WebViewBinding
import androidx.viewbinding.ViewBinding
import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipboardManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.fentedex.news.widget.ViewClickListener
import com.cloud.tmc.vuid.ui.view.StatusLayout
import com.tmc.webview.ActionWebView
import com.galviza.britenex.R
import app.util3.Logger2
import callback.JavascriptBridge
import callback.RequestItem
import callback.SuccessListener
import app.activityactions.ActivityActionRunnable
import app.activityactions.LongClickLogger
import app.activityactions.NavBarPaddingListener
import app.activityactions.NavigationRunnable
import app.activityactions.StatusColorRunnable
import app.activityactions.UrlActionRunnable
import app.analytics2.ClipboardUtils
import util.ThreadPool
import web.BaseWebViewClient
import app.analytics2.TrackEvent
import app.task3.MultiTaskRunnable
import app.webbridge.ConfigLoadTask
import kotlin.properties.Delegates

internal class ActionActivity : BindingActivity() {

    var webView: ActionWebView? = null
    /**
     * Holds 0 until a load outcome is known, then statusSuccess (1) or statusError (2);
     * uploadVuidEvent reports 0 as a "manual" exit.
     */
    var status: Int = 0
    /**
     * Time the outcome was recorded; it is the end point of the reported duration for success and
     * error.
     */
    var startTime: Long = 0L
    /**
     * Set just before loadUrl; it is both event_ts and the start of the reported duration.
     */
    var requestTime: Long = 0L
    /**
     * Guards uploadVuidEvent so the event goes out once, even though progress can reach 100
     * several times and onDestroy also calls it.
     */
    var uploaded = false
    // only auto-copy vuid
    var clipboardPattern: String? = null
    // The path of auto-copy JS callback.
    var jsCallback: String? = null
    // Flag for returning to the vuid webpage
    var pendingTokenCheck = false

    var state = 0

    /**
     * Reading this before onBindingReady assigns it throws IllegalStateException;
     * shouldOverrideUrlLoading later replaces it with each navigated URL.
     */
    var webUrl: String by Delegates.notNull()
        private set
    var binding: WebViewBinding by Delegates.notNull()
        private set
    var pageTitle: String = ""
    var backEnabled = true
    val statusSuccess = 1
    val statusError = 2
    /**
     * Starts as the intent URL and is replaced by view.url on the first complete load; it is sent
     * as the event's url.
     */
    var currentUrl: String? = ""

    override fun createBinding(): ViewBinding {
        // The bridge and client go into static fields before inflate creates the WebView, so a
        // later instance of this activity overwrites them.
        initJsBridge()
        ActionWebView.jsBridgeName = "login"
        ActionWebView.webClient = ActionWebViewClient(this)
        return WebViewBinding.inflate(layoutInflater)
    }

    override fun onBindingReady(savedInstanceState: Bundle?) {
        binding = binding2 as WebViewBinding
        val window = this.window
        try {
            // Clears only the ADJUST_RESIZE bit and keeps the rest. For example, 0x12 (stateHidden
            // | adjustResize) and not 0x10 gives 0x02, and keyboard padding is then left to
            // NavBarPaddingListener.
            window.setSoftInputMode(window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE.inv())
            val frameLayout = window.findViewById<View>(android.R.id.content) as FrameLayout
            val child = frameLayout.getChildAt(0)
            val viewInvisibleHeightPre5 = child.paddingBottom
            // The listener gets the invisible height measured now, wrapped in a one-element array,
            // and the child's original bottom padding.
            val onGlobalLayoutListener = NavBarPaddingListener(this, window, intArrayOf(getContentInvisibleHeight(window)), child, viewInvisibleHeightPre5)
            frameLayout.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        } catch (e: Exception) {
            Logger2.logException(e)
        }
        // A missing extra becomes an empty string, which is then loaded as the URL.
        webUrl = intent.getStringExtra(EXTRA_URL).orEmpty()
        val params = binding.container.layoutParams as LinearLayout.LayoutParams
        var statusBarHeight = 0
        try {
            // Reads the platform's status_bar_height dimen; the height stays 0 if the resource id
            // is not found.
            val mClass = Resources.getSystem()
            val statusBarHeightResource = mClass.getIdentifier("status_bar_height", "dimen", "android")
            if (statusBarHeightResource > 0) {
                statusBarHeight = mClass.getDimensionPixelSize(statusBarHeightResource)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        params.setMargins(0, statusBarHeight, 0, 0)

    // 参数校验 是否有头 isNativeHeader =true
        if (webUrl.contains(EXTRA_IS_NATIVE_HEADER + "=true")) {
            (binding.container?.layoutParams as LinearLayout.LayoutParams).setMargins(0, statusBarHeight, 0, 0)
            binding.container.visibility = View.VISIBLE
        } else {
            binding.container?.visibility = View.GONE
            binding.content?.setPadding(0, statusBarHeight, 0, 0)
            binding.root.setBackgroundColor(Color.WHITE)
        }

    // 参数校验 是否可以返回 isBackPage =false
        if (webUrl.contains(EXTRA_IS_BACKPAGE + "=false")) {
            backEnabled = false
        }

        // 参数校验 是否loading
        if (!webUrl.contains(EXTRA_IS_NATIVE_LOADING + "=false")) {
            binding.progressBar.visibility = View.VISIBLE
        }

        binding.icon.setOnClickListener(ViewClickListener(this))
        webView = binding.webView
        webView?.setOnLongClickListener(LongClickLogger.instance)
        // Callback for request vtoken.
        VuidManager.successCallback = object : SuccessListener {
            override fun onSuccess() {
                ThreadPool.post(ActivityActionRunnable(this@ActionActivity, 2))
            }

            override fun onError(code: Int, data: String?) {
                Logger2.print("javascript"+":tokenError")
                ThreadPool.post(UrlActionRunnable(code, data, this@ActionActivity))

            }
        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
                // At 100 the first success is recorded only if no error was seen.
                // ActivityActionRunnable with 0 is posted 300 ms later on every completion.
                if (newProgress == 100) {
                    if (!uploaded && status != statusError) {
                        currentUrl = view.url
                        startTime = System.currentTimeMillis()
                        status=statusSuccess
                        uploadVuidEvent()
                    }
                    ThreadPool.handler.postDelayed(ActivityActionRunnable(this@ActionActivity, 0), 300L)
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles that are empty or contained in the current URL are skipped, so pageTitle
                // keeps the last title that passed the check.
                if (title.isEmpty() || view.url?.contains(title) == true) {
                    return
                }
                pageTitle = title
            }
        }

        requestTime = System.currentTimeMillis()
        currentUrl = webUrl
        webView?.loadUrl(webUrl)
    }

    fun showStatusView(listener: StatusLayout.OnReloadListener?) {
        val layout: StatusLayout = binding.statusLayout
        // The error layout is inflated and wired to the layout's reload click listener once; later
        // calls reuse it.
        if (layout.contentView == null) {
            layout.contentView = LayoutInflater.from(layout.context).inflate(
                R.layout.layout_status_vuid, layout, false) as ViewGroup
            layout.btnReload = layout.contentView?.findViewById<Button>(R.id.error_reload_btn)
            layout.btnReload?.setOnClickListener(layout.reloadClickListener)
            layout.addView(layout.contentView)
        }
        // Visibility is changed only when the content is not already visible.
        if (!layout.isContentVisible()) {
            layout.btnReload?.visibility = if (layout.reloadListener == null) View.INVISIBLE else View.VISIBLE
            layout.contentView?.visibility = View.VISIBLE
        }
        layout.setOnReloadListener(listener)
    }

    /**
     * Get the invisible height of the content area
     */
    fun getContentInvisibleHeight(window: Window): Int {
        val contentView = window.findViewById<View>(android.R.id.content)
        if (contentView == null) {
            return 0
        }
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        // Gap between the content view's bottom and the visible frame's bottom. For example, with
        // a status bar of 63 and a nav bar of 126, a gap of 900 is returned, while a gap of 189
        // gives 0.
        val contentInvisibleHeight = Math.abs(contentView.bottom - r.bottom)
        var statusBarHeight = 0
        try {
            val mClass = Resources.getSystem()
            val statusBarHeightResource = mClass.getIdentifier("status_bar_height", "dimen", "android")
            if (statusBarHeightResource > 0) {
                statusBarHeight = mClass.getDimensionPixelSize(statusBarHeightResource)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        var softBarHeight = 0

        val softResId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (softResId != 0) {
            softBarHeight = resources.getDimensionPixelSize(softResId)
        }
        return if (contentInvisibleHeight > statusBarHeight + softBarHeight) contentInvisibleHeight else 0
    }

    /**
     * Builds the event from status. For 1, dur is startTime minus requestTime; for example, a
     * request at 1000 and a finish at 2500 give 1500. For 2, the error is "timeout". For 0, the
     * error is "manual" and the duration ends now.
     */
    fun uploadVuidEvent() {
        if (uploaded) {
            Logger2.print("Athena repeat upload...")
            return
        }
        uploaded = true
        val bundle = Bundle()
        bundle.putLong("event_ts", requestTime)
        bundle.putString("vuid", VuidManager.lastVuid)

        val end: Long
            if (status == statusSuccess) {
                bundle.putInt("status", 1)
                end = startTime
            } else {
                bundle.putInt("status", 0)
                if (status == statusError) {
                    bundle.putString("error", "timeout")
                    end = startTime
                } else {
                    bundle.putString("error", "manual")
                    end = System.currentTimeMillis()
                }
            }
        bundle.putLong("dur", end - requestTime)
        bundle.putString("url", currentUrl)
        bundle.putString("channel_type", VuidManager.vuid)

        // log event
        val event = TrackEvent("sunnbird_vuid_request", 4466)
        event.addParams(bundle, null)
        event.send()
    }

    override fun onDestroy() {
        // Sends a "manual" event if no outcome was reported, then empties the shared static slots
        // before tearing down the WebView.
        uploadVuidEvent()
        VuidManager.successCallback = null
        ActionWebView.jsBridge = null
        ActionWebView.webClient = null
        super.onDestroy()
        webView?.stopLoading()
        webView?.clearHistory()
        webView?.webChromeClient = null
        webView?.removeAllViews()
        webView?.destroy()
    }

    override fun onBackPressed() {
        // Goes back in page history only when allowed and history exists; otherwise the activity
        // closes.
        if (backEnabled && webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            finish()
        }
    }

    /**
     * Page scripts call these methods on the WebView's bridge thread, not the main thread, so UI
     * work is posted through ThreadPool. getToken and getSystemInfo answer synchronously.
     */
    private fun initJsBridge() {
        ActionWebView.jsBridge = object : JavascriptBridge {
            @JavascriptInterface
            fun openNewWebView(url: String?) {
                // A null or empty URL is ignored.
                if (url.isNullOrEmpty()) {
                    return
                }
                ThreadPool.post(StatusColorRunnable(this@ActionActivity, url))
            }

            @JavascriptInterface
            fun getToken(): String {
                return VuidManager.INSTANCE.lastVToken
            }

            @JavascriptInterface
            fun copyCode(code: String, callback: String) {
                ThreadPool.post(MultiTaskRunnable(this@ActionActivity, code, callback))
            }

            @JavascriptInterface
            override fun goBack() {
                ThreadPool.post(NavigationRunnable(this@ActionActivity, 1))
            }

            @JavascriptInterface
            override fun getSystemInfo(): String {
                return ""
            }

            @JavascriptInterface
            fun setStatusBarColor(color: String?) {
                ThreadPool.post(StatusColorRunnable(color, this@ActionActivity))
            }

            @JavascriptInterface
            fun shareBySchemaUrl(schemeWithParams: String?) {
                ThreadPool.post(ConfigLoadTask(this@ActionActivity, schemeWithParams))
            }

            @JavascriptInterface
            fun nativeDoTask(share: Int, id: String?) {
                ThreadPool.post(UrlActionRunnable(this@ActionActivity, share, id))
            }

            @JavascriptInterface
            fun getPageExposureInfo(info: String?, callback: String?) {
                // Only stores the callback name and info on VuidManager; nothing is called back
                // here.
                VuidManager.exposureCallback = callback
                VuidManager.exposureInfo = info
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set by onStop, so each return from the background fetches the token once.
        // NavigationRunnable with 2 is posted only when the token changed, and failures are
        // ignored.
        if (pendingTokenCheck) {
            pendingTokenCheck = false
            VuidManager.INSTANCE.fetchVToken(object : RequestItem {
                override fun onSuccess(token: String?, changed: Boolean) {
                    if (changed) {
                        ThreadPool.post(NavigationRunnable(this@ActionActivity, 2))
                    }
                }

                override fun onFailure(code: Int, error: String?) {
                }
            })
        }
    }

    override fun onStop() {
        super.onStop()
        pendingTokenCheck = true
    }

    inner class ActionWebViewClient(activity: Activity) : BaseWebViewClient(activity) {
        override fun onPageFinished(view: WebView, url: String) {
            (binding2 as? WebViewBinding)?.title?.text = pageTitle
            // hide content if it's visible already
            binding.statusLayout.run {
                if (isContentVisible() && contentView != null) {
                    if (isContentVisible()) {
                        contentView?.visibility = View.INVISIBLE
                    }
                }
            }
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // From Android M the request-based overload below handles errors, so this legacy path
            // runs only on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return
            }

            status = statusError
            startTime = System.currentTimeMillis()
            uploadVuidEvent()
            ThreadPool.handler.postDelayed(NavigationRunnable(this@ActionActivity, 0), 200L)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Only main-frame failures count; errors for sub-resources leave status untouched.
            if (request != null && request.isForMainFrame) {
                status = statusError
                startTime = System.currentTimeMillis()
                uploadVuidEvent()
                ThreadPool.handler.postDelayed(ActivityActionRunnable(this@ActionActivity, 1), 200L)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Tracks the latest URL; null becomes an empty string.
            webUrl = url.orEmpty()
            return super.shouldOverrideUrlLoading(view, url)
        }
    }


    companion object {

        /**
         * Intent extra key for the start URL; the other three are flag names searched for within
         * that URL.
         */
        private const val EXTRA_URL = "web_url"
        private const val EXTRA_IS_NATIVE_HEADER = "isNativeHeader"
        private const val EXTRA_IS_NATIVE_LOADING = "isNativeLoading"
        private const val EXTRA_IS_BACKPAGE = "isBackPage"

    }






    /**
     * Calls the page's JS callback once the expected code is on the clipboard.
     */
    val clipListener = object : ClipboardManager.OnPrimaryClipChangedListener {
        override fun onPrimaryClipChanged() {
            // Compares the clipboard text with clipboardPattern; on a match it runs jsCallback as
            // a javascript: URL, so "onCopied" becomes "javascript:onCopied()".
            if (ClipboardUtils.getPrimaryText() == clipboardPattern) {
                jsCallback?.let {
                    webView?.loadUrl("javascript:$it()")
                }
            }
            // The listener removes itself after the first clipboard change, whether the text
            // matched or not.
            val cm = VuidManager.INSTANCE.application.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cm.removePrimaryClipChangedListener(this)
        }
    }


}
