/*
 * Loads and shows ads through the Google ad SDK for placements mapped by a remotely configured
 * MediationConfig. Loading creates a holder keyframe, registers a new AdInfo with AdManager and
 * starts an SDK load whose callback fills the holder. Showing looks the entry up by the ad id the
 * config maps the placement to, attaches content and paid callbacks, and calls show. loadAd and
 * loadAdForActivity handle interstitials, while showAd and showAdForActivity handle app-open ads;
 * each first lets tryLoad or tryShow take the request and stops if it returns true.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tornetra.admob.adapter.SampleAdapter;
import com.galviza.anansi.MediationConfig;

import ad.mediation.AdController;
import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import ad.mediation.AdListener2;
import ad.mediation.AdManager;
import app.keyframe.BaseKeyframe;

public class MediationAdProvider extends AdController {

    public MediationAdProvider(String placementId) {
        // The config JSON is read from Firebase Remote Config under the placement id plus
        // "_Admob_MediationConfig"; if parsing fails, the exception is printed and this
        // constructor leaves mediationConfig unset.
        String remoteConfig = FirebaseRemoteConfig.getInstance().getString(placementId + "_Admob_MediationConfig");
        try {
            mediationConfig = new Gson().fromJson(remoteConfig, MediationConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isAdReady(String placementId) {
        // The placement is first translated to an ad id through the config; an ad is ready only
        // when AdManager has a loaded entry whose keyframe reports isStatic.
        if (mediationConfig == null) return false;
        String id = mediationConfig.getAdPositionsToAdID().get(placementId);
        AdInfo obj = AdManager.getInstance().findLoadedAd(id);
        if (obj != null) {
            return obj.keyframe != null && obj.keyframe.isStatic();
        } else {
            return false;
        }
    }

    @Override
    public void loadAd(Context context, String placementId, AdListener2 adListener) {
        AdEventDispatcher dispatcher = new AdEventDispatcher(adListener);
        if (tryLoad(context, placementId, dispatcher)) return;

        // The entry is registered before the SDK load starts, and the load uses adInfo.adId, so
        // the callback fills the holder attached to that registered entry.
        InterstitialAdHolder holder = new InterstitialAdHolder(this);
        AdInfo adInfo = createEntry(placementId, holder);
        AdManager.getInstance().addAd(adInfo);

        String adUnitID = FirebaseRemoteConfig.getInstance().getString("tornetra_adapter_interstitial_ad");
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        AdManagerAdRequest request = builder.build();

        // A plain request is built first; when Remote Config supplies a non-empty adapter unit id,
        // the request is rebuilt with it as "unit_id" in SampleAdapter's custom event extras.
        if (!TextUtils.isEmpty(adUnitID)) {
            Bundle bundle = new Bundle();
            bundle.putString("unit_id", adUnitID);
            builder.addCustomEventExtrasBundle(SampleAdapter.class, bundle);
            request = builder.build();
        }

        AdManagerInterstitialAd.load(context, adInfo.adId, request, new InterstitialLoadCallback(holder, dispatcher, adInfo));
    }

    @Override
    public void showAd(Context context, String placementId, AdListener2 adListener) {
        AdEventDispatcher dispatcher = new AdEventDispatcher(adListener);
        if (tryLoad(context, placementId, dispatcher)) return;

        // The same sequence as loadAd, but with an AppOpenAdHolder and an app-open load fixed to
        // portrait, with no adapter extras.
        AppOpenAdHolder holder = new AppOpenAdHolder(this);
        AdInfo adInfo = createEntry(placementId, holder);
        AdManager.getInstance().addAd(adInfo);

        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        AppOpenAd.load(context, adInfo.adId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback(holder, dispatcher, adInfo));
    }

    @Override
    public void loadAdForActivity(Activity activity, String id, AdListener2 listener) {
        AdEventDispatcher newListener = new AdEventDispatcher(listener);
        if (tryShow(activity, id, newListener)) return;

        //表示要show广告了
        String placementId = mediationConfig.getAdPositionsToAdID().get(id);
        AdInfo adId = AdManager.getInstance().findLoadedAd(placementId);
        if (adId != null) {
            BaseKeyframe object = adId.keyframe;
            if (object != null && object instanceof InterstitialAdHolder) {
                InterstitialAdHolder interstitialAd = (InterstitialAdHolder) object;
                // A found holder whose ad is null, for example after update cleared it, fails with
                // code 10; no entry, or a keyframe of another type, falls through to code 5 with a
                // possibly null AdInfo.
                if (interstitialAd.ad != null) {
                    // The callbacks are attached before show, so the first full-screen and paid
                    // events reach this request's dispatcher.
                    interstitialAd.ad.setFullScreenContentCallback(new InterstitialContentCallback(interstitialAd, newListener, adId));
                    interstitialAd.ad.setOnPaidEventListener(new InterstitialPaidListener(interstitialAd, adId));
                    interstitialAd.ad.show(activity);
                } else {
                    newListener.dispatchShowFailed(adId, new AdError2(10));
                }
                return;
            }
        }
        newListener.dispatchShowFailed(adId, new AdError2(5));
    }

    @Override
    public void showAdForActivity(Activity activity, String id, AdListener2 adListener) {
        AdEventDispatcher dispatcher = new AdEventDispatcher(adListener);
        if (tryShow(activity, id, dispatcher)) return;

        //表示要show广告了
        String placementId = mediationConfig.getAdPositionsToAdID().get(id);
        AdInfo adId = AdManager.getInstance().findLoadedAd(placementId);
        if (adId != null) {
            BaseKeyframe object = adId.keyframe;
            if (object != null && object instanceof AppOpenAdHolder) {
                AppOpenAdHolder holder = (AppOpenAdHolder) object;
                // The ad is shown only while the activity is not finishing; otherwise, or with no
                // ad in the holder, the request fails with code 10. With no loaded entry or a
                // non-app-open keyframe, the method returns without any dispatch.
                if (holder.ad != null && !activity.isFinishing()) {
                    holder.ad.setFullScreenContentCallback(new AppOpenContentCallback(holder, dispatcher, adId));
                    holder.ad.setOnPaidEventListener(new AppOpenPaidListener(holder, adId));
                    holder.ad.show(activity);
                    return;
                }
                dispatcher.dispatchShowFailed(adId, new AdError2(10));
            }
        }
    }
}
