/*
 * Hosts an ad inside a RelativeLayout through an AdCore built from the context, this view and a
 * placement id. Most setters write fields on the core, which is typed here as AdLoader2, and
 * return early if the core is null. Status and price getters read the core's loaded, shown and
 * protocol-bean state.
 */
package app.ads2;

import android.content.Context;
import android.widget.RelativeLayout;

import ad.ssp.AdLoader2;

import app.ad.banner.AdCore;
import app.storage.ImageLoader;

import app.ads2.AdRequest2;
import listener.AdListener2;
import ads.request.AdxAdLoader;

import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import java.util.Map;
import java.util.Objects;

public class AdView2 extends RelativeLayout {

    public final AdCore adCore;

    public AdView2(Context context, String placementId) {
        super(context);
        adCore = new AdCore(context, this, placementId);
    }

    public void setListener(AdListener2 listener) {
        AdLoader2 loader = adCore;
        if (loader == null) {
            return;
        }
        loader.adListener = listener;
    }

    /**
     * Updates both the core and its ADX loader, when one exists, so both send the same placement
     * id.
     */
    public void setPlacementId(String placementId) {
        AdCore core = adCore;
        if (core == null) {
            return;
        }
        core.codeSeatId = placementId;
        AdxAdLoader adxAdLoader = core.adxAdLoader;
        if (adxAdLoader != null) {
            adxAdLoader.codeSeatId = placementId;
        }
    }

    /**
     * Returns 1 for an offline ad and 0 for an online one. Returns -1 until a request with an
     * impression bean exists. Unlike most members, it does not null-check the core.
     */
    public int getFillAdType() {
        AdCore core = adCore;
        if (core.getAdxRequest() != null && core.getAdxRequest().getImpBeanRequest() != null) {
            return core.getAdxRequest().getImpBeanRequest().offlineAd ? 1 : 0;
        }
        return -1;
    }

    public void setOfflineAd(boolean offlineAd) {
        AdLoader2 loader = adCore;
        if (loader == null) {
            return;
        }
        loader.cacheOnly = offlineAd;
    }

    @Deprecated
    public int getAdStatus() {
        AdCore core = adCore;
        // -1 unless a loaded, not yet shown ad is ready
        if (core == null || core.shown || !core.loaded || !ImageLoader.isAdReady(core.adsProtocolBean)) {
            return -1;
        }
        return 0;
    }

    public Map<String, Object> getExtInfo() {
        Objects.requireNonNull(adCore);
        return null;
    }

    public String getGameName() {
        Objects.requireNonNull(adCore);
        return null;
    }

    public String getGameScene() {
        Objects.requireNonNull(adCore);
        return null;
    }


    public AdRequest2 getRequest() {
        Objects.requireNonNull(adCore);
        return null;
    }

    public void setRequest(AdRequest2 request) {
        Objects.requireNonNull(adCore);
    }

    /**
     * Reads the first price from the protocol bean, giving 0.0 before any bean has loaded.
     */
    public double getBidPrice() {
        AdsProtocolBean adsProtocolBean = adCore.adsProtocolBean;
        return adsProtocolBean != null ? adsProtocolBean.getFirstPrice().doubleValue() : 0.0;
    }

    /**
     * The bidding flag is ignored while a load runs, so the mode cannot change in the middle of a
     * request.
     */
    public void setBidding(boolean isBidding) {
        AdLoader2 loader = adCore;
        if (!loader.requesting) {
            loader.biddingMode = isBidding;
        }
    }
}
