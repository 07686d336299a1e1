/*
 * WebViewClient for a banner shown in a WebView, sharing its state through BannerAdHolder. A
 * failing main-frame request sets isRequestFailed. Any URL holding the AUCTION_PRICE placeholder
 * is kept as a show-tracking URL and answered with an empty page. When the page finishes at full
 * progress, the ad listener gets either an error or a loaded call. The outcome is then tracked
 * with the time elapsed since loadStartTime.
 */
package app.ad.banner;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import logging.AdLogger;
import app.ad.report.AdTracker;
import app.log.LogUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class BannerWebViewClient extends WebViewClient {
    public final BannerAdHolder holder;

    public BannerWebViewClient(BannerAdHolder bannerAdHolder) {
        holder = bannerAdHolder;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a main-frame failure marks the load failed. Errors in other resources, or a null
        // request, only log a warning.
        if (request != null && request.isForMainFrame()) {
            holder.isRequestFailed = true;
            AdLogger.get().log(5, "ssp", "BannerGemini onReceivedError " + request.getUrl());
        } else {
            AdLogger.get().log(5, "ssp", "BannerGemini onReceivedError,request is null");
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url == null) {
            return super.shouldInterceptRequest(view, url);
        }
        // The placeholder URL is stored for later tracking, not fetched now.
        if (url.contains("${AUCTION_PRICE}") && (url.startsWith("http") || url.startsWith("https"))) {
            LogUtils.log("BannerGemini shouldInterceptRequest,show url is ", url, AdLogger.get(), 3, "ssp");
            // The list is created on first use, so it always exists before the add.
            if (holder.ad.getShowTrackingUrls() == null) {
                holder.ad.setShowTrackingUrls(new ArrayList<>());
            }
            holder.ad.getShowTrackingUrls().add(url);
            // Returning an empty HTML body stops the WebView from requesting the URL itself.
            return new WebResourceResponse("text/html", "utf-8",
                    new ByteArrayInputStream("".getBytes())
            );
        }
        return super.shouldInterceptRequest(holder.loader, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Before progress reaches 100, or with no listener, the result is neither reported nor
        // tracked.
        if (holder.core.adListener != null && view != null && view.getProgress() == 100) {
            if (holder.isRequestFailed) {
                AdLogger.get().log(3, "ssp", "BannerGemini onPageFinished,isRequestFailed is true");
                holder.core.adListener.onError(TaErrorCode.NETWORK_ERROR);
                // The last argument is the load time in milliseconds, e.g. a start at 1000 and a
                // finish at 1450 give 450.
                AdTracker.track(holder.ad, 1, 3, 2, System.currentTimeMillis() - holder.loadStartTime);
            } else {
                AdLogger.get().log(3, "ssp", "BannerGemini onPageFinished,isRequestFailed is false");
                holder.core.adListener.onAdLoaded();
                AdTracker.track(holder.ad, 1, 2, 2, System.currentTimeMillis() - holder.loadStartTime);
            }
        }
    }
}
