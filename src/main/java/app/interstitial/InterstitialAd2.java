/*
 * Interstitial ad loader that fetches ads through an AdxAdLoader and renders the first one through
 * a shared InterstitialAdHolder. isReady starts the request. onAdsReceived then either reports a
 * bid, loads the ad's adm markup into a fresh InterstitialWebView, or loads its image. Results
 * reach the listener through InterstitialWebViewClient, InterstitialJsListener and
 * InterstitialAdCallback, and InterstitialDestroyTask later tears down the loader, base state and
 * receiver.
 */
package app.interstitial;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import java.util.List;

import ad.ssp.AdLoader2;
import ads.filter.NetworkUtils;
import ads.request.AdxAdLoader;
import core.AppContext;
import app.image.AdImageLoader;
import ad.mediation.AdListener2;
import app.ads.handler.AdsResultHandler;
import logging.AdLogger;
import app.webview.InterstitialWebView;

public class InterstitialAd2 extends AdLoader2 {
    public AdsDTO adBean = null;
    public final AdxAdLoader loader;
    public final InterstitialAdHolder renderer;

    public InterstitialAd2(String seatId){
        super(seatId);
        loader = new AdxAdLoader(seatId,3);
        // The loader gets the listener reference held at this point, so assigning nativeListener
        // later does not reach it.
        loader.listener = nativeListener;
        renderer = new InterstitialAdHolder(this);
    }

    @Override
    public void onAdsReceived(List<AdsDTO> ads) {
        adBean = ads.get(0);
        if (adBean == null) {
            AdLogger.getInstance().log(3, "ssp", "mAdBean is null,terminate flow");
            return;
        }
        AdLogger.getInstance().log(3, "ssp", "loadPlatformAd on start load ad ");
        // In bidding mode the first ad is only passed to reportBidSuccess; rendering does not
        // start here.
        if(biddingMode){
            reportBidSuccess(ads.isEmpty() ? null:ads.get(0));
            return;
        }
        renderer.currentBean = renderer.ad.adBean;
        if (renderer.currentBean == null) {
            if (renderer.ad.nativeListener != null) {
                renderer.ad.nativeListener.onError(new TaErrorCode(10002, "mAdBean is null"));
            }
        } else if (!TextUtils.isEmpty(renderer.currentBean.getAdm())) {
            AdLogger.getInstance().log(3, "ssp", "interstitial loadAdmAd");
            if (NetworkUtils.isNetworkAvailable()) {
                AdsDTO bean = renderer.currentBean;
                if (bean != null) {
                    String adm = bean.getAdm();
                    InterstitialWebView oldWebView = renderer.webView;
                    if (oldWebView != null) {
                        // Detaching the old view's JS listener keeps late image errors from that
                        // view setting requestFailed on the shared holder during the new load.
                        oldWebView.jsListener = null;
                        oldWebView.stopLoading();
                        oldWebView.setWebViewClient(new WebViewClient());
                        if (oldWebView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) oldWebView.getParent()).removeView(oldWebView);
                        }
                        oldWebView.destroy();
                    }
                    // Cleared before the new load so a failure from a previous ad cannot make this
                    // page report error 9013.
                    renderer.requestFailed = false;
                    (renderer.webView = new InterstitialWebView(AppContext.getContext()))
                            .setWebViewClient(new InterstitialWebViewClient(renderer));
                    // Reports visible images that fail to load back through the JS bridge
                    String html = adm
                            + "<script>\n    window.addEventListener('error',function(e){\n    var target = e.srcElement;// \u5f53\u524ddom\u8282\u70b9\n    var tagName = target.tagName || \"\";\n    if( tagName&&tagName.toUpperCase() === 'IMG' &&target) {\n        const {width,height} = target.getBoundingClientRect();\n        var isShow = window.getComputedStyle(target).getPropertyValue('display').toUpperCase() !== \"NONE\" || false;\n        var isShow1 = window.getComputedStyle(target).getPropertyValue('visibility').toUpperCase() !== \"HIDDEN\"|| false;\n        if (typeof width == \"number\" && width > 1 && isShow && isShow1) {\n          window.loadError&&window.loadError.loadMaterialError&&window.loadError.loadMaterialError(target.src)\n        }\n    }\n    },true)\n  </script>";
                    renderer.webView.setJsListener(new InterstitialJsListener(renderer));
                    renderer.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    AdLogger.getInstance().log(3, "ssp", "adm " + html);
                    // InterstitialWebViewClient reads this when the page finishes to compute the
                    // reported load time.
                    renderer.loadStartTime = System.currentTimeMillis();
                }
            }
        } else {
            if (renderer.currentBean != null) {
                AdLogger.getInstance().log(3, "ssp", "interstitial loadNormalAd");
                // Image-only ads load their image URL, and InterstitialAdCallback turns the result
                // into listener calls. Without an image URL the ad is rejected as
                // INVALID_CRVT_TYPE.
                if (!TextUtils.isEmpty(renderer.currentBean.getAdImgUrl())) {
                    AdLogger.getInstance().log(3, "ssp", "imageView impression");
                    AdImageLoader.loadImage(renderer.currentBean.getAdImgUrl(), renderer.currentBean, 2,
                            new InterstitialAdCallback(renderer));
                } else {
                    AdsResultHandler listener = renderer.ad.nativeListener;
                    if (listener != null) {
                        listener.onError(TaErrorCode.INVALID_CRVT_TYPE);
                    }
                }
            }
        }
    }

    /**
     * Static bridge that lets InterstitialDestroyTask run the base class reset through the private
     * superReset.
     */
    public static void callSuperReset(InterstitialAd2 ad) {
        ad.superReset();
    }

    @Override
    public boolean isReady() {
        // Calling this starts a request with the current request id, timeout type and trigger id,
        // marks the loader as requesting, and always answers true.
        loader.loadAd(requestId,loadTimeoutType,triggerId,null,null,null);
        requesting = true;
        return true;
    }

    @Override
    public AdsDTO getCurrentAd() {
        return adBean;
    }

    @Override
    public int getSourceType() {
        return 3;
    }

    private void superReset() {
        super.reset();
    }
}
