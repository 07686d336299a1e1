/*
 * Requests a native ad for a Google Mobile Ads custom event. requestNativeAd takes the unit id
 * from the extras bundle and posts a TaskDispatcher holding this object, the native request and
 * the listener to LifecycleHost; without an id it fails the listener at once. The private
 * startNativeLoad, reached through runNativeLoad, builds an AdRequest2, attaches an event
 * forwarder and calls loadAd. nativeAd links the load to onDestroy, which posts a
 * PlatformAdDestroyer for its loader.
 */
package com.tornetra.admob.ad;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.tornetra.admob.listener.TornetraNativeEventForwarder;
import com.tornetra.admob.util.AdapterUtil;
import com.tornetra.admob.util.TornetraCustomEventError;

import ads.ssp.PlatformAdLoader;
import ads.ssp.PlatformAdDestroyer;

import ads.LifecycleHost;

import java.util.Objects;

import app.ads2.AdRequest2;

import app.callback3.TaskDispatcher;

/**
 *  原生广告
 */
public class TornetraNative {

    public AdRequest2 nativeAd;
    /**
     * 广告单元id
     */
    public String unit_id = "";

    /**
     * 原生广告
     */
    public void requestNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener customEventNativeListener, @Nullable String s, @NonNull NativeMediationAdRequest nativeMediationAdRequest, @Nullable Bundle bundle) {
        if (bundle != null && bundle.containsKey("unit_id")) {
            unit_id = bundle.getString("unit_id");
            AdapterUtil.logW("TornetraNativeAdapter unit id ---->" + unit_id);
            LifecycleHost.post(new TaskDispatcher(this, nativeMediationAdRequest,customEventNativeListener));
        } else {
            customEventNativeListener.onAdFailedToLoad(TornetraCustomEventError.createCustomEventNoAdIdError());
            AdapterUtil.logE("TornetraNativeAdapter ----->Tornetra unit id is empty");
        }
    }

    private void startNativeLoad(NativeMediationAdRequest nativeMediationAdRequest,  CustomEventNativeListener customEventNativeListener) {
        // The publisher's NativeAdOptions are read from the request here. They are handed to the
        // forwarder together with the listener and the new AdRequest2, so they travel with this
        // load.
        NativeAdOptions nativeAdRequestOptions = nativeMediationAdRequest.getNativeAdRequestOptions();

        nativeAd = new AdRequest2(unit_id);
        TornetraNativeEventForwarder tornetraNativeEventForwarder = new TornetraNativeEventForwarder(customEventNativeListener, nativeAdRequestOptions,nativeAd);
        // adListener is assigned before loadAd so the forwarder receives every callback of this
        // load.
        nativeAd.loader.adListener = tornetraNativeEventForwarder;

        nativeAd.loader.loadAd();
    }

    /**
     * 供派发的加载任务调用
     */
    public static void runNativeLoad(TornetraNative tornetraNative, NativeMediationAdRequest nativeMediationAdRequest, CustomEventNativeListener customEventNativeListener) {
        tornetraNative.startNativeLoad(nativeMediationAdRequest, customEventNativeListener);
    }

    public void onDestroy() {
        // Nothing is posted if the load task never ran, for example when the unit id was missing.
        if (nativeAd != null) {
            PlatformAdLoader loader = nativeAd.loader;
            Objects.requireNonNull(loader);
            LifecycleHost.post(new PlatformAdDestroyer(loader));
        }
    }
}
