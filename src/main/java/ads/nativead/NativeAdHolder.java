/*
 * Stand-in for the ad SDK's splash ad loader (ads are not rebuilt and there is no ad server): a
 * load finds no ad and tells its listener so, so the app carries on without one.
 */
package ads.nativead;

import android.content.Context;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import ads.base.AdCallback2;
import listener.AdListener2;

public class NativeAdHolder {
    public final Context context;
    public final String adId;
    public AdListener2 adListener;
    public AdCallback2 adCallback;
    public boolean destroyed;
    private boolean loaded;

    public NativeAdHolder(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void loadAd() {
        loaded = false;
        if (adListener != null) {
            adListener.onError(TaErrorCode.RESPONSE_AD_IS_EMPTY);
        }
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    public boolean isReady() {
        return isLoaded();
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        adCallback = null;
    }
}
