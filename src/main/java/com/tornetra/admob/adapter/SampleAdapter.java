/*
 * Mediation adapter that the Google Mobile Ads SDK drives for banner, interstitial and native
 * custom events. initialize validates the server configuration and posts a TaskDispatcher carrying
 * the context, extras and callback, while the static initSdk performs the SDK setup and reports
 * success. Each request method first calls AppContext.init, then creates a fresh format helper,
 * stores it in a field and delegates to it; showInterstitial and onDestroy later reach the helpers
 * through those fields. The version methods turn dotted strings into VersionInfo.
 */
package com.tornetra.admob.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.tornetra.admob.ad.TornetraBanner;
import com.tornetra.admob.ad.TornetraInterstitial;
import com.tornetra.admob.ad.TornetraNative;
import com.tornetra.admob.util.AdapterUtil;

import device.info.DeviceInfo;

import ads.LifecycleHost;

import java.util.List;

import core.AppContext;

import app.callback3.TaskDispatcher;

import app.task2.TrackDispatcher;

import host.ApiHost;

import strategy.AdStrategyProvider;

public class SampleAdapter extends Adapter
        implements CustomEventBanner, CustomEventInterstitial, CustomEventNative {
    public TornetraBanner tornetraBanner;
    public TornetraInterstitial tornetraInterstitial;
    public TornetraNative tornetraNative;

    /**
     * 设置请求配置信息
     *
     * @param context      上下文对象
     * @param extras       参数额外信息，此处至appid
     * @param callback     回调对象
     */
    public static void initSdk(Context context, Bundle extras, final InitializationCompleteCallback callback) {
        // AppContext receives the application context rather than the passed one, and the rest of
        // the setup runs after this.
        AppContext.init(context.getApplicationContext());
        // In debug builds, track debug mode is switched on and ApiHost.environment is set to 1
        // before the strategy provider is initialised.
        if (AdapterUtil.isDebug()){
            TrackDispatcher.setDebugMode(true);
            ApiHost.environment = 1;
        }
        //初始化sdk
        AdStrategyProvider.Config c = new AdStrategyProvider.Config();
        c.cacheEnabled = false;
        c.setDebug(AdapterUtil.isDebug());
        // The app id is read from the "parameter" extra, the same key initialize requires to be
        // non-empty. It is assigned before init runs with the config that disables caching.
        AdStrategyProvider.appId = extras.getString("parameter");
        AdStrategyProvider.init(new AdStrategyProvider.InitCallback(c));
        // Success is reported right after init is called, without waiting for any result from
        // AdStrategyProvider.
        callback.onInitializationSucceeded();
        AdapterUtil.logW("TorneTraMediationAdapter --> initialize --> AdManager init success");

    }

    /**
     * SDK version
     *
     * @return 版本信息
     */
    @Nullable
    @Override
    public com.google.android.gms.ads.mediation.VersionInfo getSDKVersionInfo() {
        String versionString = DeviceInfo.getSdkVersion();
        String[] splits = versionString.split("\\.");
        if (splits.length >= 3) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]);
            return new VersionInfo(major, minor, micro);
        }
        return new VersionInfo(0, 0, 0);
    }

    /**
     * adapter VERSION
     *
     * @return VERSIONINFO
     */
    @Nullable
    @Override
    public VersionInfo getVersionInfo() {
        String versionString = "2.0.1.2";
        String[] splits = versionString.split("\\.");
        if (splits.length >= 4) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]) * 100 + Integer.parseInt(splits[3]);
            return new VersionInfo(major, minor, micro);
        }
        return new VersionInfo(0, 0, 0);
    }

    /**
     * 初始化
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        // Only the first MediationConfiguration is used. Initialisation fails when the context is
        // null, the list is empty, or that entry lacks server parameters with a non-empty
        // "parameter" value.
        if (context == null || (list.size() == 0)
                || (list.get(0) == null) || (list.get(0).getServerParameters() == null)
                || TextUtils.isEmpty(list.get(0).getServerParameters().getString("parameter"))) {
            AdapterUtil.logW("TorneTraMediationAdapter --> initialize Failed");
            initializationCompleteCallback.onInitializationFailed("Initialization Failed: Context is null.");
            return;
        }
        Bundle extras = list.get(0).getServerParameters();
        AdapterUtil.logW("TorneTraMediationAdapter --> initialize appid -->" + extras.getString("parameter"));
        // Setup is not done in this method. A TaskDispatcher with the context, the extras and the
        // callback is posted to LifecycleHost, so on success nothing on the callback is called
        // from here.
        LifecycleHost.post(new TaskDispatcher(context,extras, initializationCompleteCallback));
    }

    @Override
    public void onDestroy() {
        // Each helper is destroyed only if its format was requested on this adapter.
        if (null != tornetraBanner) {
            tornetraBanner.onDestroy();
        }
        if (null != tornetraInterstitial) {
            tornetraInterstitial.onDestroy();
        }
        if (null != tornetraNative) {
            tornetraNative.onDestroy();
        }
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * 横幅、原生广告
     */
    @Override
    public void requestBannerAd(@NonNull Context context, @NonNull CustomEventBannerListener customEventBannerListener, @Nullable String serverParameter, @NonNull AdSize adSize, @NonNull MediationAdRequest mediationAdRequest, @Nullable Bundle customEventExtras) {
        // Every request reinitialises AppContext with the request's context and replaces the
        // stored helper with a new one. Later showInterstitial and onDestroy calls therefore act
        // on the latest request of that format.
        AppContext.init(context);
        tornetraBanner = new TornetraBanner();
        tornetraBanner.requestBannerAd(context, customEventBannerListener, serverParameter, adSize, mediationAdRequest, customEventExtras);
    }


    @Override
    public void requestInterstitialAd(@NonNull Context context, @NonNull CustomEventInterstitialListener customEventInterstitialListener, @Nullable String serverParameter, @NonNull MediationAdRequest mediationAdRequest, @Nullable Bundle opt_where) {
        AppContext.init(context);
        tornetraInterstitial = new TornetraInterstitial();
        tornetraInterstitial.requestInterstitialAd(context, customEventInterstitialListener, serverParameter, mediationAdRequest, opt_where);
    }

    @Override
    public void showInterstitial() {
        // Before any interstitial request the field is null, and this call does nothing.
        if (null != tornetraInterstitial) {
            tornetraInterstitial.showInterstitial();
        }
    }

    @Override
    public void requestNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener customEventNativeListener, @Nullable String s, @NonNull NativeMediationAdRequest nativeMediationAdRequest, @Nullable Bundle bundle) {
        AppContext.init(context);
        tornetraNative = new TornetraNative();
        tornetraNative.requestNativeAd(context, customEventNativeListener, s, nativeMediationAdRequest, bundle);
    }
}
