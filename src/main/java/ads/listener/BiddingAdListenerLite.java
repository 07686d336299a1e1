/*
 * Relays native-ad SDK callbacks to an AdEventDispatcher and keeps the first loaded ad in the
 * shared NativeAdTask, which needs adData to report itself ready. Unlike a plain first-element
 * read, loading tolerates a null or empty result list. Bidding and time-out callbacks fall through
 * to AdListener2.
 */
package ads.listener;

import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import listener.AdListener2;
import nativead.NativeAdData;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import java.util.List;
import java.util.Objects;

public class BiddingAdListenerLite extends AdListener2 {
    public final NativeAdTask adSession;
    public final AdEventDispatcher adHandler;
    public final AdInfo adInfo;

    public BiddingAdListenerLite(NativeAdTask adSession, AdEventDispatcher adHandler, AdInfo adInfo) {
        this.adSession = adSession;
        this.adHandler = adHandler;
        this.adInfo = adInfo;
    }

    @Override
    public void onError(TaErrorCode taErrorCode) {
        taErrorCode.getErrorMessage();
        // The SDK error's code and message become an AdError2, reported as a load failure.
        adHandler.dispatchLoadFailed(adInfo,
                new AdError2(taErrorCode.getErrorCode(), taErrorCode.getErrorMessage()));
    }

    @Override
    public void onAdLoaded(List<NativeAdData> ads) {
        // A null or empty list leaves any earlier adData untouched, yet dispatchLoaded still
        // fires. Whether NativeAdTask.isStatic is then true depends on an ad stored by a previous
        // load.
        if (ads != null && !ads.isEmpty()) {
            adSession.adData = ads.get(0);
        }
        Objects.toString(adSession.adData);
        adHandler.dispatchLoaded(adInfo);
    }

    @Override
    public void onBiddingSuccess(BidInfo bidInfo) {
        super.onBiddingSuccess(bidInfo);
    }

    @Override
    public void onBiddingFailed(TaErrorCode taErrorCode) {
        super.onBiddingFailed(taErrorCode);
    }

    @Override
    public void onAdClicked() {
        adHandler.dispatchClick(adInfo);
    }

    @Override
    public void onAdShow() {
        adHandler.dispatchShow(adInfo);
    }

    @Override
    public void onAdClosed() {
        adHandler.dispatchClose(adInfo);
    }

    @Override
    public void onTimeOut() {
        super.onTimeOut();
    }
}
