/*
 * The ad SDK's load and show listener (a stand-in zone: ads are not rebuilt): a loader calls back
 * on its listener; each callback does nothing unless a subclass overrides it.
 */
package listener;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;

import java.util.List;

import app.ads2.AdView2;
import nativead.NativeAdData;

public abstract class AdListener2 {

    public void onAdLoaded() {
    }

    public void onAdLoaded(List<NativeAdData> ads) {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdClosed(AdView2 adView) {
    }

    public void onAdClosed(NativeAdData adData) {
    }

    public void onError(TaErrorCode errorCode) {
    }

    public void onTimeOut() {
    }

    public void onBiddingSuccess(BidInfo bidInfo) {
    }

    public void onBiddingFailed(TaErrorCode errorCode) {
    }
}
