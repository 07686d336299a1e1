/*
 * Watches the WebView that renders an HTML interstitial and turns its page events into load
 * results on the shared InterstitialAdHolder. Main-frame errors caught here and image errors from
 * the JS bridge both set the holder's requestFailed flag. When the page finishes, that flag picks
 * between an error callback and a loaded callback, and a timing report is sent either way.
 * Requests carrying the auction-price macro are captured into the current bean instead of being
 * fetched.
 */
package app.interstitial;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import app.ad.report.AdTracker;
import logging.AdLogger;

public class InterstitialWebViewClient extends WebViewClient {
    public final InterstitialAdHolder owner;

    public InterstitialWebViewClient(InterstitialAdHolder owner){
        this.owner = owner;
    }
    
    @Override
    public void onPageFinished(WebView webView, String url) {
        // Progress must be 100, so finish calls for a partly loaded page are ignored and the
        // listener hears one result per complete load.
        if (owner.ad.nativeListener != null && webView != null && webView.getProgress() == 100) {
            AdsDTO bean;
            int state;
            if (owner.requestFailed) {
                AdLogger.getInstance().log(3, "ssp", "InterstitialGemini onPageFinished isRequestFailed");
                owner.ad.nativeListener.onError(new TaErrorCode(9013, "download resource error"));
                bean = owner.currentBean;
                state = 3;
            } else {
                owner.ad.nativeListener.onAdLoaded();
                AdLogger.getInstance().log(3, "ssp", "InterstitialGemini onPageFinished");
                bean = owner.currentBean;
                state = 2;
            }
            // The last argument is the load time: a load started at 1000 ms and finished at 1450
            // ms reports 450. The state is 3 after a failure and 2 after a success.
            AdTracker.report(bean,
                    1,
                    state,
                    2,
                    System.currentTimeMillis() - owner.loadStartTime);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        // Only main-frame failures fail the ad; a broken subresource is just logged.
        if (request != null && request.isForMainFrame()) {
            owner.requestFailed = true;
            AdLogger.getInstance().logError("ssp", "InterstitialGemini onReceivedError " + request.getUrl());
        } else {
            AdLogger.getInstance().logError("ssp", "InterstitialGemini onReceivedError,request is null");
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url == null) {
            return super.shouldInterceptRequest(view, url);
        }
        // A URL holding the literal ${AUCTION_PRICE} macro is added to the bean's show-tracking
        // list, which is created if absent. The empty HTML response stops the WebView from
        // requesting that URL now.
        if (url.contains("${AUCTION_PRICE}") && (url.startsWith("http") || url.startsWith("https"))) {
            AdLogger.getInstance().log(3, "ssp", "InterstitialGemini shouldInterceptRequest,show url is " + url);
            AdsDTO bean = owner.currentBean;
            if (bean != null) {
                if (bean.getShowTrackingUrls() == null) {
                    owner.currentBean.setShowTrackingUrls(new ArrayList<>());
                }
                owner.currentBean.getShowTrackingUrls().add(url);
            }
            return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream("".getBytes()));
        }
        return super.shouldInterceptRequest(owner.webView, url);
    }
}
