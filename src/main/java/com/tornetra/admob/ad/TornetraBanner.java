/*
 * Loads a banner for a Google Mobile Ads custom event. requestBannerAd looks for a unit id in the
 * extras: without one it fails the listener at once, and with one it posts a TaskDispatcher
 * carrying this object, the context and the listener to LifecycleHost. The load itself happens in
 * the private startBannerLoad, reachable only through the static runBannerLoad; it builds an
 * AdView2, attaches an event forwarder and starts loading. mBannerView links that load to
 * onDestroy, which hands the view's AdCore to a posted PreloadCallback and then drops the view.
 */
package com.tornetra.admob.ad;

import android.content.Context;
import android.os.Bundle;

import app.ad.banner.AdCore;
import app.ad.banner.PreloadCallback;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.tornetra.admob.listener.TornetraBannerEventForwarder;
import com.tornetra.admob.util.AdapterUtil;
import com.tornetra.admob.util.TornetraCustomEventError;

import java.util.Objects;

import app.ads2.AdView2;

import app.callback3.TaskDispatcher;

import ads.LifecycleHost;

/**
 * 横幅/原生 广告，应用可以在其中自由放置，以便在用户与应用互动时展示。
 */
public class TornetraBanner {
    public AdView2 mBannerView;

    /**
     * 广告单元id
     */
    public String unit_id = "";

    /**
     * 横幅广告
     */
    public void requestBannerAd(Context context, CustomEventBannerListener customEventBannerListener, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {

        // Without a bundle or a "unit_id" key the request ends here with a no-ad-id error. No view
        // is ever created in that case, so onDestroy later does nothing.
        if (customEventExtras != null && customEventExtras.containsKey("unit_id")) {
            unit_id = customEventExtras.getString("unit_id");
            AdapterUtil.logW("TornetraBannerAdapter  unit id ---->" + unit_id);
            LifecycleHost.post(new TaskDispatcher(this, context, customEventBannerListener));
        } else {
            customEventBannerListener.onAdFailedToLoad(TornetraCustomEventError.createCustomEventNoAdIdError());
            AdapterUtil.logW("TornetraBannerAdapter ----->Tornetra unit id is empty");
        }
    }

    private void startBannerLoad(Context context, CustomEventBannerListener customEventBannerListener) {
        mBannerView = new AdView2(context, unit_id);
        // The forwarder is attached before loadAd so that every callback from this load reaches
        // the mediation listener.
        mBannerView.setListener(new TornetraBannerEventForwarder(customEventBannerListener, mBannerView));
        mBannerView.setPlacementId(unit_id);
        mBannerView.adCore.loadAd();
    }

    /**
     * 供派发的加载任务调用
     */
    public static void runBannerLoad(TornetraBanner banner, Context context, CustomEventBannerListener customEventBannerListener) {
        banner.startBannerLoad(context, customEventBannerListener);
    }

    public void onDestroy() {
        if (mBannerView != null) {
            AdCore adCore = mBannerView.adCore;
            Objects.requireNonNull(adCore);
            LifecycleHost.post(new PreloadCallback(adCore));
            mBannerView = null;
        }
    }

}
