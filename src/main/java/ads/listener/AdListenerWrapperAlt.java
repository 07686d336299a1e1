/*
 * Forwards load, show, click, close and error callbacks from the ad SDK to an AdEventDispatcher.
 * Each event carries the single AdInfo captured in the constructor, and each override maps to
 * exactly one dispatcher call.
 */
package ads.listener;

import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import listener.AdListener2;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

public class AdListenerWrapperAlt extends AdListener2 {

    public final AdEventDispatcher adHandler;
    public final AdInfo adInfo;

    public AdListenerWrapperAlt(VideoAdTask videoAdTask, AdEventDispatcher adHandler, AdInfo adInfo) {
        this.adHandler = adHandler;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdShow() {
        adHandler.dispatchShow(adInfo);
    }

    @Override
    public void onAdClicked() {
        adHandler.dispatchClick(adInfo);
    }

    @Override
    public void onAdClosed() {
        adHandler.dispatchClose(adInfo);
    }

    @Override
    public void onError(TaErrorCode taErrorCode) {
        // Any SDK error, even one raised after loading, goes out as dispatchLoadFailed, with its
        // code and message copied into an AdError2.
        adHandler.dispatchLoadFailed(adInfo,
                new AdError2(taErrorCode.getErrorCode(), taErrorCode.getErrorMessage()));
    }

    @Override
    public void onAdLoaded() {
        adHandler.dispatchLoaded(adInfo);
    }
}
