/*
 * Drives the launch screen: it records where the launch came from (push, deep link or launcher),
 * waits for a device installation id, makes sure a country is chosen, then shows a cached or
 * mediated splash ad before opening MainActivity. Opening MainActivity is gated by several flags:
 * delayElapsed, set by a delayed runnable or by the ad closing; bootCompleted, set when the plugin
 * framework reports it has booted; and navigatedToMain and adClicked. Every event that may change
 * one of these flags calls tryNavigateToMain again, so the screen moves on only after the last of
 * them is settled. Call order is onCreate, prepareSplash, setupSplash, showCountrySelector, then
 * showSplashContent.
 */
package com.fentedex.news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.network.CachedDns;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.adapter.SplashCountryAdapter;
import com.fentedex.news.data.Ads;
import com.fentedex.news.guide.RecyclerItemDecoration;
import com.fentedex.news.notification.HotTagService;
import com.fentedex.news.util.BaseBroadcastReceiver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.google.android.gms.ads.AdActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvitix.caipiao.dcsdk.DcsdkConfig;
import com.netease.tech.plugin.utils.PluginUtils;
import com.netease.tech.uibus.UIBusService;
import com.transsion.push.PushManager;
import com.galviza.britenex.R;

import ad.mediation.AdError2;
import ad.mediation.AdListener2;
import ad.mediation.AdSdkManager;
import ads.tornetra.TornetraAdapter;
import ads2.AdManager;
import ads2.NativeAdLoader;
import app.DispatchTask;
import app.PrefsHelper;
import app.config.UiBusConfig;
import app.config3.AdCache;
import app.config3.FeedManager;
import app.core2.AppInfo;
import app.core2.AppConfig;
import app.core2.RestrictedChannels;
import app.country.Country2;
import app.country.CountryManager;
import app.device.DeviceIdManager;
import app.gameconfig.CountryCodeHelper;
import app.storage.ImageLoader;
import app.task.ReportActions;
import app.util4.AppsFlyerTracker;
import app.util4.SplashAdGate;
import app.util5.AppLanguage;
import app.util9.AccountManagerHolder;
import app.util9.AppUtilHolder;
import app.util9.FileUtils;
import app.util9.GsonUtils;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util9.ServiceLocator;
import app.util9.StatusBarUtils;
import account.PageTracker;
import app.display.DensityUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.spark.apkplug.service.BundleManagerService;

