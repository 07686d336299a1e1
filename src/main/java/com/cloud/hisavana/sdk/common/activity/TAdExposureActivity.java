/*
 * Shows an ad's landing page in a WebView and connects the page to native actions. onCreate reads
 * the ad bean and flags from the intent, sets up the web view, then picks one load: a close-report
 * page, an offline HTML file read off the main thread, an unpacked offline zip, an online click
 * url, a vuid url or the AdChoice url. Page JavaScript calls SspJsInterface, and page navigations
 * pass through TAdWebViewClient into handleUrlClick. Background results and token callbacks reach
 * the views through ExposureHandler messages on the main looper. Url flags read by
 * applyUrlVisibility set the header, the progress bar and backEnabled, which onBackPressed,
 * onKeyDown and the close message all check.
 */
package com.cloud.hisavana.sdk.common.activity;

import app.VuidManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.fentedex.news.activity.AppUtils;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;
import com.cloud.hisavana.sdk.data.bean.response.ViewJson;
import com.tmc.webview.ActionWebView;
import com.cloud.tmc.vuid.ui.activity.DownloadDaoImpl;
import com.galviza.britenex.R;

import app.regex.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.HashMap;

import files.PathUtils;

import app.device.CommonUtils;
import app.util9.EventBus;
import app.ad.report.AdClickEvent;
import app.ad.report.AdTracker;
import app.ad.report.OfflineAdWebCompleteTask;
import app.ad.report.AthenaTrackEvent;
import app.util10.TaskSource;
import app.storage.FileUtils;
import app.storage.ResourceNames;
import ads.request.AdBeanConverter;
import ads.ssp.PlatformAdLoader;
import ad.ssp.AdLoader2;
import ads.LifecycleHost;
import ads.ConcurrentGate;
import ads.offline.AdClickGuard;
import app.ads2.AdView2;
import app.ad.banner.AdCore;
import app.search.click.HashMapFactory;
import ssp.track.DownUpPointBean;
import ssp.track.TrackingUtils;
import logging.AdLogger;
import app.analytics2.ClipboardUtils;
import app.analytics2.StatusBarUtils;
import callback.SuccessListener;
import client.TAdWebChromeClient;
import web.BaseWebViewClient;
import holder.NativeAdHolder;
import listener.AdListener2;
import nativead.NativeAdData;
import config.EnvConfig;
import strategy.AdStrategyProvider;
import core.AppContext;

/**
 * Shows an ad's landing page in a web view.
 */
@SuppressLint("SetJavaScriptEnabled")
public class TAdExposureActivity extends Activity {
    public static final int NO_ACTION = 0x0;

    /**
     * Message codes for ExposureHandler. For several of them the bundle key of the payload is the
     * code itself as a string; for example, the status bar color is stored under
     * String.valueOf(5), which is "5".
     */
    private static final int MSG_WHAT_LOADOFFLINERES = 1; // load the offline html resource
    private static final int MSG_WHAT_TOKEN_SUCCESS = 2;  // token callback succeeded
    private static final int MSG_WHAT_CLOSE_PAGE = 3;     // go back or close the page
    private static final int MSG_WHAT_COPY_CODE = 4;      // copy a code to the clipboard
    private static final int MSG_WHAT_TO_CHANGE_BG = 5;      // change the status bar color
    private static final int MSG_WHAT_OPEN_VUID = 6;
    private static final int MSG_WHAT_OPEN_URL_WITH_BROWSER = 7;    // open a link in the browser
    private static final int MSG_WHAT_OPEN_URL = 8;    // open a link by its type
    /**
     * Bundle keys for payloads that are not keyed by the message code. OFFLINE_H5_RES carries the
     * resource url used as base url, the two copy keys carry the code and the callback name, and
     * the two NATIVE_DO_TASK keys carry the drop type and link for dispatchNativeAction.
     */
    private static final String OFFLINE_H5_RES = "load_offline_H5_res";
    private static final String COPY_CODE_CODE = "copy_code_code";
    private static final String COPY_JS = "copy_code_js";
    private static final String NATIVE_DO_TASK = "native_do_task_dump_url_type";
    private static final String NATIVE_DO_TASK_URL = "native_do_task_url";


    /**
     * Read and reset by onPageFinished. While true, the progress bar is not hidden when a load
     * finishes. Each finish sets it back to false, so it holds back hiding for one finish only.
     */
    public boolean loadingInProgress = false;

