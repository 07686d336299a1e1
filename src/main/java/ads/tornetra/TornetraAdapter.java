/*
 * Connects the Tornetra ad SDK to the mediation layer as a lazily created singleton. The
 * constructor reads the mediation config from Firebase Remote Config; init reads the app ID from
 * manifest meta-data and starts the SDK, tracking progress in initState. loadAd and showAd start
 * interstitial and splash loads, registering each AdInfo with AdManager; loadAdForActivity and
 * showAdForActivity later find those entries by the ad ID mapped from the placement and display
 * them. Every failure is reported through an AdEventDispatcher wrapping the caller's AdListener2.
 */
package ads.tornetra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import ad.mediation.AdController;
import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import ads2.AdInitListener;
import ad.mediation.AdListener2;
import ad.mediation.AdManager;
import ad.mediation.AdReporter;
import ad.mediation.AdSdkManager;

import ads.LifecycleHost;
import ads.nativead.NativeAdHolder;
import ads.listener.AdCallbackWrapper;
import ads.listener.AdListenerWrapper;
import ads.listener.AdListenerWrapperAlt;
import ads.listener.DelegatingAdListener;
import ads.listener.DelegatingAdListenerAlt;
import ads.listener.ManagedAdTask;
import ads.listener.VideoAdTask;
import ads.offline.SplashCloser;
import strategy.AdStrategyProvider;

import app.ads2.InterstitialAd2;
import core.AppContext;

import com.cloud.tornetra.sdk.common.activity.TornetraSplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.galviza.anansi.MediationConfig;

import version.RegistrationContinuation;

public class TornetraAdapter extends AdController {
    public static volatile TornetraAdapter instance;
    /**
     * 0 before init, 1 while init runs, 2 after success, -1 after any failure; only 2 counts as
     * initialized.
     */
    public int initState = 0;

