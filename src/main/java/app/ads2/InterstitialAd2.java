/*
 * Wraps an InterstitialAdSession for one ad unit. isAdAvailable tells callers whether showing can
 * succeed, and show2 launches TAdInterstitialActivity. The session's holder owns a broadcast
 * receiver, created once and registered before each launch, that passes events from the activity
 * to the session listener. The broadcast prefix sent with the intent tells the activity which
 * broadcasts belong to this holder. When showing fails, show2 logs at level 3 under "ssp" and
 * shows nothing.
 */
package app.ads2;

import android.content.Intent;
import android.text.TextUtils;

import ads.AdLog;
import ads.LifecycleHost;
import logging.AdLogger;

import core.AppContext;
import app.interstitial.InterstitialAdHolder;
import app.interstitial.InterstitialAdSession;
import app.storage.ImageLoader;

import com.cloud.hisavana.sdk.common.activity.TAdInterstitialActivity;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import java.util.Objects;

public class InterstitialAd2 {
    public final InterstitialAdSession session;
    /** Loads the ad for the same ad unit; what it fetches is what show2 shows. */
    public final app.interstitial.InterstitialAd2 loader;

    public InterstitialAd2(String adUnitId) {
        session = new InterstitialAdSession(adUnitId);
        loader = new app.interstitial.InterstitialAd2(adUnitId);
    }

    /**
     * Hands the ad the loader fetched, and its renderer, to the session the first time one is
     * there.
     */
    private void takeLoadedAd() {
        if (session.adBean == null && loader.adBean != null) {
            session.adBean = loader.adBean;
            session.adHolder = loader.renderer;
            session.loaded = true;
        }
    }

    /**
     * True only when loaded, not yet shown, and ImageLoader reports the ad bean ready.
     */
    public boolean isAdAvailable() {
        takeLoadedAd();
        InterstitialAdSession current = session;
        return current.loaded && !current.shown && ImageLoader.isAdReady(current.adBean);
    }

    public void show2() {
        takeLoadedAd();
        InterstitialAdSession current = session;
        Objects.requireNonNull(current);
        LifecycleHost.checkState();
        AdsDTO adBean = current.adBean;
        AdLog log;
        String message;
        if (adBean == null) {
            log = AdLogger.get();
            message = "adBean = null";
        } else {
            // A ready, unshown ad that is not yet loaded falls through to the return below, which
            // logs nothing.
            if (ImageLoader.isAdReady(adBean) && !current.shown) {
                if (current.loaded) {
                    InterstitialAdHolder holder = current.adHolder;
                    AdsProtocolBean protocolBean = holder.protocolBean;
                    if (protocolBean == null) {
                        AdLogger.get().log(3, "ssp", "show() --> mAdBean == null");
                        return;
                    }
                    // An empty adm string takes the normal-ad path. Otherwise the adm content goes
                    // to the activity through a static field.
                    if (TextUtils.isEmpty(protocolBean.getAdm())) {
                        AdLogger.get().log(3, "ssp", "interstitial showNormalAd");
                        // The receiver is created lazily and reused across shows. It is registered
                        // before the activity starts so no early broadcast is missed.
                        if (holder.receiver == null) {
                            holder.receiver = new InterstitialAdHolder.AdBroadcastReceiver(holder, holder.session.listener);
                        }
                        holder.register();
                        // The activity is started from the application context rather than an
                        // activity, which is why the new-task flag is needed.
                        Intent intent = new Intent(AppContext.getContext(), TAdInterstitialActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_ANIMATION
                        intent.setFlags(268500992);
                        intent.putExtra("mAdBean", holder.protocolBean);
                        intent.putExtra("BroadCastPrefix", holder.getBroadcastPrefix());
                        AppContext.getContext().startActivity(intent);
                        return;
                    }
                    AdLogger.get().log(3, "ssp", "interstitial showAdmAd");
                    if (holder.receiver == null) {
                        holder.receiver = new InterstitialAdHolder.AdBroadcastReceiver(holder, holder.session.listener);
                    }
                    holder.register();
                    // A static field, so each show overwrites the content left by the previous one
                    // before the activity reads it.
                    TAdInterstitialActivity.admContent = holder.admContent;
                    Intent intent = new Intent(AppContext.getContext(), TAdInterstitialActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_NO_ANIMATION
                    intent.setFlags(268500992);
                    intent.putExtra("mAdBean", holder.protocolBean);
                    intent.putExtra("BroadCastPrefix", holder.getBroadcastPrefix());
                    AppContext.getContext().startActivity(intent);
                }
                return;
            }
            // Reached when the bean is not ready or the ad was already shown.
            log = AdLogger.get();
            message = "ad not condition to use";
        }
        log.log(3, "ssp", message);
    }
}
