/*
 * Hosts a WebView that loads one URL taken from the fragment arguments and reports page state
 * through the base fragment's load-state callbacks. The binding is built lazily by inflating the
 * layout by hand, and onCreateView only returns its root. onViewCreated registers the WebView with
 * the load service, installs a JS bridge with an error-tracking client, and then loads the URL.
 * onReload shows the loading state and loads the URL again. onDestroy uninstalls the bridge,
 * destroys the WebView and reapplies the locale of a BaseActivity host.
 */
package com.galviza.audiolive.common.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import app.util5.ServiceLocator
import com.kingja.loadsir.callback.SuccessCallback
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.databinding.FragmentWebViewBinding
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R

class WebViewFragment : BaseFragment() {

    private var url: String? = null
    /**
     * The layout root must be a FrameLayout that holds a WebView with id webview, otherwise the
     * first access fails on the cast or on the explicit NullPointerException.
     */
    private val binding: FragmentWebViewBinding by lazy {
        val root = layoutInflater.inflate(R.layout.fragment_web_view, null, false)
        val webview = ViewBindings.findChildViewById<WebView>(root, R.id.webview)
        if (webview == null) {
            val resourceName = root.resources.getResourceName(R.id.webview)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        FragmentWebViewBinding(root as FrameLayout, webview)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only ARG_PARAM1 is kept as the URL. With no arguments, url stays null and neither
            // onViewCreated nor onReload loads anything.
            url = it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceLocator.getService(WebViewWrapperService::class.java)
            ?.uninstallJsBridge(binding.webview)
        binding.webview.destroy()
        // Only a BaseActivity host gets its locale reapplied; any other host is left unchanged.
        if (activity is BaseActivity) {
            (activity as BaseActivity).applyLocale()
        }

    }

    override fun onReload(rootView: View) {
        // The loading state is shown first, so the client's onPageFinished can later replace it
        // with success or error.
        showCallBack(LoadingCallback::class.java)
        url?.let {
            binding.webview.loadUrl(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.webview)
        val service = ServiceLocator.getService(WebViewWrapperService::class.java)
        val client = object : WebViewClient() {
            // Reset on every page start and set by any received error. A failed load therefore
            // finishes on ErrorCallback, and a later reload that succeeds starts clean and
            // finishes on SuccessCallback.
            var hasError = false
            override fun onPageFinished(view: WebView?, url: String?) {
                if (hasError) {
                    showCallBack(ErrorCallback::class.java)
                } else {
                    showCallBack(SuccessCallback::class.java)
                }

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                hasError = false
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                hasError = true
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
        // When no WebViewWrapperService is registered this call is skipped, so the error-tracking
        // client is never attached and the page callbacks never change the load state.
        service?.installJsBridge(FwApp.application,binding.webview,client,null)
        url?.let {
            binding.webview.loadUrl(it)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
