/*
 * Forwards image-loader results for an interstitial without markup to the holder's ad listener. A
 * failure passes its error code through. A loaded image signals the ad as loaded, then marks the
 * holder's current bean as loaded.
 */
package app.interstitial;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import app.ad.image.AdImage;
import app.ad.callback.ImageLoadCallback;
import ads.request.AdBeanConverter;

public class InterstitialAdCallback extends ImageLoadCallback {
    public final InterstitialAdHolder owner;
    public InterstitialAdCallback(InterstitialAdHolder owner){
        this.owner = owner;
    }
    @Override
    public void onFailed(TaErrorCode errorCode) {
        if (owner.ad.nativeListener != null) {
            owner.ad.nativeListener.onError(errorCode);
        }
    }

    @Override
    public void onLoaded(int flag, AdImage image) {
        if (owner.ad.nativeListener != null) {
            owner.ad.nativeListener.onAdLoaded();
            owner.currentBean.setImageIsDownload(Boolean.TRUE);
        }
    }
}