    /**
     * Assigned in onCreate only after the intent checks pass. Every later use checks it for null,
     * because early finish paths return before it is set.
     */
    public ActionWebView webView;
    public ProgressBar progressBar;
    public FrameLayout titleLayout;  // header
    public TextView titleView;  // header title
    public ImageView backButton;  // header back button
    /**
     * Ad bean from the "tag_ad_bean" extra. It is null when the extra is missing or is not an
     * AdsDTO; onCreate allows that only for pages opened with is_from_vuid.
     */
    public AdsDTO adData;
    // whether going back in the web view history is allowed
    public boolean backEnabled = true;

    // code and js callback for the clipboard listener
    public String clipboardCode = "";
    public String clipboardJsCallback = "";

    // title text
    public String titleText = "";

    /**
     * Set just before the first load in onCreate. shouldInterceptRequest subtracts it from the
     * current time to get an offline ad's load duration.
     */
    public long loadStartTime;

    /**
     * Registered on the page as "sspWebView". onCreate hands it the close hash code for
     * close-report pages.
     */
    public SspJsInterface jsInterface;

    /**
     * Bound to the main looper, so the offline loader task and the token callback touch views only
     * on the UI thread. onDestroy empties its queue.
     */
    public final ExposureHandler messageHandler = new ExposureHandler(this, Looper.getMainLooper());

