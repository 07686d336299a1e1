/*
 * Delivers the offline store's answer to its AdLoader2: a found ad is wrapped in a one-element
 * list and passed to nativeListener.onAdsLoaded, while a miss becomes AD_NO_CACHED.
 */
package ad.ssp;

import android.util.Log;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import ads.offline.OfflineAdModule;

import format.ObjectFormatter;

import logging.AdLogger;

import strategy.AdStrategyProvider;

import java.util.ArrayList;

public class OfflineAdCallback implements OfflineAdModule.Callback {

    public final AdLoader2 owner;

    public OfflineAdCallback(AdLoader2 adLoader) {
        owner = adLoader;
    }

    @Override
    public void onOfflineAdLoaded(AdsDTO ad, String str) {
        // Ad details are logged only when logging is enabled; otherwise an empty message is
        // logged.
        AdLogger.getInstance().log(Log.DEBUG, "ssp", AdStrategyProvider.isLogEnabled() ? "当前离线广告 == " + ObjectFormatter.format(ad) + "，数据库中离线广告状态str == " + str : "");
        ArrayList<AdsDTO> offlineAdList = new ArrayList<>();
        offlineAdList.add(ad);
        // The list always holds one element, so only a null ad takes the miss branch.
        if (ad == null || offlineAdList.isEmpty()) {
            // The store status is kept so onError can attach it to the failure event.
            owner.cacheStatus = str;
            if (owner.nativeListener != null) {
                owner.nativeListener.onError(TaErrorCode.AD_NO_CACHED);
            }
        } else {
            AdxImpBean impBeanRequest = ad.getImpBeanRequest();
            if (impBeanRequest != null) {
                // Game name, scene and extra info are cleared on the impression bean before the
                // offline ad is delivered.
                impBeanRequest.gameName = null;
                impBeanRequest.gameScene = null;
                impBeanRequest.extInfo = null;
            }
            if (owner.nativeListener != null) {
                owner.nativeListener.onAdsLoaded(offlineAdList);
            }
        }
    }
}