    public TornetraAdapter() {
        // Parses the remote JSON into mediationConfig; if parsing throws, the trace is printed and
        // mediationConfig is not assigned here, which the null checks in tryLoad, tryShow and init
        // cover.
        String configJson = FirebaseRemoteConfig.getInstance().getString("Tornetra_MediationConfig");
        try {
            mediationConfig = new Gson().fromJson(configJson, MediationConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the class lock is taken only while no instance exists yet.
     */
    public static TornetraAdapter getInstance() {
        if (instance == null) {
            synchronized (TornetraAdapter.class) {
                if (instance == null) {
                    instance = new TornetraAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when the load must not proceed, after already dispatching the failure; false
     * means all checks passed.
     */
    @Override
    public boolean tryLoad(Context context, String placementId, AdEventDispatcher dispatcher) {
        AdReporter.reportAction(placementId, "Tornetra", "startLoadAd", null);

        if (!isInitialized()) {
            // Code 0 for a missing init, 5 for a null context, empty placement or missing config,
            // and 8 when checkCacheLimit rejects the placement.
            dispatcher.dispatchCheckLoadFailed(placementId, "Tornetra", new AdError2(0));
            return true;
        }

        if (context == null || TextUtils.isEmpty(placementId) || mediationConfig == null) {
            dispatcher.dispatchCheckLoadFailed(placementId, "Tornetra", new AdError2(5));
            return true;
        }

        if (!checkCacheLimit(placementId)) {
            dispatcher.dispatchCheckLoadFailed(placementId, mediationConfig.getMediation(), new AdError2(8));
            return true;
        }

        return false;
    }

    @Override
    public boolean tryShow(Object context, String placementId, AdEventDispatcher dispatcher) {
        AdReporter.reportAction(placementId, "Tornetra", "startShowAd", null);

        // Unlike tryLoad, readiness here is taken from AdSdkManager rather than this adapter's
        // initState.
        if (!AdSdkManager.getInstance().isInitialized()) {
            dispatcher.dispatchCheckShowFailed(placementId, "Tornetra", new AdError2(0));
            return true;
        }

        if (context == null || TextUtils.isEmpty(placementId) || mediationConfig == null) {
            dispatcher.dispatchCheckShowFailed(placementId, "Tornetra", new AdError2(5));
            return true;
        }

        return false;
    }

    /**
     * Ready only when an entry for the placement's mapped ad ID is in AdManager and its task
     * reports ready.
     */
    @Override
    public boolean isAdReady(String placementId) {
        if (mediationConfig == null) {
            return false;
        }

        String adId = mediationConfig.getAdPositionsToAdID().get(placementId);

        AdInfo aAdInfo = AdManager.getInstance().findLoadedAd(adId);

        if (aAdInfo != null && aAdInfo.keyframe != null && aAdInfo.keyframe.isStatic()) {
            return true;
        }

        return false;
    }

    @Override
    public void loadAd(Context context, String placementId, AdListener2 adListener) {
        //------上报基础数据 入口
        AdEventDispatcher dispatcher = new AdEventDispatcher(adListener);
        if (tryLoad(context, placementId, dispatcher)) {
            return;
        }
        // The entry is registered with AdManager before the load starts, so the show methods can
        // later look it up by ad ID.
        ManagedAdTask task = new ManagedAdTask(this);
        AdInfo adInfo = createEntry(placementId, task);
        AdManager.getInstance().addAd(adInfo);

        //-------------------接入具体平台
        task.interstitialAd = new InterstitialAd2(adInfo.adId);
        // The proxy routes SDK load events to the dispatcher together with the task and entry.
        DelegatingAdListener adListenerProxy = new DelegatingAdListener(task, dispatcher, adInfo);
        if (task.interstitialAd.loader != null) {
            task.interstitialAd.loader.adListener = adListenerProxy;
        }
        task.interstitialAd.loader.loadAd();

    }

    /**
     * Loads a splash ad, using VideoAdTask and tryLoad in the same way loadAd does.
     */
    @Override
    public void showAd(Context context, String placementId, AdListener2 adListener) {

        AdEventDispatcher dispatcher = new AdEventDispatcher(adListener);
        if (tryLoad(context, placementId, dispatcher)) {
            return;
        }
        VideoAdTask task = new VideoAdTask(this);
        AdInfo adInfo = createEntry(placementId, task);
        AdManager.getInstance().addAd(adInfo);

        // Reuses an existing request on the task, otherwise creates one for this entry's ad ID.
        if (task.adRequest == null) {
            task.adRequest = new RegistrationContinuation(context, adInfo.adId);
        }
        RegistrationContinuation adRequest = task.adRequest;

        AdListenerWrapper adListenerProxy = new AdListenerWrapper(task, dispatcher, adInfo);
        ((NativeAdHolder) adRequest.libraries).adListener = adListenerProxy;
        ((NativeAdHolder) task.adRequest.libraries).loadAd();
    }

    /**
     * Shows an interstitial previously loaded by loadAd.
     */
    @Override
    public void loadAdForActivity(Activity activity, String placementId, AdListener2 adListener) {

        AdEventDispatcher dispatcher = new AdEventDispatcher(adListener);
        if (tryShow(activity, placementId, dispatcher)) {
            // tryShow has already dispatched its own failure, so a second check-show failure with
            // code 10 follows.
            dispatcher.dispatchCheckShowFailed(placementId, mediationConfig == null ? "Tornetra" : mediationConfig.getMediation(), new AdError2(10));
            return;
        }

        String adId = mediationConfig.getAdPositionsToAdID().get(placementId);
        AdInfo aAdInfo = AdManager.getInstance().findLoadedAd(adId);

        // Only entries created by loadAd carry a ManagedAdTask; anything else, or no entry, yields
        // code 11.
        if (aAdInfo != null && aAdInfo.keyframe != null && aAdInfo.keyframe instanceof ManagedAdTask) {
            ManagedAdTask task = (ManagedAdTask) aAdInfo.keyframe;
            InterstitialAd2 loader = task.interstitialAd;
            if (loader != null && loader.isAdAvailable()) {
                // Replacing the load-time listener routes show events to this call's dispatcher
                // instead of the loading caller's.
                DelegatingAdListenerAlt adListenerProxy = new DelegatingAdListenerAlt(task, dispatcher, aAdInfo);
                if (loader.loader != null) {
                    loader.loader.adListener = adListenerProxy;
                }
                task.interstitialAd.show2();
            } else {
                // An entry exists but its loader is gone or has no ad available, so the failure is
                // tied to that entry.
                dispatcher.dispatchShowFailed(aAdInfo, new AdError2(10));
            }
        } else {
            dispatcher.dispatchCheckShowFailed(placementId, mediationConfig.getMediation(), new AdError2(11));
        }
    }

    /**
     * Shows a splash ad previously loaded by showAd, launching the SDK's splash activity.
     */
    @Override
    public void showAdForActivity(Activity activity, String placementId, AdListener2 adListener) {

        AdEventDispatcher dispatcher = new AdEventDispatcher(adListener);
        if (tryShow(activity, placementId, dispatcher)) {
            dispatcher.dispatchCheckShowFailed(placementId, mediationConfig == null ? "Tornetra" : mediationConfig.getMediation(), new AdError2(10));
            return;
        }

        String adId = mediationConfig.getAdPositionsToAdID().get(placementId);
        AdInfo aAdInfo = AdManager.getInstance().findLoadedAd(adId);

        if (aAdInfo != null && aAdInfo.keyframe != null && aAdInfo.keyframe instanceof VideoAdTask) {
            VideoAdTask task = (VideoAdTask) aAdInfo.keyframe;
            RegistrationContinuation adRequest = task.adRequest;
            boolean reday = false;
            if (adRequest != null) {
                NativeAdHolder adService = (NativeAdHolder) adRequest.libraries;
                if (adService != null) {
                    reday = adService.isLoaded();
                }
                // A null activity also counts as not ready and ends in the code 10 failure below.
                if (reday && activity != null) {
                    AdListenerWrapperAlt adListenerProxy = new AdListenerWrapperAlt(task, dispatcher, aAdInfo);
                    adService.adListener = adListenerProxy;

                    AdCallbackWrapper callbackProxy = new AdCallbackWrapper(task, dispatcher, aAdInfo);
                    adService.adCallback = callbackProxy;

                    // Sets the new listener and callback, prepares the lifecycle host and records
                    // the ad in SplashCloser before the activity starts.
                    LifecycleHost.prepare();
                    SplashCloser instance = SplashCloser.Holder.INSTANCE;
                    // A destroyed ad is not recorded, but the splash activity is still launched.
                    if (!adService.destroyed) {
                        instance.currentAd = adService;
                    }

                    // 在新任务中打开开屏页展示广告
                    Context context = adService.context;
                    Intent intent = new Intent(context, TornetraSplashActivity.class);
                    // The intent starts from the ad's own context, which may not be an Activity;
                    // NEW_TASK allows starting from a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            }
            // Reached when there is no request, the ad has not loaded, or the activity is null.
            dispatcher.dispatchShowFailed(aAdInfo, new AdError2(10));
        } else {
            dispatcher.dispatchCheckShowFailed(placementId, mediationConfig.getMediation(), new AdError2(11));
        }
    }

    /**
     * Sets initState to 1 at the start and ends at 2 or -1; failures are reported with code 0 for
     * a null context, 3 for a missing config, 4 for any exception. Only a successful init tells
     * initListener, which marks its owner initialized.
     */
    public void init(Context context, AdInitListener initListener) {
        String appId = "";
        AdReporter.reportItemAction(appId, "Tornetra", "Init_SDK", null);
        initState = 1;
        if (context == null) {
            initState = -1;
            AdReporter.reportItemAction(appId, "Tornetra", "Init_SDK_Failed", new AdError2(0));
            return;
        }
        if (mediationConfig == null) {
            initState = -1;
            AdReporter.reportItemAction(appId, "Tornetra", "Init_SDK_Failed", new AdError2(3));
            return;
        }

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle bundle = ai.metaData;

            // Missing meta-data makes bundle null, so the exception path sets -1 and reports code
            // 4.
            appId = bundle.getString("tornetra.ads.APP_ID");


            AdStrategyProvider.Config config = new AdStrategyProvider.Config();
            // The app ID is set statically on AdStrategyProvider, with debug mode off and the
            // cache enabled.
            AdStrategyProvider.appId = appId;
            config.setDebug(false);
            config.cacheEnabled = true;
            // AppContext is initialised before the strategy provider starts, so it is already set
            // when initialize runs.
            AppContext.init(context);
            AdStrategyProvider.init(new AdStrategyProvider.InitCallback(config));

            initState = 2;
            AdReporter.reportItemAction(appId, mediationConfig.getMediation(), "Init_SDK_SUCCESS", null);
            // A caller's listener hears of the finished init; it reads no adapter status.
            if (initListener != null) {
                initListener.onInitializationComplete(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            initState = -1;
            AdReporter.reportItemAction(appId, "Tornetra", "Init_SDK_Failed", new AdError2(4));
        }
    }

    public boolean isInitialized() {
        return initState == 2;
    }

}
