/*
 * The state of one interstitial ad unit: the ad that was fetched for it, whether it is loaded and
 * whether it was shown, and the holder that shows it and the listener it reports to.
 */
package app.interstitial;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public final class InterstitialAdSession {
    public final String adUnitId;
    public AdsDTO adBean;
    public boolean loaded;
    public boolean shown;
    public InterstitialAdHolder adHolder;
    public Object listener;

    public InterstitialAdSession(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
