/*
 * A WebView that configures itself in its constructor: JavaScript and DOM storage on, wide
 * viewport, zoom, autoplay without a gesture, and an app cache. It appends the AppInfoService user
 * agent at most once, loads every link inside itself, and exposes a phoneListener object to page
 * scripts. When a ScrollListener is set, scrolling enables the host activity's swipe-back gesture
 * only at the top of the page.
 */
package com.fentedex.news.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util9.ServiceLocator;
import app.newsdetail.NewsDetailWebListener;

import com.netease.tech.baseservice.AppInfoService;

import java.util.Objects;

public class BaseWebView extends WebView {

    /**
     * Must be a NewsDetailWebListener, because onScrollChanged casts it to reach its activity.
     */
    public ScrollListener scrollListener;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public void initSettings() {
        WebSettings settings = getSettings();
        // Enable JavaScript
        settings.setJavaScriptEnabled(true);
        addJavascriptInterface(new PhoneListener(), "phoneListener");
        // Allow JavaScript can Open Window
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        // Scale WebView
        settings.setLoadWithOverviewMode(true);
        // support viewport
        settings.setUseWideViewPort(true);
        // Enable DomStorage
        settings.setDomStorageEnabled(true);
        // allow autoplay
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setScrollContainer(false);
        try {
            // Any throwable from setting the over-scroll mode is printed, and the rest of the
            // setup still runs.
            setOverScrollMode(OVER_SCROLL_NEVER);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        setWebChromeClient(new WebChromeClient());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCachePath(getContext().getFilesDir().getAbsolutePath() + "cache/");
        // 20 MiB: 1024 * 1024 * 20 = 20,971,520 bytes.
        final long dbSize = 1024 * 1024 * 20;
        settings.setAppCacheMaxSize(dbSize);
        settings.setAppCacheEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        String userAgentString = settings.getUserAgentString();
        AppInfoService service = ServiceLocator.getService(AppInfoService.class);
        if (service != null) {
            final String userAgent = service.getUserAgent();
            // The service's agent is appended only if it is non-empty and the current agent does
            // not already contain its first ten characters, or the whole string when it has ten or
            // fewer. This keeps repeated setup from adding it twice. Example: a 25-character agent
            // is matched by its first 10 characters, a 6-character one by all 6.
            if (!TextUtils.isEmpty(userAgent) && !userAgentString.contains(userAgent.substring(0, userAgent.length() <= 10 ? userAgent.length() : 10)))
                settings.setUserAgentString(new StringBuilder(userAgentString).append("").append(service.getUserAgent()).toString());
        }
        // Both overloads load the URL into the same view and return false, so navigation stays in
        // this WebView rather than going to another app.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        };
        setWebViewClient(webViewClient);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            ((NewsDetailWebListener) scrollListener).activity.getSwipeBackLayout().setEnableGesture(t == 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still handles the event for scrolling and clicks; the result is forced to true
        // whatever super reported.
        super.onTouchEvent(event);
        // always consume touch events
        return true;
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
    }

    /**
     * Registered under the name phoneListener, so page scripts can call resize with a height.
     */
    public class PhoneListener {

        @JavascriptInterface
        public void resize(float height) {
            float density = getResources().getDisplayMetrics().density;
            Objects.requireNonNull(BaseWebView.this);
        }
    }

}