/**
 * Implements NativeAdLoader.AdClickListener, and setupSplash registers this activity as the
 * loader's shared click listener. onDestroy clears that reference again so the singleton does not
 * keep pointing at a destroyed activity.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener, NativeAdLoader.AdClickListener {

    public View rootView;
    public View loadingView;
    public View loadingText;
    public ImageView spotImage;
    /**
     * Holds the view inflated from regionViewStub. It stays null until showCountrySelector needs
     * it, and a ViewStub can only be inflated once, so the inflated view is kept here and reused.
     */
    public View regionView;
    public ViewStub regionViewStub;
    public ViewGroup fullAdContainer;
    public BootReceiver bootReceiver;

    /**
     * Target link of the cached splash image. onClick passes it to MainActivity as intent data,
     * and the root view only gets a click listener when this value is non-empty.
     */
    public String clickUrl = null;
    /**
     * One of the navigation gates. It is set either by the delayed runnable at the end of
     * showSplashContent or by the ad's onClose callback.
     */
    public boolean delayElapsed = false;
    /**
     * Another navigation gate. It is set in setupSplash when the plugin bundle manager has already
     * booted, and otherwise later by BootReceiver.
     */
    public boolean bootCompleted = false;
    /**
     * Set by startMainActivity. It stops tryNavigateToMain from launching MainActivity a second
     * time when several gates clear at nearly the same moment.
     */
    public boolean navigatedToMain = false;
    public boolean cancelledFlag;

    public final Handler handler = new Handler();
    /**
     * True when the launch intent carried a "url" extra. When it is true, showSplashContent shows
     * the mediated splash ad only if SplashAdGate agrees.
     */
    public boolean fromPush = false;
    /**
     * When true, startMainActivity does not start MainActivity and only finishes this splash
     * screen. It also keeps the cached splash image from being shown.
     */
    public boolean openedFromForeground = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (!coldStartHandled) {
            coldStartHandled = true;
            // Only the first SplashActivity created in the process gets here, because
            // coldStartHandled is static. The branch runs only if that happens within 10 seconds
            // of App.launchTimeMillis.
            if (System.currentTimeMillis() - App.launchTimeMillis < 10_000L) {
                Bundle params = new Bundle();
                String refer = "default";
                params.putString("refer", refer);
            }
        }

        // The no-title window feature has to be requested before super.onCreate and
        // setContentView, because a window feature cannot be requested once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this, null);
        // An IP-based country lookup starts only when no country is stored, the app is a special
        // build and no country can be detected locally.
        if ("none".equals(CountryManager.getStoredCountry()) && CountryManager.isSpecialApp() && CountryManager.detectCountry() == null) {
            FeedManager.fetchCountryByIp(new Observer() {
                @Override
                public void update(Observable o, Object arg) {
                }
            });
        }
        AppUtilHolder.postDaemon(new GmsCheckTask(this));
        ConnectionClassManager.getInstance().reset();
        AnalyticsReporter.logEvent3("enter_app", "id", "page_splash");
        AnalyticsReporter.logEvent3("app_network_type", "id", NetworkUtils.getNetworkTypeName(), "net", String.valueOf(NetworkUtils.isNetworkConnected(this)));
        String url = getIntent().getStringExtra("url");
        String actionType_action = getIntent().getStringExtra("subType");
        String pushType = getIntent().getStringExtra("pushType");
        // A "url" extra marks a launch from a notification. The branches below differ only in how
        // the click is reported and in which page PageTracker records.
        if (url != null) {
            AnalyticsReporter.logEvent3("push_click");
            long msgId = getIntent().getLongExtra("transsionMsgId",0);
            if (getIntent().getStringExtra("key_from")!=null){
                DcsdkConfig.sourceFrom =  getIntent().getStringExtra("key_from");
            }
            // The push click is tracked with PushManager only when a positive transsionMsgId was
            // supplied. The default value is 0, so an intent without the extra is never tracked.
            if (msgId > 0) {
                PushManager.getInstance().trackClick(msgId);
            }
            // The content type is derived from the URL path. For example, a URL containing
            // "news_video_detail" gives sourceType "1", and a URL matching none of the three
            // patterns leaves it null.
            String sourceType = null;
            if (url.contains("news_article_detail")) {
                sourceType = "0";
            } else if (url.contains("news_video_detail")) {
                sourceType = "1";
            } else if (url.contains("micro_blog_detail")) {
                sourceType = "4";
            }
            String action = getIntent().getStringExtra("extra_action_type");
            if (action != null) {
                fromPush = true;
                switch (action) {
                    case "hot_tag_click_item":
                        PageTracker.getInstance().setCurrentPage("keep_alive_hot");
                        AnalyticsReporter.report(new Report.Builder().action("button_click").refer("ongoing_1")
                                .itemId(url)
                                .actionParam("hot_bar")
                                .build());
                        break;
                    case "hot_tag_click_see_more":
                        PageTracker.getInstance().setCurrentPage("keep_alive_hot");
                        AnalyticsReporter.report(new Report.Builder().action("button_click").refer("ongoing_1")
                                .itemId(url)
                                .actionParam("trending_viewall_ongoing")
                                .build());
                        break;
                    case "detail_action":

                        AppsFlyerTracker.logAction("action_push_click", null, null);
                        AnalyticsReporter.report(new Report.Builder().itemId(url)
                                .sourceType(sourceType)
                                .action("action_push_click")
                                .progress(TextUtils.isEmpty(pushType)?"":pushType)
                                .refer("referrer_push_ongoing")
                                .build());
                        // For this action the target URL is also broadcast inside the app.
                        // setPackage keeps the broadcast limited to this application's own
                        // receivers.
                        Intent detailIntent = new Intent("detail_action");
                        detailIntent.setPackage(getPackageName());
                        detailIntent.putExtra("url", url);
                        sendBroadcast(detailIntent);
                        PageTracker.getInstance().setCurrentPage("keep_alive_push");
                        break;
                    case "hot_search_click_action":
                        AnalyticsReporter.report(new Report.Builder().action("button_click")
                                .refer("referrer_push_ongoing")
                                .itemId(url)
                                .actionParam("hot_bar")
                                .build());
                        Intent searchIntent = new Intent("hot_search_click_action");
                        searchIntent.setPackage(getPackageName());
                        searchIntent.putExtra("extra_uri", url);
                        sendBroadcast(searchIntent);
                        PageTracker.getInstance().setCurrentPage("keep_alive_hot");
                        break;
                }
            } else {
                fromPush = true;
                // A URL recognised as a morebuzz deep link is reported as "user_push_click" and
                // skips the AppsFlyer event. Any other URL is reported as "action_push_click".
                boolean isDeepLink = AnalyticsReporter.isAppDeepLink(url);
                if (!isDeepLink) {
                    AppsFlyerTracker.logAction("action_push_click", null, null);
                }
                // The channel is "tpush" only when a push message id is present. intervalTime
                // carries msgId, and followTopics carries the device brand and SDK level, for
                // example "Xiaomi_30".
                AnalyticsReporter.report(new Report.Builder().channelId(msgId > 0 ? "tpush" : null)
                        .itemId(url)
                        .action(isDeepLink?"user_push_click":"action_push_click")
                        .sourceType(sourceType)
                        .refer("referrer_push")
                        .intervalTime(msgId)
                        .followTopics(Build.BRAND+"_"+Build.VERSION.SDK_INT)
                        .actionParam(actionType_action)
                        .progress(TextUtils.isEmpty(pushType)?"":pushType)
                        .build());
                PageTracker.getInstance().setCurrentPage("push");
            }
        } else if (getIntent().getData() != null) {
            String uriStr = getIntent().getDataString();
            DcsdkConfig.sourceFrom = "deep_link";
            AnalyticsReporter.report(new Report.Builder().itemId(uriStr)
                    .action("deeplink")
                    .build());
        }

        // When the app already has a task and the user taps the launcher icon again without any
        // URL, this splash screen finishes at once. Without this check a second splash screen and
        // MainActivity would be stacked on top of the running task.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction()) && getLaunchUrl() == null) {
                finish();
                return;
            }
        }
        // This flag has to be read before prepareSplash, because showSplashContent and
        // startMainActivity both depend on it.
        openedFromForeground = getIntent().getBooleanExtra("open_splashactivity_from_foreground",false);
        setContentView(R.layout.more_activity_splash);
        prepareSplash();
    }
    @SuppressLint("SourceLockedOrientationActivity")
    public final void setupSplash() {
        // Both ad SDKs are initialized only for channels that are not restricted. On restricted
        // channels AdSdkManager stays uninitialized, and showSplashContent then uses a delay of 0.
        if (!RestrictedChannels.isRestricted()) {
            AdSdkManager.getInstance().initSdk(BaseApp.getAppContext(), "britenex");
            TornetraAdapter.getInstance().init(BaseApp.getAppContext(), null);
        }
        NativeAdLoader.getInstance().listener = this;
        new Handler().post(CachedDns.instance::handleColdStart);
        regionViewStub = findViewById(R.id.select_region_view_stub);
        // The call to lock portrait orientation is wrapped so that an exception thrown by the
        // platform does not abort the rest of the setup.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            // do nothing
        }
        rootView = findViewById(android.R.id.content);
        loadingView = findViewById(R.id.splash_loading_view);
        loadingText = findViewById(R.id.splash_loading_tv);
        spotImage = findViewById(R.id.spot_image);
        fullAdContainer = findViewById(R.id.full_ad_container);
        // The receiver is registered before the boot check below. A boot completion that happens
        // while the check runs still reaches onReceive, and the receiver stays registered until
        // onDestroy.
        if (bootReceiver == null) {
            bootReceiver = new BootReceiver(this);
        }
        if (!bootReceiver.isRegistered && bootReceiver.context != null) {
            bootReceiver.addBootFilter();
            bootReceiver.context.registerReceiver(bootReceiver, bootReceiver.intentFilter);
            bootReceiver.isRegistered = true;
        }

        BundleManagerService manager = PluginUtils.getBundleManagerService();
        if (manager != null) {
            // If the plugin framework has already booted, no boot broadcast will come. The online
            // config is refreshed here instead, and the boot gate is marked as done right away.
            if (manager.isBootCompleted()) {
                UIBusService service = ServiceLocator.getService(UIBusService.class);
                if (service != null) {
                    service.refreshOnlineConfig(UiBusConfig.PATH);
                }
                bootCompleted = true;
            }
        }

        // "none" means no country has been chosen yet. This is the only case in which a country is
        // picked automatically or the selector is shown.
        if ("none".equals(CountryManager.getStoredCountry())) {
            if (CountryManager.isArabicRegion()) {
                List<Country2> list = CountryManager.getCountriesMatching("britenex");
                // With exactly one matching country it is saved directly. With two, the one whose
                // language equals the device language is saved, falling back to the first. For
                // example, if the device language matches the second entry, the second one is
                // saved. Lists of any other size save nothing.
                if (list.size() == 1) {
                    saveSelectedRegion(list.get(0));
                } else if (list.size() == 2) {
                    Country2 country = null;
                    String lan = CountryManager.getDeviceLanguage();
                    for (Country2 item : list) {
                        if (item.language.equalsIgnoreCase(lan)) {
                            country = item;
                            break;
                        }
                    }
                    if (country == null) {
                        country = list.get(0);
                    }
                    saveSelectedRegion(country);
                }
                // showCountrySelector checks the stored country again. If the save above changed
                // it away from "none", the selector is skipped and the splash content is shown
                // instead.
                showCountrySelector(CountryManager.isArabicRegion());
            } else if (CountryManager.detectCountry() != null) {
                String country = CountryManager.detectCountry();
                if (!TextUtils.isEmpty(country)) {
                    String lan = CountryManager.getDeviceLanguage();
                    Country2 item = CountryManager.findCountry(country, lan);
                    if (item != null) {
                        saveSelectedRegion(item);
                    }
                }
                showCountrySelector(false);
            } else {
                // With no detected country the loading bar is shown, and DispatchTask is posted on
                // the main thread after 3000 ms.
                View loading = findViewById(R.id.loading_bar_container);
                loading.setVisibility(View.VISIBLE);
                AppUtilHolder.postMainDelayed(new DispatchTask(this), 3 * 1000);
            }
        } else {
            showCountrySelector(false);
        }
    }

    /**
     * Applies the chosen country and language, schedules background fetches and then chooses the
     * splash wait time. If a cached ad is available, the wait is 3600 ms. If a mediated ad will be
     * shown, the wait comes from remote config; otherwise it is 0 ms, or 1 ms when no ad branch
     * runs at all. The delayed runnable at the end then opens the navigation gate.
     */
    public void showSplashContent() {
        AppInfo.userAgent = null;
        findViewById(R.id.tv_slogan).setVisibility(View.VISIBLE);
        if (ImageLoader.isEnabled()) {
            String language3 = CountryManager.getLanguage3();
            AppLanguage.instance.setLanguage(language3);
            CountryCodeHelper.networkCountry = CountryManager.getStoredCountry().toUpperCase(Locale.US);
        }
        if (ImageLoader.isEnabled()) {
            ImageLoader.setCountryCode(CountryManager.getLanguage3());
        }

        HotTagService.scheduleHotTagFetch(this);
        AppUtilHolder.postDaemonDelayed(FeedManager::requestCommonConfigs, 3 * 1000);
        long delayMillis = 1L;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Both the user property and the push topic are built as country, a dash, then the
        // three-letter language. In a test build the topic also gets the suffix "-test".
        firebaseAnalytics.setUserProperty("country", CountryManager.getStoredCountry() + "-" + CountryManager.getLanguage3());

        String country = CountryManager.getStoredCountry();
        String lan = CountryManager.getLanguage3();
        AccountHelper.getInstance().subscribeTopic(country + "-" + lan + (AppConfig.IS_TEST ? "-test" : ""));
        RequestOptions options = AdCache.requestOptions;
        // The cached splash ad is stored as JSON in shared preferences. When the key is missing,
        // adRef stays null and the mediated ad branch runs instead.
        String splashAdJson = PrefsCache.getNewsPrefs().getString("splash_ad", null);
        final Ads adRef;
        if (splashAdJson != null) {
            adRef = GsonUtils.fromJson(splashAdJson, Ads.class);
        } else {
            adRef = null;
        }
        fullAdContainer.setVisibility(View.GONE);
        spotImage.setImageDrawable(null);
        if (regionView != null) {
            regionView.setVisibility(View.GONE);
        }
        // The cached image is used only when the ad is available and the splash screen was not
        // opened from the foreground. It also fixes the wait at 3600 ms.
        if (adRef != null && adRef.isAvailable() && !openedFromForeground) {
            clickUrl = adRef.linkUrl;
            if (!TextUtils.isEmpty(clickUrl)) {
                rootView.setOnClickListener(this);
            }
            Glide.with(this).load(adRef.imgUrl).apply(imageOptions).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The image arrives asynchronously. The activity state is checked before the
                    // image is set so that a finished or destroyed activity is not touched.
                    if (!isFinishing() && !isDestroyed()) {
                        if (spotImage != null) {
                            spotImage.setImageDrawable(resource);
                            AnalyticsReporter.report(new Report.Builder().refer("Click_Splash")
                                    .itemId(adRef.imgUrl).action("01").build());
                        }

                    }
                }
            });
            delayMillis = 3600L;
            if(AdSdkManager.getInstance().isInitialized()) {
                AdSdkManager.getInstance().adController.showAd(BaseApp.getAppContext(), "splash_ad",null);
            }
        } else {
            // The remote percentage is turned into a fraction before it goes to SplashAdGate. For
            // example, 30 becomes 0.3. Launches that do not come from a push always take this
            // branch.
            if (!fromPush || SplashAdGate.shouldShowSplashAd(((float) FirebaseRemoteConfig.getInstance().getLong("splash_native_ad_prob_notify")) / 100)) {
                loadingView.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                // The remote value is in seconds. For example, 5 gives a wait of 5000 ms before
                // the delayed runnable may open the navigation gate.
                delayMillis = FirebaseRemoteConfig.getInstance().getLong("app_open_ad_show_wait_time") * 1000L;
                if (!isFinishing() && !isDestroyed()) {
                    if(AdSdkManager.getInstance().isInitialized()) {
                        // An ad that is already loaded is shown at once. Otherwise showAd is asked
                        // to load it, with SplashAdListener as the callback.
                        if (AdSdkManager.getInstance().adController.isAdReady("splash_ad")) {
                            showSplashAd();
                        } else {
                            AdSdkManager.getInstance().adController.showAd(BaseApp.getAppContext(), "splash_ad", new SplashAdListener(this));
                        }
                    } else {
                        delayMillis = 0;
                    }
                } else {
                    delayMillis = 0;
                }
            }
        }
        AdManager.getInstance().startPreload();
        AppUtilHolder.postDaemon(DefaultArticlePresenter.task);
        // The runnable opens the delay gate only while no ad is on screen. If an ad is showing
        // when it fires, nothing happens and it is not posted again, so navigation then waits for
        // the ad's onClose or for the timeout task.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!adShowing) {
                    delayElapsed = true;
                    tryNavigateToMain();
                    handler.removeCallbacks(this);
                }
            }
        }, delayMillis);
    }

    /**
     * Set in onAdShown and cleared in onClose. While it is true, the delayed runnable in
     * showSplashContent does not open the navigation gate.
     */
    public boolean adShowing = false;

    /**
     * Limits how long an app-open ad may stay on screen. The remote value is in seconds, so 5
     * posts SplashTimeoutTask after 5000 ms, and the task is given the same duration.
     */
    public static void scheduleOpenAdTimeout(SplashActivity activity) {
        long duration = FirebaseRemoteConfig.getInstance().getLong("app_open_ad_show_time") * 1000L;
        activity.handler.postDelayed(new SplashTimeoutTask(activity, duration), duration);
    }

    /**
     * Splash setup needs the installation id. When the id is not ready yet, the loading bar is
     * shown and SplashUpdateObserver is registered to be notified once it arrives.
     */
    public final void prepareSplash() {
        String id = DeviceIdManager.instance.getInstallationId();
        if (id != null) {
            setupSplash();
        } else {
            View loading = findViewById(R.id.loading_bar_container);
            loading.setVisibility(View.VISIBLE);
            DeviceIdManager.instance.waitForInstallationId(this, new SplashUpdateObserver(this));
        }
    }

    /**
     * Proceeds only when the delay has passed, the plugin framework has booted, MainActivity has
     * not yet been opened and no ad click is still pending. The launch URL, all extras and any
     * share action with its type are copied so that MainActivity receives the same request.
     */
    public final void tryNavigateToMain() {
        if (delayElapsed && bootCompleted && !navigatedToMain && !adClicked) {
            Intent intent = new Intent();
            String url = getLaunchUrl();
            if (!TextUtils.isEmpty(url)) {
                intent.setData(Uri.parse(url));
            }
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                intent.putExtras(getIntent().getExtras());
            }
            String action = getIntent().getAction();
            String type = getIntent().getType();
            // Share intents keep their action and MIME type only when both are present. For
            // example, ACTION_SEND with "text/plain" is passed on, while ACTION_SEND with a null
            // type is not.
            if (!TextUtils.isEmpty(action) && (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) && type != null) {
                intent.setAction(action);
                intent.setType(type);
            }
            startMainActivity(intent);
        }
    }

    /**
     * Runs when the cached splash image is tapped. This bypasses every gate in tryNavigateToMain
     * and opens MainActivity with clickUrl as its data.
     */
    @Override
    public void onClick(View v) {
        String refer = "Click_Splash";
        v.getId();
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(clickUrl)) {
            intent.setData(Uri.parse(clickUrl));

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent(refer, null);
            AnalyticsReporter.report(new Report.Builder().refer(refer).itemId(clickUrl).action("10").build());
        }
        startMainActivity(intent);
    }

    public final String getLaunchUrl() {
        String urlStr = getIntent().getStringExtra("url");
        if (urlStr == null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                urlStr = getIntent().getDataString();
            }
            if (!TextUtils.isEmpty(urlStr)) {
                uri = Uri.parse(urlStr);
                String host = uri.getHost();
                String path = uri.getPath();
                if (TextUtils.equals("melnorix", host) && TextUtils.equals("/app/main", path)) {
                    Map<String, String> map = FileUtils.getQueryParameterMap(uri);
                    String tab = "melnorix";
                    String bottomIndex = map.get("bottomIndex");
                    urlStr = "morebuzz://home?tab=" + tab;
                    if (!TextUtils.isEmpty(bottomIndex)) {
                        urlStr += "&bottomIndex=" + bottomIndex;
                    }
                }
            }
        }
        return urlStr;
    }

    public final void startMainActivity(@NonNull Intent intent) {
        // When the splash screen was opened from the foreground, MainActivity is not started. The
        // splash screen only finishes, which uncovers whatever activity lies below it.
        final boolean startActivityRequired = !openedFromForeground;
        if (startActivityRequired) {
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        navigatedToMain = true;
        // Finishing is posted to the main thread. It first closes an AdActivity that is still
        // current, so that no full-screen ad is left behind once the splash screen is gone.
        AppUtilHolder.postMain(new Runnable() {
            @Override
            public void run() {
                Activity activity = AccountManagerHolder.getManager().getCurrentActivity();
                if (activity != null && activity instanceof AdActivity) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
                SplashActivity.this.finish();
            }
        });
    }

    public final void saveSelectedRegion(Country2 country) {
        if (CountryManager.isArabicRegion()) {
            androidx.constraintlayout.core.state.i_2.a("show_select_pop", true);
        } else {
            androidx.constraintlayout.core.state.i_2.a("common_show_select_window", true);
        }
        // The chosen country is switched using its country code and language. The calls above only
        // choose which preference key is passed depending on the Arabic-region check.
        CountryManager.switchCountry(country.countryCode, country.language,false);
    }

    /**
     * Static, so its check in onCreate runs once per process rather than once per activity
     * instance.
     */
    public static boolean coldStartHandled = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeAdLoader.getInstance().listener = null;
        handler.removeCallbacksAndMessages(null);
        if (bootReceiver != null) {
            // The receiver is unregistered only if it was registered and still has a context. This
            // pairs with the registration in setupSplash and avoids unregistering twice.
            if (bootReceiver.isRegistered && bootReceiver.context != null) {
                bootReceiver.context.unregisterReceiver(bootReceiver);
                bootReceiver.isRegistered = false;
            }
            bootReceiver = null;
        }
    }

    /**
     * Fallback used when the mediated splash ad fails to show. It loads the Tornetra splash ad,
     * but only while the activity is still alive.
     */
    public static void loadSplashAd(SplashActivity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            TornetraAdapter.getInstance().showAd(activity, "hi_splash_ad", new SplashAdLoadListener(activity));
        }
    }

    /**
     * Shows the mediated splash ad in the full-screen container. The ad callbacks drive
     * navigation: onAdShown blocks the delayed runnable and starts the timeout, and onClose clears
     * the flags and navigates.
     */
    public final void showSplashAd() {
        if (!isFinishing() && !isDestroyed() && AdSdkManager.getInstance().isInitialized()) {
            fullAdContainer.setVisibility(View.VISIBLE);
            AdSdkManager.getInstance().adController.showAdForActivity(this, "splash_ad", new AdListener2() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdLoadFailed() {

                }

                @Override
                public void onAdShowFailed(AdError2 error) {
                    loadSplashAd(SplashActivity.this);
                }

                @Override
                public void onAdShown() {
                    adShowing = true;
                    scheduleOpenAdTimeout(SplashActivity.this);
                    // The current time is stored under "splash_ad_last_show_time" each time an ad
                    // is actually shown.
                    PrefsHelper.putCurrentTime(PrefsCache.getKeyValuePrefs().edit(), "splash_ad_last_show_time");
                }

                @Override
                public void onClick() {
                    // The click is remembered so that tryNavigateToMain holds back while the user
                    // is away on the ad's target. onResume clears the flag and tries again.
                    adClicked = true;
                }

                @Override
                public void onClose() {
                    adClicked = false;
                    adShowing = false;
                    // Closing the ad counts as the end of the splash wait. The delay gate is
                    // opened even if the delayed runnable skipped earlier because the ad was
                    // showing.
                    delayElapsed = true;
                    tryNavigateToMain();
                }

                @Override
                public void onAdDismissed() {

                }
            });
        }
    }

    /**
     * When the stored country is still "none", the country list is shown and the splash content is
     * skipped. Any other stored country leads straight to showSplashContent. With arabicOnly set,
     * the list is limited to the countries matching "britenex".
     */
    public final void showCountrySelector(boolean arabicOnly) {
        if ("none".equals(CountryManager.getStoredCountry())) {
            if (regionView == null) {
                regionView = regionViewStub.inflate();
            }
            AnalyticsReporter.report(new Report.Builder().action("show_select_country").build());
            View container = regionView.findViewById(R.id.select_region);
            container.setVisibility(View.VISIBLE);
            findViewById(R.id.loading_bar_container).setVisibility(View.GONE);
            AnalyticsReporter.logEvent3("select_country_show");
            RecyclerView list = regionView.findViewById(R.id.country_list);
            // Each call adds one more item decoration to the same RecyclerView, with 8 dp spacing
            // on the first two sides.
            list.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dpToPx(this, 8),
                    DensityUtils.dpToPx(this, 8), 0));
            SplashCountryAdapter adapter = new SplashCountryAdapter(this);
            list.setAdapter(adapter);
            if (arabicOnly) {
                adapter.countries = CountryManager.getCountriesMatching("britenex");
            } else {
                adapter.countries = CountryManager.getCountries();
            }
            adapter.notifyDataSetChanged();
        } else {
            showSplashContent();
        }
    }

    /**
     * Glide options that cache both the source and the transformed image on disk, so the splash
     * picture can be served without a fresh download.
     */
    public RequestOptions imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (IllegalArgumentException e) {
            // Mark the super call as made so the framework does not reject the resume
            try {
                Field mCalledField = Activity.class.getDeclaredField("mCalled");
                mCalledField.setAccessible(true);
                mCalledField.setBoolean(this,true);
            } catch (IllegalAccessException | NoSuchFieldException ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
        // Returning from an ad click releases the pending click and retries navigation, because
        // the remaining gates may have cleared while the user was away.
        if (adClicked) {
            adClicked = false;
            tryNavigateToMain();
        }

        PageTracker.getInstance().reset(false, false);
        // The cold start time is reported only once. launchTimeMillis is reset to 0 afterwards, so
        // later resumes skip this block.
        if (App.launchTimeMillis > 0) {
            AnalyticsReporter.report(ReportActions.newActionBuilder("cold_start").intervalTime(System.currentTimeMillis() - App.launchTimeMillis).build());
            App.launchTimeMillis = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while no country has been chosen yet is reported as
        // "select_country_bg".
        if ("none".equals(CountryManager.getStoredCountry())) {
            AnalyticsReporter.report(new Report.Builder().action("select_country_bg").build());
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
    }


    public boolean adClicked = false;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Inner receiver for the plugin framework's boot broadcast. It fills in the boot gate when
     * setupSplash found the framework not yet booted.
     */
    public class BootReceiver extends BaseBroadcastReceiver {

        public BootReceiver(Context context) {
            super(context);
        }

        public void addBootFilter() {
            intentFilter.addAction("org.spark.apkplugin.INTENT_ACTION_BOOT_COMPLETED");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("org.spark.apkplugin.INTENT_ACTION_BOOT_COMPLETED".equals(action)) {
                UIBusService service = ServiceLocator.getService(UIBusService.class);
                if (service != null) {
                    service.refreshOnlineConfig(UiBusConfig.PATH);
                }
                // The boot gate is set first, then navigation is retried, since the delay may
                // already have passed.
                bootCompleted = true;
                tryNavigateToMain();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 0 runs the splash preparation again from the start.
        if (requestCode == 0) {
            prepareSplash();
        }
    }
}
