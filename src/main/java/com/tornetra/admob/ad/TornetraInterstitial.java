/*
 * Loads and shows an interstitial for a Google Mobile Ads custom event. requestInterstitialAd
 * needs a "unit_id" in the extras: with one it posts a CallbackDispatcher2 holding this object and
 * the listener to LifecycleHost, and without one it reports a no-ad-id error straight away. The
 * private startInterstitialLoad, reached only through runInterstitialLoad, creates
 * mAdInterstitial, points its loader at an event forwarder and starts the load. showInterstitial
 * and onDestroy act only once mAdInterstitial exists, so calls made before the posted load has run
 * are ignored.
 */
package com.tornetra.admob.ad;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.tornetra.admob.listener.TornetraInterstitialEventForwarder;
import com.tornetra.admob.util.AdapterUtil;
import com.tornetra.admob.util.TornetraCustomEventError;

import ad.ssp.AdLoader2;

import app.interstitial.InterstitialDestroyTask;

import ads.LifecycleHost;

import java.util.Objects;

import app.ads2.InterstitialAd2;

import app.callback3.CallbackDispatcher2;

/**
 * 插页式广告
 */
public class TornetraInterstitial {
    public InterstitialAd2 mAdInterstitial;
    /**
     * 广告单元id
     */
    public String unit_id = "";

    public void requestInterstitialAd(@NonNull Context context, @NonNull CustomEventInterstitialListener customEventInterstitialListener, @Nullable String serverParameter, @NonNull MediationAdRequest mediationAdRequest, @Nullable Bundle opt_where) {
        //检查 unit id是否存在
        if (opt_where != null && opt_where.containsKey("unit_id")) {
            unit_id = opt_where.getString("unit_id");
            AdapterUtil.logW("TornetraInterstitialAdapter  unit id ---->" + unit_id);
            LifecycleHost.post(new CallbackDispatcher2(this, customEventInterstitialListener));
        } else {
            customEventInterstitialListener.onAdFailedToLoad(TornetraCustomEventError.createCustomEventNoAdIdError());
            AdapterUtil.logE("TornetraInterstitialAdapter ----->Tornetra unit id is empty");
        }
    }

    public void showInterstitial() {
        if (null != mAdInterstitial) {
            mAdInterstitial.show2();
        }
    }

    private void startInterstitialLoad(CustomEventInterstitialListener customEventInterstitialListener) {
        // The unit id stored by requestInterstitialAd is read here, so that method must have run
        // first. A missing id stops the flow before this point is reached.
        mAdInterstitial = new InterstitialAd2(unit_id);
        //设置媒体广告加载回调
        TornetraInterstitialEventForwarder listener = new TornetraInterstitialEventForwarder(customEventInterstitialListener);
        AdLoader2 loader = mAdInterstitial.loader;
        if (loader != null) {
            loader.adListener = listener;
        }
        //加载广告
        mAdInterstitial.loader.loadAd();
    }

    /**
     * 供派发的加载任务调用
     */
    public static void runInterstitialLoad(TornetraInterstitial interstitial, CustomEventInterstitialListener customEventInterstitialListener) {
        interstitial.startInterstitialLoad(customEventInterstitialListener);
    }

    /**
     * onDestroy posts an InterstitialDestroyTask for the ad's loader. If the ad has no loader,
     * requireNonNull throws NullPointerException before anything is posted.
     */
    public void onDestroy() {
        if (null != mAdInterstitial) {
            app.interstitial.InterstitialAd2 loader = mAdInterstitial.loader;
            Objects.requireNonNull(loader);
            LifecycleHost.post(new InterstitialDestroyTask(loader));
        }
    }

}