    /**
     * Holds the activity weakly, so queued messages do not keep a finished activity alive. A
     * message that arrives after the activity is collected is dropped.
     */
    public static class ExposureHandler extends Handler {
        public final WeakReference<TAdExposureActivity> activityRef;
        public ExposureHandler(TAdExposureActivity activity, Looper mainLooper) {
            super(mainLooper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final TAdExposureActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Each case reads its payload from msg.getData(). Android creates that bundle on
            // demand, so a missing payload shows up as null strings or a 0 int rather than a null
            // bundle.
            switch (msg.what) {
                case MSG_WHAT_LOADOFFLINERES:{
                    final Bundle bundle = msg.getData();
                    if (null == bundle) {
                        return;
                    }
                    // OfflineResourceLoader stores the html text under the message code as key,
                    // "1".
                    String data = bundle.getString(String.valueOf(msg.what));
                    String offlineRes = bundle.getString(OFFLINE_H5_RES);
                    // The resource url becomes the base url, so relative links in the offline html
                    // resolve against it. If either string is empty there is nothing to show, and
                    // the page closes.
                    if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(offlineRes) && activity.webView != null) {
                        activity.webView.loadDataWithBaseURL(offlineRes, data,
                            "text/html; charset=UTF-8", "UTF-8", null);
                    } else {
                        activity.finish();
                    }
                    break;
                }

                case MSG_WHAT_TOKEN_SUCCESS:{
                    AdLogger.get().log(Log.DEBUG, "ssp", "javascript:tokenSuccess");
                    if (activity.webView != null) {
                        // Calls the page's tokenSuccess function. This message is sent by the
                        // listener from registerTokenCallback, so the JavaScript call runs on the
                        // main thread.
                        activity.webView.loadUrl("javascript:tokenSuccess()");
                    }
                    break;
                }

                case MSG_WHAT_CLOSE_PAGE:{
                    // Same rule as onBackPressed: step back in history when allowed and possible,
                    // otherwise finish.
                    if (null != activity.webView && activity.backEnabled && activity.webView.canGoBack()) {
                        activity.webView.goBack();
                    } else
                        activity.finish();
                    break;
                }

                case MSG_WHAT_COPY_CODE:{
                    final Bundle bundle = msg.getData();
                    if (null == bundle) {
                        return;
                    }
                    String data = bundle.getString(COPY_CODE_CODE);
                    String jsCallback = bundle.getString(COPY_JS);
                    try {
                        // The code and callback are stored before the listener is added.
                        // onPrimaryClipChanged, fired by the copy below, compares the clip against
                        // them.
                        activity.clipboardCode = data;
                        activity.clipboardJsCallback = jsCallback;
                        ClipboardManager clipboardManager = (ClipboardManager) AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The listener removes itself on the first clip change, so each copy
                        // message registers it again.
                        clipboardManager.addPrimaryClipChangedListener(activity.clipboardListener);
                        ClipboardUtils.copy(data);
                    }catch (Exception e){
                        try {
                            AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
                        } catch (Exception ignore) {
                            AdLogger.get().log(3, "ssp", Log.getStackTraceString(ignore));
                        }
                    }
                    break;
                }

                case MSG_WHAT_TO_CHANGE_BG:{
                    final Bundle bundle = msg.getData();
                    if (null == bundle) {
                        return;
                    }
                    String color = bundle.getString(String.valueOf(MSG_WHAT_TO_CHANGE_BG));
                    try {
                        // Color.parseColor throws on a null or malformed string, and the catch
                        // then leaves the status bar unchanged. The isLightColor result decides
                        // the mode passed to setLightMode before the bar is recolored.
                        int bgColor = Color.parseColor(color);
                        boolean isColor = CommonUtils.isLightColor(bgColor);
                        StatusBarUtils.setLightMode(activity, isColor);
                        StatusBarUtils.setStatusBarColor(activity.getWindow(), bgColor);
                    } catch (Exception e) {
                        AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
                    }
                    break;
                }

                case MSG_WHAT_OPEN_VUID:{
                    final Bundle bundle = msg.getData();
                    if (null == bundle) {
                        return;
                    }
                    String dropUrl = bundle.getString(String.valueOf(MSG_WHAT_OPEN_VUID));
                    // The url is stored under key "6". startVuidPage ignores an empty one.
                    activity.startVuidPage(activity, dropUrl);
                    break;
                }

                case MSG_WHAT_OPEN_URL_WITH_BROWSER:{
                    final Bundle bundle = msg.getData();
                    if (null == bundle) {
                        return;
                    }
                    String link = bundle.getString(String.valueOf(MSG_WHAT_OPEN_URL_WITH_BROWSER));
                    try {
                        CommonUtils.openUrl(activity, link);
                    } catch (Exception e) {
                        AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
                    }
                    break;
                }
                case MSG_WHAT_OPEN_URL:{
                    final Bundle bundle = msg.getData();
                    if (null == bundle) {
                        return;
                    }

                    // getInt returns 0 when the key is absent. No case in dispatchNativeAction
                    // matches 0, so nothing opens.
                    int dropType = bundle.getInt(NATIVE_DO_TASK);
                    String link = bundle.getString(NATIVE_DO_TASK_URL);
                    try {
                        activity.dispatchNativeAction(dropType, link);
                    } catch (Exception e) {
                        AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Maps dropType to a way of opening url. 1 starts another exposure page for a vuid url, 2
     * fires an ACTION_VIEW intent for a deep link, and 3 hands the url to CommonUtils.openUrl.
     * Other values do nothing, and failures are logged, not thrown.
     */
    public final void dispatchNativeAction(int dropType, String url) {
        try {
            switch (dropType) {
                case 1:   // vuid page inside the app
                    startVuidPage(this, url);
                    break;

                case 2:   // deep link
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
                    }
                    break;

                case 3:   // browser
                    CommonUtils.openUrl(this, url);
                    break;

            }
        } catch (Exception e) {
            AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
        }
    }

    /**
     * Opens a new page for the given vuid url; does nothing when the url is empty.
     * @param dropUrl
     */
    public void startVuidPage(Context context, String dropUrl) {
        try {
            if (!TextUtils.isEmpty(dropUrl)) {
                // VuidManager is initialised with the given context only for a non-offline ad, and
                // only when VuidManager.version is non-blank. This happens before the new page
                // opens.
                if(adData != null && !adData.isOfflineAd()) {
                    String version = VuidManager.version;
                    if(!StringUtils.isBlank(version == null ? "" : version)){
                        VuidManager.INSTANCE.init(context);
                    }
                }
                // Opens a fresh TAdExposureActivity with is_from_vuid set, so its onCreate accepts
                // the missing ad bean and loads from_vuid_url. This page's adData is not passed
                // on.
                Intent intent1 = new Intent(context, TAdExposureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_vuid", true);
                bundle.putString("from_vuid_url", dropUrl);
                intent1.putExtras(bundle);
                context.startActivity(intent1);
            }
        } catch (Exception e) {
            AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The download dao, scene and web view client are static on ActionWebView, so each new
            // page overwrites them. They are set before setContentView inflates the layout holding
            // the web view. Any failure here closes the page before any views are looked up.
            ActionWebView.downloadDao = new DownloadDaoImpl(this);
            ActionWebView.scene = "login";
            ActionWebView.setClient(new TAdWebViewClient(this));
            setContentView(R.layout.tad_exposure_activity);
        } catch (Exception e) {
            AdLogger.get().logErrorWithTag("ssp", Log.getStackTraceString(e));
            finish();
            return;
        }

        progressBar = findViewById(R.id.pb_progress);

        LinearLayout mainContent = findViewById(R.id.main_content);
        // header
        titleLayout = findViewById(R.id.layout_title);
        // The header is optional. Without layout_title, backButton and titleView stay null, and
        // later code checks for that.
        if (titleLayout != null) {
            backButton = titleLayout.findViewById(R.id.im_back);
            titleView = titleLayout.findViewById(R.id.tv_title);
        }

        if (getIntent() != null) {
            Object adObj = getIntent().getSerializableExtra("tag_ad_bean");
            adData = adObj instanceof AdsDTO ? (AdsDTO) adObj : null;
            boolean isAdClick = getIntent().getBooleanExtra("isAdClick",false);
            boolean isFromVuid = getIntent().getBooleanExtra("is_from_vuid", false);
            // Only pages opened through startVuidPage may run without an ad bean. Any other page
            // without one finishes at once.
            if (!isFromVuid) {
                if (adData == null) {
                    finish();
                    return;
                }
            }

            webView = findViewById(R.id.wv_webview);
            // JavaScript is required for the sspWebView bridge and the tokenSuccess and clipboard
            // callbacks. The wide view port, overview mode and zoom settings fit wide pages to the
            // screen.
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // allow js window.open()
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportZoom(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDisplayZoomControls(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            jsInterface = new SspJsInterface(this, adData);
            webView.addJavascriptInterface(jsInterface, "sspWebView");
            webView.setWebChromeClient(new TAdWebChromeClient(this));
            // Taken before any load starts, so offline load durations are measured from page
            // setup.
            loadStartTime = System.currentTimeMillis();
            DownUpPointBean pointBean = (DownUpPointBean) getIntent().getSerializableExtra("pointBean");
            boolean isCloseAd = getIntent().getBooleanExtra("is_close_ad", false);
            // Hash code of the ad to close, or 0 when absent. personaliseCallback acts only on a
            // tracked ad whose hashCode equals it.
            int codeHashCode = getIntent().getIntExtra("close_hash_code", 0);
            // close report page
            if (isCloseAd) {
                // The close-report branch always returns, so no click is tracked and nothing else
                // loads. Without an ad bean the web view stays blank.
                if (null != jsInterface) {
                    jsInterface.closeHashCode = codeHashCode;
                }
                if (null != adData) {
                    String appId = AdStrategyProvider.appId;
                    // Any non-zero EnvConfig.environment selects the test endpoint. The query
                    // carries the gaid, the one id and the ad's creative, industry, seat, trigger,
                    // request and advertiser ids; a null app id is sent as an empty value.
                    String urlFormat = (EnvConfig.environment != 0 ?
                            "https://minproject.test.adplatform.example/close-report/index.html" : "https://minproject.adplatform.example/close-report/index.html")
                            + "?gaid=" + ConcurrentGate.getGaid()
                            + "&oneid=" + ConcurrentGate.getOneId()
                            + "&ad_creative_id="+adData.getAdCreativeId()
                            + "&industry_id=" + adData.getIndustryId()
                            +"&app_id=" + (appId == null ? "" : appId)
                            +"&code_seat_id=" + adData.getCodeSeatId()
                            + "&trigger_id=" + adData.getTriggerId()
                            + "&request_id=" + adData.getRid()
                            + "&advertiser_id=" + adData.getAdvertiserId();
                    AdLogger.get().log(Log.DEBUG, "ssp", "ad close url == " + urlFormat);
                    // Applied before loading, so the header, progress and back flags in the url
                    // take effect for this page.
                    applyUrlVisibility(urlFormat);
                    webView.loadUrl(urlFormat);
                }
                return;
            }

            // offline ad: html resource or zip resource
            if (adData != null && adData.isOfflineAd()) {
                // An offline ad's click url is checked for a store link first. If it is one, it is
                // handed to the store app and onCreate stops here.
                String protocol = adData.getClickUrl();
                if(tryOpenMarket(protocol)){
                    return;
                }

                applyUrlVisibility(protocol);

                if (null != adData) {
                    ViewJson viewJson = adData.getViewJsonData();
                    if (null != viewJson && null != viewJson.getOffline()) {
                        if (!TextUtils.isEmpty(viewJson.getOffline().getRes())) {
                            // load the local html resource
                            final String res = viewJson.getOffline().getRes();
                            // The html is read in a background task. The result comes back as
                            // MSG_WHAT_LOADOFFLINERES and is loaded on the main thread. The click
                            // is tracked right away, without waiting for the read.
                            TaskSource.getDefault().execute2(new OfflineResourceLoader(messageHandler, res, null));
                            AdTracker.trackClick(buildClickUrl(pointBean, adData), adData);
                            return;
                        } else if (!TextUtils.isEmpty(viewJson.getOffline().getZipRes())) {
                            // load the unpacked local zip resource
                            final String zipUrl = viewJson.getOffline().getZipRes();
                            String zipResId = String.valueOf(adData.getAdCreativeId());
                            // The unpacked zip is looked up as index.html under
                            // storage/offline_zip/<name>, where ResourceNames derives the name
                            // from the zip url. A missing file closes the page, but the click
                            // below is still tracked.
                            String offlineAdFilePath = FileUtils.getStorageDir(AppContext.get()) + File.separator + "offline_zip" +File.separator+ ResourceNames.fromUrl(zipUrl) + File.separator + "index.html";
                            String filePath = offlineAdFilePath;
                            if (PathUtils.exists(filePath)) {
                                if (webView != null) {
                                    webView.loadUrl("file://" + filePath);
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                            AdTracker.trackClick(buildClickUrl(pointBean, adData), adData);
                            return;
                        }
                    }
                }

                // An offline ad with neither res nor zipRes has nothing to show.
                finish();
                return;
            }
            // Every non-offline, non-close page tracks the click here. With a null adData, as on
            // vuid pages, buildClickUrl returns "" for the tracker.
            AdTracker.trackClick(buildClickUrl(pointBean, adData), adData);
            if(isAdClick){
                if (adData != null) {
                    String aurl = adData.getClickUrl();
                    // An empty click url leaves the page open with nothing loaded.
                    if(TextUtils.isEmpty(aurl)){
                        return;
                    }

                    if(tryOpenMarket(aurl)){
                        return;
                    }
                    // load the online url
                    aurl = buildClickUrl(pointBean, adData);
                    // Every online click load sends an Accept-Timezone header of UTC.
                    HashMap<String, String> headerMap = HashMapFactory.createParamMap("Accept-Timezone", "UTC");
                    try {
                        // Registered before loading, so a token success during the page's life
                        // calls tokenSuccess on this page's web view.
                        registerTokenCallback(aurl);
                    } catch (Exception e) {
                        AdLogger.get().log(Log.DEBUG, "ssp", Log.getStackTraceString(e));
                    }
                    webView.loadUrl(aurl, headerMap);
                    AdLogger.get().log(Log.DEBUG, "webview--", "TAdExposureActivity url == " + aurl);
                }
            } else {
                String url;
                if (isFromVuid) {
                    url = getIntent().getStringExtra("from_vuid_url");
                    if (TextUtils.isEmpty(url)) {
                        finish();
                    }
                    try {
                        registerTokenCallback(url);
                    } catch (Exception e) {
                        AdLogger.get().log(Log.DEBUG, "ssp", Log.getStackTraceString(e));
                    }
                    webView.loadUrl(url);
                } else {
                    if (null == adData) {
                        return;
                    }
                    // Reached when the page is neither an ad click nor a vuid page; the ad's
                    // AdChoice url is shown.
                    url = adData.getAdChoiceClickUrl();
                    webView.loadUrl(url);
                }
            }
            return;
        }
        // Without an intent there is nothing to show.
        finish();
    }

    /**
     * Returns the ad's click url, extended when pointBean is present and TrackingUtils recognises
     * the url as a click url. In that case the result is the buildPointUrl output followed by
     * buildVerifyParams. A null ad or an empty click url gives "", and any other url is returned
     * unchanged.
     */
    public final String buildClickUrl(DownUpPointBean pointBean, AdsDTO adsDTO) {
        String oriClickUrl = adsDTO == null ? null : adsDTO.getClickUrl();
        if (TextUtils.isEmpty(oriClickUrl)) {
            AdLogger.get().log(Log.DEBUG, "ssp_track", "processServerClickUrl --> " + "null == url || null == pointBean");
            return "";
        }

        if (pointBean != null && TrackingUtils.isAdClickUrl(oriClickUrl)) {
            // append the click point and verification info
            AdLogger.get().log(Log.DEBUG, "ssp_track", "TrackingManager --> processUrl --> pointBean = " + pointBean.toString() );
            return TrackingUtils.buildPointUrl(pointBean, adsDTO, true)  + TrackingUtils.buildVerifyParams(adsDTO);
        } else {
            return oriClickUrl;
        }
    }

    /**
     * Handles a url requested by the web view.
     *
     * @param url url from the web view
     * @return true if the url was handled here, false to let the web view load it
     */
    public boolean handleUrlClick(String url) {
        if (url != null && !url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                Intent intent;
                if (url.startsWith("intent://")) {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    // Adding BROWSABLE and clearing the component and selector means the parsed
                    // intent only reaches activities that accept browsable links, not a component
                    // named in the url.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
                    AppContext.get().startActivity(intent);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.get().startActivity(intent);
                }
                // The page closes once the link is handed off. If the start throws, the catch
                // skips this and the page stays open.
                finish();
            } catch (URISyntaxException e) {
            } catch (Throwable t) {
                AdLogger.get().logError("No App to open receive the intent" + Log.getStackTraceString(t));
            }

            return true;
        }
        // Every http(s) navigation, redirects included, posts an AdClickEvent for this page's ad
        // before the store check.
        EventBus.Holder.INSTANCE.post(new AdClickEvent(adData));

        // Flags in the new url are applied again to the header, the progress bar and back
        // behaviour.
        applyUrlVisibility(url);

        // Store links are opened in the store app and consumed. Any other web url returns false,
        // so the web view loads it itself.
        return tryOpenMarket(url);
    }

    /**
     * Replaces the shared static VuidManager.successCallback with a listener bound to this page,
     * so the last page to register gets the callback. onSuccess sends MSG_WHAT_TOKEN_SUCCESS to
     * the main-looper handler, and onError only logs. An empty url registers nothing, and
     * onDestroy clears the field.
     */
    public final void registerTokenCallback(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        try {
            SuccessListener successListener = new SuccessListener() {
                @Override
                public void onError(int errorCode, @Nullable String errorMsg) {
                    AdLogger.get().log(3, "ssp", "javascript:tokenError");
                }

                @Override
                public void onSuccess() {
                    messageHandler.sendEmptyMessage(TAdExposureActivity.MSG_WHAT_TOKEN_SUCCESS);
                }
            };

            VuidManager.successCallback = successListener;
        } catch (Exception e) {
            AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onDestroy() {
        // The web view is stopped, its script and chrome client are removed and it is destroyed
        // before super.onDestroy. The shared token callback is cleared so it no longer points at
        // this page.
        if (null != webView) {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebChromeClient(null);
            webView.clearHistory();
            //noinspection deprecation
            this.webView.removeAllViews();
            try {
                VuidManager.successCallback = null;
                this.webView.destroy();
            } catch (Exception e) {
                AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
            }
        }
        super.onDestroy();
        // Pending messages are dropped so none of them run against the destroyed web view.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows or hides the native header and loading bar and sets the back behaviour
     * from flags in the url.
     *
     * @param url url loaded by the H5 page
     */
    public final void applyUrlVisibility(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (titleLayout != null) {
            // The flags are plain substring checks. A url with
            // "isNativeHeader=false&isBackPage=false" hides the header and turns off history back,
            // while a url without the flags shows the header and progress bar again.
            if (url.contains("isNativeHeader=false")) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
            }
        }
        // backEnabled is never set back to true. Once any url turns it off, back closes the page
        // for the rest of its life.
        if (url.contains("isBackPage=false")) {
            backEnabled = false;
        }
        if (null != progressBar) {
            if (url.contains("isNativeLoading=false")) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        if (null != backButton) {
            // The header back button behaves like the system back key, going through onBackPressed
            // and its backEnabled check.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    public final boolean tryOpenMarket(String url) {
        if (url == null) {
            return false;
        }
        if (url.contains("play.google.com/store/apps/")) {
            openInPlayStore(url
                    .replaceAll("https://play.google.com/store/apps/", "market://")
                    .replaceAll("http://play.google.com/store/apps/", "market://"));
            return true;
        }
        if (url.startsWith("market://")) {
            openInPlayStore(url);
            return true;
        }
        return false;
    }

    /**
     * The intent is pinned to the com.android.vending package, so only that app can handle it. The
     * page finishes only when the start succeeds; on a device without that app the page stays
     * open.
     */
    public final void openInPlayStore(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.vending");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.get().startActivity(intent);
            finish();
        } catch (Throwable ignore) {
            //Ignore no market on device.
        }
    }

    /**
     * Goes back in the web view history when allowed, else closes the page.
     */
    @Override
    public void onBackPressed() {
        if (backEnabled && null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the hardware back key with the same history rule before it reaches onBackPressed.
     * Returning true consumes the key, so the activity stays.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // hardware back key
        if (keyCode == KeyEvent.KEYCODE_BACK && backEnabled && null != webView && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ===================================webview content client ================================

    public ClipboardManager.OnPrimaryClipChangedListener clipboardListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            try {
                // Only a clip equal to the stored code triggers the page callback. For example,
                // code "ABC" and clip "ABC" run javascript:<callback>(). An empty stored code
                // never matches.
                if (!clipboardCode.isEmpty() && clipboardCode.equals(ClipboardUtils.getPrimaryText())) {
                    // notify the page that the code was copied
                    if(null != clipboardJsCallback && !clipboardJsCallback.isEmpty() && null != webView){
                        webView.loadUrl("javascript:"+clipboardJsCallback+"()");
                    }
                }
                // The listener unregisters after the first change, matched or not, so a clip
                // change from another app also ends the wait.
                ClipboardManager clipboardManager = (ClipboardManager) AppContext.get().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.removePrimaryClipChangedListener(this);
            } catch (Exception e) {
                AdLogger.get().log(3, "ssp", Log.getStackTraceString(e));
            }

        }
    };

    /**
     * Interface exposed to the page's javascript as "sspWebView".
     */
    public static class SspJsInterface {
        public AdsDTO adData;
        /**
         * Weak reference, so the bridge object held by the web view does not keep the activity
         * alive.
         */
        public final WeakReference<Activity> activityRef;

        /**
         * Set by onCreate for close-report pages and compared with the tracked ad's hashCode in
         * personaliseCallback. Left at 0 otherwise.
         */
        public int closeHashCode;

        /**
         * Closes this page.
         */
        @JavascriptInterface
        public void closePage(String data, String source) {
            Activity act = activityRef.get();
            // Does nothing if the activity was collected or is already finishing.
            if (act != null && !act.isFinishing()) {
                act.finish();
            }
        }

        @JavascriptInterface
        public void athenaTrack(String data, String other) {
            // Forwards the page's event name and params, with this page's ad, as an
            // AthenaTrackEvent. The strings are passed on unchecked.
            AdLogger.get().log(3, "ssp", "sspWebview ---> athenaTrack -----> eventName = " + data + "  params = " + other);
            EventBus.Holder.INSTANCE.post(new AthenaTrackEvent(adData,data, other));
        }

        @JavascriptInterface
        public void personaliseCallback() {
            AdLogger.get().log(3, "ssp", "sspWebView ---> personaliseCallback");
            // closes the ad whose hash code was passed in, then this page
            LifecycleHost.post(new LifecycleHost.DestroyCallback() {
                @Override
                public void run() {
                    AdClickGuard tracker = AdClickGuard.AdClickGuardHolder.INSTANCE;
                    int closeHashCode = SspJsInterface.this.closeHashCode;
                    // AdClickGuard holds the tracked ad weakly. Only when that ad is still alive
                    // and its hashCode equals closeHashCode does it get a close, so an unset
                    // closeHashCode of 0 matches only an ad whose hashCode is 0.
                    Object expectedAd = tracker.adRef != null ? tracker.adRef.get() : null;
                    if (expectedAd != null && expectedAd.hashCode() == closeHashCode) {
                        // Each ad kind closes its own way. Native holders tell their listener;
                        // banners tell it only when their container is an AdView2; loaders report
                        // the tracked native item; an interstitial tracks "_close" and finishes.
                        if (expectedAd instanceof NativeAdHolder) {
                            AdListener2 adListener = ((NativeAdHolder) expectedAd).listener;
                            if(adListener != null){
                                adListener.onAdClosed();
                            }
                        } else if (expectedAd instanceof AdCore) {
                            AdCore bannerAd = (AdCore) expectedAd;
                            AdListener2 adListener = bannerAd.adListener;
                            ViewGroup container = bannerAd.container;
                            if (adListener != null) {
                                if (container instanceof AdView2) {
                                    adListener.onAdClosed((AdView2) container);
                                }
                            }
                        } else if (expectedAd instanceof PlatformAdLoader) {
                            AdLoader2 loader = (PlatformAdLoader) expectedAd;
                            // For loader ads the closed item comes from the guard's separate weak
                            // reference. If that item was collected, no close is reported.
                            WeakReference<NativeAdData>  adData = tracker.nativeAdRef;
                            NativeAdData no = adData != null ? adData.get() : null;
                            if (no != null) {
                                AdLogger.get().log(3, "ssp", "native close ad ----\u300b");
                                AdListener2 adListener = loader.adListener;
                                if (adListener != null) {
                                    adListener.onAdClosed(no);
                                }
                            }
                        } else if (expectedAd instanceof TAdInterstitialActivity){
                            TAdInterstitialActivity act = (TAdInterstitialActivity) expectedAd;
                            act.trackEvent("_close", null);
                            if (!act.isFinishing()) {
                                act.finish();
                            }
                        }
                    }
                    // close this page
                    if (null != activityRef && null != activityRef.get()) {
                        activityRef.get().finish();
                    }
                }
            });
        }


        public SspJsInterface(Activity activity, AdsDTO adData) {
            this.activityRef = new WeakReference<>(activity);
            this.adData = adData;
        }
    }

    /**
     * Inner class, so its callbacks reach the activity's views and fields. onCreate installs it
     * through ActionWebView.setClient.
     */
    public class TAdWebViewClient extends BaseWebViewClient {

        public TAdWebViewClient(@Nullable Activity activity) {
            super(activity);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // titleText is applied after each finished load. An empty text keeps the title the
            // layout already shows.
            if (null != titleView && !titleText.isEmpty()) {
                titleView.setText(titleText);
            }
            if (!loadingInProgress) {
                AdLogger.get().log(Log.DEBUG, "ssp", "onPageFinished:" + (null != webView ? webView.getUrl() : ""));
                if (progressBar != null && progressBar.getVisibility() != View.GONE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            loadingInProgress = false;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // A request without a url is left to the web view.
            if (null == request || request.getUrl() == null || TextUtils.isEmpty(request.getUrl().toString())) {
                return false;
            }
            AdLogger.get().log(3, "ssp", "shouldOverrideUrlLoading url=" + request.getUrl().toString());
            return handleUrlClick(request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AdLogger.get().log(3, "ssp_track", "shouldOverrideUrlLoading url=" + url);
            return handleUrlClick(url);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AdLogger.get().log(3, "ssp", "sslerror " + error.getPrimaryError());
            // The load is cancelled at once, and the dialog offers only a cancel button, which
            // closes the page.
            if (handler != null) {
                handler.cancel();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(TAdExposureActivity.this);
            builder.setMessage(R.string.web_ssl_error);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();

        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Below API 26 it returns false, leaving a gone renderer to the platform's default
            // handling.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }
            // For this page's web view, the dead view is removed from its parent and true reports
            // the crash as handled. No new view replaces it, so the page shows no web content
            // afterwards.
            if (view == webView && view != null) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                viewGroup.removeView(view);
                return true;
            } else {
                return super.onRenderProcessGone(view, detail);
            }
        }

        @Override
        public @Nullable
        WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public @Nullable
        WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            AdLogger.get().log(3, "ssp", "shouldInterceptRequest URL== " + url);
            // AppUtils may supply a placeholder image response for this url.
            WebResourceResponse resource = AppUtils.buildPlaceholderImageResponse(url);
            if (resource != null) {
                // Only for offline ads is each placeholder response returned, and it also reports
                // the time since loadStartTime. For example, a load started at 1000 ms and
                // intercepted at 1450 ms reports 450. For other ads the placeholder is ignored and
                // the default response is used.
                if (null != adData && adData.isOfflineAd()) {
                    long now = System.currentTimeMillis();
                    long loadDuration = now - loadStartTime;
                    // report the load time of the offline ad
                    TaskSource.getDefault().execute2(new OfflineAdWebCompleteTask(adData, loadDuration));
                    return resource;
                }
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Runs in a background task. It turns the resource url into a local file path, reads the file
     * and sends the text to the handler as MSG_WHAT_LOADOFFLINERES.
     */
    public static class OfflineResourceLoader implements Runnable{

        /**
         * Weak, so a queued task does not hold the handler or, through it, the activity. If the
         * handler is gone, the result is dropped.
         */
        public final WeakReference<Handler> handlerRef;
        /**
         * Holds the resource url passed as url. It is used to find the local file and is sent as
         * the base url of the load.
         */
        public final String htmlContent;


        public OfflineResourceLoader(Handler handler, String url, TAdWebChromeClient client) {
            this.handlerRef = new WeakReference<>(handler);
            this.htmlContent = url;
        }

        @Override
        public void run() {
            try {
                String filePath = AdBeanConverter.getLocalPath(htmlContent, true);
                String htmlStr = FileUtils.readFile(filePath);

                Message msg = Message.obtain();
                msg.what = MSG_WHAT_LOADOFFLINERES;
                Bundle bundle = new Bundle();
                // The keys match what ExposureHandler reads: the message code "1" for the html and
                // OFFLINE_H5_RES for the base url.
                bundle.putString(String.valueOf(msg.what), htmlStr);
                bundle.putString(OFFLINE_H5_RES, htmlContent);
                msg.setData(bundle);
                Handler handler = handlerRef.get();
                if (handler == null) {
                    return;
                }
                handler.sendMessage(msg);
            } catch (Exception e) {
                // A read failure is only logged and no message is sent, so the handler's
                // empty-data finish path is not reached.
                AdLogger.get().logError(Log.getStackTraceString(e));

            }
        }
    }

}
